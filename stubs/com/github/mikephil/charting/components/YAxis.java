// Stand-in for MPAndroidChart's YAxis (not served by any registry; a renderer): only the members etrip
// calls. The stand-in's value axis always starts at zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setStartAtZero(boolean startAtZero) {
    }
}
