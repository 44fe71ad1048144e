/* Stand-in for MPAndroidChart, which no reachable registry serves: only what this app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * An out-of-range index throws here, while MPAndroidChart's LineData returns null.
     */
    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The stand-in keeps no totals over the entries, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }
}
