/* Stand-in for MPAndroidChart, which no reachable registry serves: only what this app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Only four methods here; MPAndroidChart's interface declares many more.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();
}
