// Stand-in for MPAndroidChart's Legend (not served by any registry; a renderer): only the members etrip
// calls. The legend lists each data set's colour (as a short line) and label under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    private float formSize = 8f;

    /** LINE is the only form there is here. */
    public void setForm(LegendForm form) {
    }

    /** In dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }
}
