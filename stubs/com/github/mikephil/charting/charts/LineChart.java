/* Stand-in for MPAndroidChart, which no reachable registry serves: only what this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line within the X axis' and the left Y axis' range; a touch marks the nearest entry. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private boolean touchEnabled;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /**
     * Only repaints here, while the library's notifyDataSetChanged also recalculates the data's
     * minimum, maximum and chart offsets.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * These five setters are empty here, while the library uses them to draw the grid background,
     * pad the chart and allow dragging, scaling and pinch zoom.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in draws at once, without animation. */
    public void animateX(int durationMillis) {
    }

    /**
     * Maps x linearly across the view width using only the X axis range the caller set, whereas
     * the library derives the range from the data when none is set.
     */
    private float pixelX(float x) {
        return (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * getWidth();
    }

    private float pixelY(float y) {
        return (axisLeft.getAxisMaximum() - y) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null)
            return;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            ILineDataSet set = data.getDataSetByIndex(d);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry from = set.getEntryForIndex(i - 1);
                Entry to = set.getEntryForIndex(i);
                canvas.drawLine(pixelX(from.getX()), pixelY(from.getY()), pixelX(to.getX()), pixelY(to.getY()), paint);
            }
        }
        if (highlight != null)
            marker.draw(canvas, pixelX(highlight.getX()), pixelY(highlight.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || marker == null || data == null || data.getDataSetCount() == 0)
            return false;
        float x = xAxis.getAxisMinimum() + event.getX() / getWidth() * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        ILineDataSet set = data.getDataSetByIndex(0);
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x))
                nearest = e;
        }
        if (nearest == null)
            return false;
        highlight = new Highlight(nearest.getX(), nearest.getY());
        marker.refreshContent(nearest, highlight);
        invalidate();
        return true;
    }
}
