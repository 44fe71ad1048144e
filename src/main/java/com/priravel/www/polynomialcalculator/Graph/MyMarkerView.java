/*
 * Chart marker that shows the touched entry's y value to two decimals; the chart hands it the
 * chosen entry through refreshContent before drawing it.
 */
package com.priravel.www.polynomialcalculator.Graph;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.priravel.www.polynomialcalculator.R;

import java.text.DecimalFormat;

public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // Shows the y value of the touched point
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The pattern #0.00 keeps at least one integer digit and two decimals, so 0.5 shows as
        // 0.50; the text is set before super measures the marker to fit it.
        tvContent.setText(new DecimalFormat("#0.00").format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
