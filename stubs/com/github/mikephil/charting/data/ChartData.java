// Stand-in for MPAndroidChart's ChartData (not served by any registry; a renderer): only the members
// etrip calls. The x labels and the data sets drawn over them.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<String> xVals;
    private final List<T> dataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** The largest value over all sets, 0 when there is none. */
    public float getYMax() {
        float max = 0f;
        for (T set : dataSets) {
            for (Entry entry : set.getYVals()) {
                max = Math.max(max, entry.getVal());
            }
        }
        return max;
    }
}
