// Stand-in for MPAndroidChart's XAxis (not served by any registry; a renderer): only the members etrip
// calls. The labels are drawn under the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** BOTTOM is the only position there is here. */
    public void setPosition(XAxisPosition position) {
    }
}
