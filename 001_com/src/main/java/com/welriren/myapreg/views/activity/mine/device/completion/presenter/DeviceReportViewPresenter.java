/*
 * Sets up and fills the blood glucose line chart on the device report screen. initLineChart
 * applies the fixed styling, and setChartLine is called with each new data set to replace the
 * plotted line. The x axis holds minutes of the day and shows a label only on whole hours. Meal
 * start times are drawn as dashed vertical limit lines. The chart and x axis passed to the
 * constructor are the state shared by all three methods.
 */
package com.welriren.myapreg.views.activity.mine.device.completion.presenter;

import android.content.Context;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.chart.CustomXAxisRenderer;
import com.welriren.myapreg.views.custom.chart.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class DeviceReportViewPresenter {

    private BackgroundLineChart lineChart;
    private XAxis xAxis;
    private Context context;

    /**
     * The styling in initLineChart goes to this xAxis, while the custom renderer is built from
     * lineChart.getXAxis(), so both should be the same axis object.
     */
    public DeviceReportViewPresenter(Context context, BackgroundLineChart lineChart, XAxis xAxis) {
        this.context = context;
        this.lineChart = lineChart;
        this.xAxis = xAxis;
    }

    /**
     * 初始化折线图
     */

    public void initLineChart() {
        Description description = new Description();
        description.setText("单位：mmol/L");
        description.setTextSize(12f);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));
        lineChart.setDescription(description);

        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
        lineChart.setDrawGridBackground(false);
        // An empty no-data text leaves the background drawable set above as the only thing shown
        // before any data arrives.
        lineChart.setNoDataText("");
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // The renderer maps positions through the left axis transformer; the final argument 1 is
        // passed through unchanged.
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(
                lineChart.getViewPortHandler(), lineChart.getXAxis(),
                lineChart.getTransformer(YAxis.AxisDependency.LEFT),
                1));
        // The extra bottom offset leaves room under the axis for the custom-rendered labels.
        lineChart.setExtraBottomOffset(18f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        xAxis.setTextSize(9f);

        YAxis left = lineChart.getAxisLeft();
        left.setDrawGridLines(true);
        // Both y axes start at 0, so readings are plotted from zero. The right axis draws its line
        // but no grid.
        left.setAxisMinimum(0);
        left.setAxisLineWidth(1);
        left.setAxisLineColor(context.getResources().getColor(R.color.black));
        left.setGridColor(context.getResources().getColor(R.color.color_line));

        YAxis right = lineChart.getAxisRight();
        right.setDrawGridLines(false);

        right.setAxisMinimum(0);
        right.setAxisLineWidth(1);
        right.setAxisLineColor(context.getResources().getColor(R.color.black));
        right.setGridColor(context.getResources().getColor(R.color.color_line));

    }

    /**
     * 设置数据到折线图
     */
    public void setChartLine(ArrayList<Entry> values,
                             List<Integer> colors,
                             List<GluLineChartBean.MealTimeListBean> mealList) {
        // Clearing first drops the old data set before the marker, axis range and new data are
        // applied.
        lineChart.clear();
        MarkerView mv = new MyMarkerView(context);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        // Expects values to be non-empty and in ascending x order, because the last and first
        // entries set the axis range. For example, entries from 360 to 1320 give a range of 6:00
        // to 22:00.
        xAxis.setAxisMaximum(values.get(values.size() - 1).getX());
        xAxis.setAxisMinimum(values.get(0).getX());
        // 240 labels are requested without forcing them; the formatter below blanks every label
        // that is not on a whole hour.
        xAxis.setLabelCount(24 * 10, false);
        // x 值为一天中的分钟数，仅在整点处显示标签
        IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 420 gives "7:00" and 450 gives "". The int cast truncates, so 420.5 % 60 = 0.5
                // becomes 0 and is also labelled "7:00".
                if ((int) (value % 60) == 0) {
                    return (int) (value / 60) + ":00";
                }
                return "";
            }
        };
        xAxis.setValueFormatter(xAxisFormatter);


        LineDataSet lineDataSetLeft;
        lineDataSetLeft = new LineDataSet(values, "血糖");
        lineDataSetLeft.setValueTextSize(12f);
        // A transparent highlight colour hides the highlight lines when a point is touched, while
        // the marker still appears.
        lineDataSetLeft.setHighLightColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.transparent));
        lineDataSetLeft.setDrawValues(false);
        lineDataSetLeft.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSetLeft.setColor(context.getResources().getColor(R.color.colorACC7D4));
        lineDataSetLeft.setLineWidth(2f);
        lineDataSetLeft.setCircleRadius(3f);
        // colors holds resource ids; MPAndroidChart's setCircleColors(int[], Context) resolves
        // each id through the context.
        int[] chartColors = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            chartColors[i] = colors.get(i);
        }
        lineDataSetLeft.resetCircleColors();
        lineDataSetLeft.setCircleColors(chartColors, context);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSetLeft);
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The zoom is reset before the new data. After setData, at most 240 x units (four hours of
        // minutes) are visible at once.
        lineChart.zoomOut();
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMaximum(24 * 10);
        // With more than six points the view scrolls to the last reading. Otherwise it moves to
        // -1, which shows the start of the range.
        if (values.size() > 6) {
            lineChart.moveViewToX(values.get(values.size() - 1).getX());
        } else {
            lineChart.moveViewToX(-1f);
        }
        lineChart.animateX(600);

        // Limit lines are removed on every call, so a null or empty meal list leaves no meal lines
        // from the previous data.
        xAxis.removeAllLimitLines();
        if (mealList != null && mealList.size() > 0) {
            setChartLimitLine(mealList);
        }
    }

    /**
     * 设置用餐时间参考线
     */
    private void setChartLimitLine(List<GluLineChartBean.MealTimeListBean> list) {
        xAxis.removeAllLimitLines();
        for (GluLineChartBean.MealTimeListBean bean : list
        ) {
            // Each line sits at the x value that DateUtil.getMinutes returns for the meal start
            // time and is labelled with the meal name.
            LimitLine limitLine = new LimitLine(DateUtil.getMinutes(bean.getStartTime()), bean.getMealName());
            limitLine.setLineWidth(1f);
            // The dashes are 10 on and 10 off, with no phase offset.
            limitLine.enableDashedLine(10f, 10f, 0f);
            limitLine.setTextSize(11f);
            limitLine.setTextColor(context.getResources().getColor(R.color.colorText66));
            limitLine.setLineColor(context.getResources().getColor(R.color.color9DCAE9));
            xAxis.addLimitLine(limitLine);
        }
    }

}
