// Stand-in for MPAndroidChart's BarEntry (not served by any registry; a renderer): only the members
// etrip calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
