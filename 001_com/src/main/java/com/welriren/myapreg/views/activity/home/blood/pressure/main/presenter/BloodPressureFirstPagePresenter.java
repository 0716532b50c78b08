/*
 * Draws blood-pressure records as two lines, systolic and diastolic, on a BackgroundLineChart.
 * initLineChart applies the fixed chart and axis styling once. processingDataChart then turns each
 * list of records into points and date labels and posts the drawing to the UI thread. If nothing
 * is drawable, it asks the activity to clear the chart instead. The x value of each point is its
 * position among the kept records, not a date.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.main.presenter;

import android.content.Context;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.home.blood.pressure.main.BloodPressureFirstPageActivity;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压折线图：收缩压、舒张压两条线，x 轴为记录顺序，标签为 MM/dd
 */
public class BloodPressureFirstPagePresenter {

    /**
     * At most seven points are visible at once; with more records the chart scrolls horizontally.
     */
    private static final int MAX_SHOW_POINTS = 7;

    private BloodPressureFirstPageActivity activity;
    private Context context;
    private BackgroundLineChart lineChart;
    private XAxis xAxis;
    private YAxis leftAxis;

    public BloodPressureFirstPagePresenter(BloodPressureFirstPageActivity activity, Context context,
                                           BackgroundLineChart lineChart, XAxis xAxis, YAxis leftAxis) {
        this.activity = activity;
        this.context = context;
        this.lineChart = lineChart;
        this.xAxis = xAxis;
        this.leftAxis = leftAxis;
    }

    // 初始化LineChart
    public void initLineChart() {
        Description description = new Description();
        description.setText("单位：mmHg");
        description.setTextSize(12);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));
        lineChart.setDescription(description);
        // The no-data drawable stays as the background until setChartLine replaces it with plain
        // white.
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bp);
        lineChart.setDrawGridBackground(false);
        lineChart.setNoDataText("");
        lineChart.setScaleEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        // A granularity of 1 keeps x labels on whole indices, so each label falls on a point.
        xAxis.setGranularity(1);
        leftAxis.setLabelCount(5, false);
        // The y axis starts at 0. The label count of 5 is not forced, so the chart may choose a
        // nearby count.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * 处理折线数据：没有记录时清空图表
     */
    public void processingDataChart(List<BPRecordBean> list) {
        if (list == null || list.isEmpty()) {
            activity.clearChartView();
            return;
        }
        ArrayList<Entry> systolic = new ArrayList<>();
        ArrayList<Entry> diastolic = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (BPRecordBean bean : list) {
            // Records missing either pressure are skipped, so both lines share the same x values.
            // For three records where the middle one lacks systolic, points go at x 0 and 1,
            // labelled with the first and third dates.
            if (bean.getPressureSystolic() == null || bean.getPressureDiastolic() == null) {
                continue;
            }
            systolic.add(new Entry(labels.size(), bean.getPressureSystolic()));
            diastolic.add(new Entry(labels.size(), bean.getPressureDiastolic()));
            // Converts yyyy-MM-dd dates to MM/dd labels; the label's index equals the x value of
            // the two entries just added.
            labels.add(DateUtil.changeFormat(bean.getPressureDate(), "yyyy-MM-dd", "MM/dd"));
        }
        // Every record may have been skipped, and then the chart is cleared just as for an empty
        // list.
        if (labels.isEmpty()) {
            activity.clearChartView();
            return;
        }
        // Drawing is posted to the UI thread, so this method can be called with data on any
        // thread.
        activity.runOnUiThread(() -> setChartLine(systolic, diastolic, labels));
    }

    private void setChartLine(ArrayList<Entry> systolic, ArrayList<Entry> diastolic, List<String> labels) {
        // Clears the previous data first, so old points do not remain.
        lineChart.clear();
        lineChart.setBgValue(false, new ArrayList<>());
        // Half a unit of padding on either side centres each point in its slot; three labels give
        // a range of -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(labels.size() - 0.5f);
        // Asks for as many labels as there are points, but never more than seven, matching the
        // visible range.
        xAxis.setLabelCount(Math.min(labels.size(), MAX_SHOW_POINTS), false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds to the nearest index and returns an empty label outside the data, such as
                // at the padded ends.
                int i = Math.round(value);
                return i >= 0 && i < labels.size() ? labels.get(i) : "";
            }
        });

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(lineSet(systolic, "收缩压", R.color.colorFF1B1B));
        sets.add(lineSet(diastolic, "舒张压", R.color.color4fc771));
        LineData data = new LineData(sets);
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        lineChart.setData(data);
        // Set after setData, because the visible range depends on the data being present.
        lineChart.setVisibleXRangeMaximum(MAX_SHOW_POINTS);
        // Scrolls to the right end, so the newest records are in view when there are more than
        // seven.
        lineChart.moveViewToX(labels.size());
        lineChart.animateX(600);
    }

    private LineDataSet lineSet(ArrayList<Entry> values, String label, int colorRes) {
        LineDataSet set = new LineDataSet(values, label);
        int color = context.getResources().getColor(colorRes);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setDrawValues(false);
        return set;
    }
}
