/*
 * Plots the quadratic y = a·x² + b·x + c in a dialog and summarises its vertex and intercepts.
 * onCreate loads the typeface, then initialize sizes both axes around the vertex and calls
 * setData, which adds one point per whole x near the vertex; the text summary is then computed
 * from the same coefficients.
 */
package com.priravel.www.polynomialcalculator.Graph;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priravel.www.polynomialcalculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ParabolaGraph extends Dialog{
    public Activity main;
    LineChart mChart;
    Typeface tf;
    /**
     * Coefficients fixed by the constructor and read by onCreate, initialize and setData.
     */
    private double a,b,c;
    TextView graphDetails;

    public ParabolaGraph(Activity activity, double a1, double b1, double c1) {
        super(activity);
        this.main = activity;
        this.a = a1;
        this.b = b1;
        this.c = c1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.parabola_graph);
        DecimalFormat df = new DecimalFormat("#0.00");
        // The typeface must be loaded before initialize, which applies it to the limit line, the
        // axis labels and the data set values.
        tf = Typeface.createFromAsset(main.getAssets(), "font/odat.ttf");
        initialize();
        // The vertex x is -b/(2a); for a=1, b=-3, c=2 it is 1.5, and its y is 2.25 - 4.5 + 2 =
        // -0.25.
        double vertexX = (b * -1.0)/(a * 2.0);
        // When b² - 4ac is negative, Math.sqrt returns NaN, which the summary reports as no
        // x-intercepts; for the example the roots are (3-1)/2 = 1 and (3+1)/2 = 2.
        double root1 = ((b * -1.0) - (Math.sqrt((b * b) - (4.0 * a * c))))/(a * 2.0);
        double root2 = ((b * -1.0) + (Math.sqrt((b * b) - (4.0 * a * c))))/(a * 2.0);
        graphDetails = (TextView) findViewById(R.id.graph_details);
        String graphDetailsText = "Vertex: ("+df.format(vertexX)+", "+df.format((a*vertexX*vertexX)+(b*vertexX)+c)+")\n";
        graphDetailsText = graphDetailsText + "X-intercepts: "+(Double.isNaN(root1) ? "none" : df.format(root1)+" and "+df.format(root2))+"\n";
        // c is appended as is, without the two-decimal format.
        graphDetailsText = graphDetailsText + "Y-intercepts: "+c;
        graphDetails.setText(graphDetailsText);
    }

    private void initialize() {
        mChart = (LineChart) findViewById(R.id.parabola_chart);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0.f, 10.f, 0.f, 10.f);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(main, R.layout.custom_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        // This vertical line at x = 0 marks the y-axis, while the left axis's zero line marks the
        // x-axis.
        LimitLine ll = new LimitLine(0f, "0");
        ll.setLineWidth(1f);
        ll.setLineColor(Color.WHITE);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);
        ll.setTypeface(tf);

        XAxis xAxis = mChart.getXAxis();
        xAxis.addLimitLine(ll);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // The x-axis spans 20 units either side of the vertex, wider than the plotted points.
        xAxis.setAxisMaximum((float) ((b*-1.0)/(a*2.0))+20);
        xAxis.setAxisMinimum((float) ((b*-1.0)/(a*2.0))-20);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);

        YAxis leftAxis = mChart.getAxisLeft();
        double vertexY = c - (b*b)/(a*4.0);
        double edge = 15 + Math.abs(((b*-1.0)/(a*2.0)) % 1); // setData plots 15 either side of the vertex' whole x
        // edge is the farthest horizontal distance from the vertex to a plotted point. For vertex
        // 1.5 the points run from -14 to 16, so edge is 15.5 and the far value is 15.5²·1 - 0.25 =
        // 240. With a > 0 the vertex is the lowest point, giving limits of -15.25 and 255; a < 0
        // mirrors this.
        if (a < 0){
            leftAxis.setAxisMaximum((float) vertexY + 15);
            leftAxis.setAxisMinimum((float) ((edge*edge*a) + vertexY) -15);
        }
        else{
            leftAxis.setAxisMinimum((float) vertexY - 15);
            leftAxis.setAxisMaximum((float) ((edge*edge*a) + vertexY) +15);
        }

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineWidth(1);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTypeface(tf);
        leftAxis.setDrawLimitLinesBehindData(true);

        mChart.getAxisRight().setEnabled(false);

        // The data is added after the axis limits are fixed, and then the 2500 ms animation draws
        // it in along x.
        setData(45,100);

        mChart.getLegend().setEnabled(false);
        mChart.animateX(2500);
    }

    private void setData(int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();

        // The cast truncates toward zero, so vertex 1.5 gives 1 and vertex -1.5 gives -1; the loop
        // then adds 31 entries, from -14 to 16 in the first case.
        int xCoord = (int) ((b * -1.0) / (a * 2.0));
        for (int i = xCoord - 15; i <= xCoord + 15; i++) {
            float val = (float) ((a * (i * i)) + (b * i) + c);
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        // If the chart already holds a data set, only its entries are swapped and the chart
        // recomputes; otherwise a white dashed set is built and attached.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);

            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setValueTextColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setValueTypeface(tf);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            LineData data = new LineData(dataSets);

            mChart.setData(data);
        }
    }

}
