/*
 * Fetches the member's pregnancy weight records and draws them on a line chart over a 280-day
 * (40-week) axis. A lightly shaded band between two reference lines marks a range, built from the
 * 12-week and 40-week standard values the server returns. initLineChart sets up the description,
 * legend and axes once. getLineChartData then loads data asynchronously and hands the response to
 * processingDataChart. That method builds the point lists and either clears the chart or posts
 * setChartLine to the UI thread. The constructor receives the chart and its axes, and every later
 * step configures those same instances.
 */
package com.welriren.myapreg.views.activity.home.weight.main.presenter;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.home.weight.main.WeightFirstPageActivity;
import com.welriren.myapreg.views.bean.home.weight.main.WeightChartLineBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.chart.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the activity and chart views passed in, so an instance belongs to one screen and its
 * chart.
 */
public class WeightFirstPagePresenter {

    private WeightFirstPageActivity activity;
    private Context context;
    private BackgroundLineChart lineChart;
    private XAxis xAxis;
    private YAxis leftAxis;

    public WeightFirstPagePresenter(WeightFirstPageActivity activity, Context context, BackgroundLineChart lineChart, XAxis xAxis, YAxis leftAxis) {
        this.activity = activity;
        this.context = context;
        this.lineChart = lineChart;
        this.xAxis = xAxis;
        this.leftAxis = leftAxis;
    }

    /**
     * 获取体重log
     */
    public void getLineChartData() {
        // The loading indicator is dismissed in both the success and error callbacks, so each
        // request ends with it hidden. A null response body hides the indicator and leaves the
        // chart unchanged.
        activity.showLoading();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The member id comes from the local database, and the request runs on the schedulers that
        // RxUtil provides. bindToLife ties the subscription to the activity, so a finished screen
        // stops receiving the callbacks.
        retrofitHelper.getMntApi().getWeightLine(GreenDaoManager.findMemberId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<WeightChartLineBean>() {
                    @Override
                    public void onNextT(WeightChartLineBean bean) {
                        activity.dismissLoading();
                        if (bean == null) {
                            return;
                        }
                        processingDataChart(bean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoading();
                        activity.showToastMsg(msg);
                    }
                });
    }

    /**
     * 处理图表数据
     * @param bean
     */
    private void processingDataChart(WeightChartLineBean bean) {
        // Builds three point lists whose x values are days of pregnancy. The two boundary lists
        // each hold points at day 0, day 84 (12 × 7) and day 280 (40 × 7). Index 0 of each
        // standard list feeds the lower line and index 1 feeds the upper line. If either standard
        // list is null, both boundary lists stay empty and no band is drawn.
        List<WeightChartLineBean.RecordsBean> records = bean.getRecords();
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> lowerBoundary = new ArrayList<>();
        ArrayList<Entry> highBoundary = new ArrayList<>();
        List<Double> standard12 = bean.getStandard12();
        List<Double> standard40 = bean.getStandard40();
        if (standard12 != null && standard40 != null) {
            lowerBoundary.add(new Entry(0f, (float) 0));
            lowerBoundary.add(new Entry(12 * 7f, (float) standard12.get(0).doubleValue()));
            lowerBoundary.add(new Entry(40 * 7f, (float) standard40.get(0).doubleValue()));
            highBoundary.add(new Entry(0f, (float) 0));
            highBoundary.add(new Entry(12 * 7f, (float) standard12.get(1).doubleValue()));
            highBoundary.add(new Entry(40 * 7f, (float) standard40.get(1).doubleValue()));
        }
        // Only records whose pregDays parses to an integer from 0 to 280 inclusive become points.
        // For example, day 300 or day -3 is skipped, so no point falls outside the fixed x axis. A
        // pregDays value that is not an integer makes parseInt throw.
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                if ((Integer.parseInt(records.get(i).getPregDays()) <= 280)
                        && (Integer.parseInt(records.get(i).getPregDays()) >= 0)) {
                    values.add(new Entry(Integer.parseInt(records.get(i).getPregDays()),
                            (float)records.get(i).getWeightValue()));
                }
            }
            // change is the first record's origin weight minus its weight, for example 52.0 − 55.5
            // = −3.5. The marker view receives this value.
            double change = records.get(0).getOriginWeightValue() - records.get(0).getWeightValue();
            // Chart updates are posted to the UI thread. With no records at all, the activity
            // clears the chart view instead.
            activity.runOnUiThread(() -> setChartLine(values, lowerBoundary, highBoundary, change));
        } else {
            activity.clearChartView();
        }
    }

    /**
     * 初始化图表设置
     */
    public void initLineChart() {
        // Run this before getLineChartData. setChartLine replaces the data but relies on these
        // axis limits and the formatter.
        Description description = new Description();
        description.setText("单位：kg (点击圆点查看当前体重)");
        description.setTextSize(10f);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));
        lineChart.setDescription(description);
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
        lineChart.setNoDataText("");
        lineChart.setScaleXEnabled(false);
        lineChart.setDrawGridBackground(false);
        // 图例显示
        Legend l = lineChart.getLegend();
        List<LegendEntry> legendEntryList = new ArrayList<>();
        LegendEntry legendEntry1 = new LegendEntry("体重增长值", Legend.LegendForm.SQUARE,
                8f, 8f, null, context.getResources().getColor(R.color.colorF785B0));
        legendEntryList.add(legendEntry1);
        l.setCustom(legendEntryList);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        // The x axis is fixed at 0 to 280 days and horizontal scaling is off. The formatter labels
        // only multiples of 14 days, each shown as a week number.
        xAxis.setLabelCount(28, false);
        xAxis.setAxisMaximum(280f);
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int intVal = (int) value;
                // Example: 84 → 84 / 14 = 6 → 6 × 2 = 12, labelled as week 12. A value of 90 is
                // not a multiple of 14, so it gets an empty label and only every second week is
                // named.
                if ( intVal % 14 == 0 ) {
                    int val = intVal / 14 * 2;
                    return "第" + val + "周";
                } else {
                    return "";
                }
            }
        });
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        YAxis rightAxis = lineChart.getAxisRight();
        // Passing true forces the right axis to place exactly five evenly spaced labels. The left
        // axis uses false, which lets the chart round its label positions.
        rightAxis.setLabelCount(5, true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        rightAxis.setGridColor(context.getResources().getColor(R.color.color_line));
    }

    /**
     * 设置曲线
     */
    private void setChartLine(ArrayList<Entry> values, ArrayList<Entry> lowerBoundary, ArrayList<Entry> highBoundary, double change) {
        // Converting change to text and back to a float narrows the double for the marker.
        // Attaching the chart to the marker keeps the popup within the chart's bounds.
        MarkerView mv = new MyMarkerView(context, Float.parseFloat(change + ""));
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        LineDataSet bootomSet;
        LineDataSet highSet;
        LineDataSet set1;
        //*----------* 下 *----------*/
        bootomSet = new LineDataSet(lowerBoundary, "");
        bootomSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        bootomSet.setHighlightEnabled(false);
        // 禁用点击高亮线
        bootomSet.setDrawValues(false);
        bootomSet.setMode(LineDataSet.Mode.LINEAR);
        bootomSet.setDrawCircles(false);
        bootomSet.setLineWidth(0.5f);
        bootomSet.setColor(context.getResources().getColor(R.color.colorEFFCE9));
        bootomSet.setCircleRadius(0.5f);
        bootomSet.setFillAlpha(255);
        bootomSet.setDrawFilled(true);
        bootomSet.setFillColor(Color.WHITE);
        bootomSet.setDrawCircleHole(false);
        // The lower set's fill runs from its line down to the left axis minimum. The upper set's
        // fill runs up to the left axis maximum. Both fills are opaque white, so the grid
        // background shows only in the band between the two lines.
        bootomSet.setFillFormatter((iLineDataSet, lineDataProvider) ->
                lineChart.getAxisLeft().getAxisMinimum());
        //*---------- 上 ----------*/
        highSet = new LineDataSet(highBoundary, "");
        highSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 禁用点击高亮线
        highSet.setHighlightEnabled(false);
        highSet.setDrawValues(false);
        highSet.setMode(LineDataSet.Mode.LINEAR);
        highSet.setDrawCircles(false);
        highSet.setLineWidth(0.5f);
        highSet.setColor(context.getResources().getColor(R.color.colorEFFCE9));
        highSet.setCircleRadius(0.5f);
        highSet.setFillAlpha(255);
        highSet.setDrawFilled(true);
        highSet.setFillColor(Color.WHITE);
        highSet.setDrawCircleHole(false);
        highSet.setFillFormatter((iLineDataSet, lineDataProvider) ->
                lineChart.getAxisLeft().getAxisMaximum());
        //*---------------------------------*/
        // create a dataset and give it a type
        set1 = new LineDataSet(values, "体重增长值");
        set1.setValueTextSize(12f);
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setHighLightColor(Color.rgb(30+45, 30+45, 30+45));
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(context.getResources().getColor(R.color.colorF785B0));
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setCircleColor(context.getResources().getColor(R.color.colorF3679C));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Sets are drawn in this order, so set1 comes last and its line lies over the boundary
        // sets' fills. Highlighting is off on both boundary sets, so taps only pick weight points.
        dataSets.add(bootomSet);
        dataSets.add(highSet);
        dataSets.add(set1);
        // Old data is cleared before the new data is set. The grid background colour here is what
        // shows between the two white fills.
        lineChart.clear();
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        lineChart.setGridBackgroundColor(context.getResources().getColor(R.color.colorEFFCE9));
        lineChart.setDrawGridBackground(true);

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        // set data
        lineChart.setData(data);
        //设置x轴可以看到的点数
        lineChart.setVisibleXRangeMaximum(28f);
        if (values.size() > 0) {
            lineChart.moveViewToX(values.get(values.size() - 1).getX() - 4);
        }
        lineChart.animateX(600);
    }

}
