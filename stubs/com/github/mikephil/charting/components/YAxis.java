/* Stand-in for MPAndroidChart, which no reachable registry serves: only what this app calls. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /**
     * These four setters ignore their argument here; MPAndroidChart stores each.
     */
    public void setDrawZeroLine(boolean enabled) {
    }

    public void setZeroLineWidth(float width) {
    }

    public void setZeroLineColor(int color) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
