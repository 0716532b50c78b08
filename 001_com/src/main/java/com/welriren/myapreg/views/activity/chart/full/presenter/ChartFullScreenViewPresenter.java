/*
 * Configures a BackgroundLineChart that plots glucose readings against minutes of the day.
 * initLineChart sets the fixed look once: description text, no legend, a custom X-axis renderer,
 * and both Y axes starting at zero. setChartLine replaces the chart contents with a single line
 * data set, labels the X axis only on whole hours and shows at most 480 minutes at a time. When
 * meal times are given, it calls setChartLimitLine to add a labelled vertical line at each meal's
 * start. The XAxis given to the constructor is the one both methods style and fill.
 */
package com.welriren.myapreg.views.activity.chart.full.presenter;

import android.content.Context;

import com.github.mikephil.charting.components.Description;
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

public class ChartFullScreenViewPresenter {

    private BackgroundLineChart lineChart;
    private Context context;
    private XAxis xAxis;

    public ChartFullScreenViewPresenter(Context context, BackgroundLineChart lineChart, XAxis xAxis) {
        this.context = context;
        this.lineChart = lineChart;
        this.xAxis = xAxis;
    }

    /**
     * Initialize the broken line diagram
     */
    public void initLineChart() {
        Description description = new Description();
        description.setText("单位：mmol/L");
        description.setTextSize(12f);
        description.setTextColor(context.getResources().getColor(R.color.colorText66));
        lineChart.setDescription(description);
        // The no-data background drawable is set here; setChartLine later replaces it with a plain
        // white background once data exists.
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
        lineChart.setDrawGridBackground(false);// 设置是否绘制网格背景

        //设置没有数据的文字
        lineChart.setNoDataText("");

        // 得到图例并设置是否可见
        lineChart.getLegend().setEnabled(false);

        //设置X轴自定义文字的方向
        CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(lineChart.getViewPortHandler(),
                lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT), 2);
        // The renderer uses the chart's left-axis transformer, and the extra bottom offset adds
        // space beneath the plot area for the X-axis labels it draws.
        lineChart.setXAxisRenderer(customXAxisRenderer);
        lineChart.setExtraBottomOffset(18);
        // 主图表 X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //绘制纵横网格
        xAxis.setDrawGridLines(true);
        //设置坐标轴的底部横线是否显示
        xAxis.setDrawAxisLine(true);
        //设置坐标轴的底部横线的高度
        xAxis.setAxisLineWidth(1f);
        //设置坐标轴的底部横线的颜色
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));

        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        //设置文本字体大小
        xAxis.setTextSize(9f);

        // 主图表Y轴 左边的轴
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setDrawGridLines(true);
        // Both Y axes start at 0, so readings are never drawn against a negative range.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftYAxis.setGridColor(context.getResources().getColor(R.color.color_line));

        //主图表Y轴 右边的轴
        YAxis rightYAxis = lineChart.getAxisRight();
        // The right axis draws no grid, so only the left axis's horizontal grid lines appear.
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setAxisLineWidth(1f);
        rightYAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        rightYAxis.setGridColor(context.getResources().getColor(R.color.color_line));
    }


    /**
     * 代表一组Y的值，封装有画图所需要的各种属性,添加折线图数据设置
     *
     * @param lineValues
     */
    public void setChartLine(ArrayList<Entry> lineValues, List<Integer> color, List<GluLineChartBean.MealTimeListBean> mealTimeList) {
        // Clearing first drops the previous data set, so repeated calls replace the line rather
        // than add another.
        lineChart.clear();
        MarkerView mv = new MyMarkerView(context);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        // The axis bounds come from the first and last entries, so lineValues must be non-empty
        // and ordered by time. With readings at 420 and 1260, the axis spans 7:00 to 21:00.
        xAxis.setAxisMaximum(lineValues.get(lineValues.size() - 1).getX());
        xAxis.setAxisMinimum(lineValues.get(0).getX());
        // A high label count with force=false lets the library place many label positions; the
        // formatter below then blanks every position that is not on a whole hour.
        xAxis.setLabelCount(480, false);

        // 只在整点显示标签
        IndexAxisValueFormatter iValueFormatter_X = new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is truncated to whole minutes: 540 gives "9:00", 570.4 truncates to
                // 570 and gives "", and 600.7 truncates to 600 and gives "10:00".
                int cValue = (int) value;
                return cValue % 60 == 0 ? (int) (value / 60) + ":00" : "";
            }
        };
        xAxis.setValueFormatter(iValueFormatter_X);
        // create a dataset and give it a type
        LineDataSet set;
        set = new LineDataSet(lineValues, "血糖");
        set.setValueTextSize(12f);
        // A transparent highlight colour hides the highlight lines drawn when a point is tapped.
        set.setHighLightColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.transparent));
        set.setDrawValues(false); // 不显示值
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); // 平滑线
        set.setColor(context.getResources().getColor(R.color.colorACC7D4)); // 线的颜色
        set.setLineWidth(2f); // 设置线宽
        set.setCircleRadius(3f); // 设置焦点圆心的大小

        // The list holds colour resource ids, so setCircleColors(int[], Context) resolves each one
        // through the context. One id per point keeps each circle matched with its reading.
        int[] colors = new int[color.size()];
        for (int i = 0; i < color.size(); i++) {
            colors[i] = color.get(i);
        }

        set.resetCircleColors();
        set.setCircleColors(colors, context); // 圆点的颜色

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set); // add the datasets
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        lineChart.zoomOut();
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        // Only 480 minutes (eight hours) are visible at once; the rest of the day is reached by
        // scrolling.
        lineChart.setVisibleXRangeMaximum(480);
        // With more than six points the view jumps to the latest reading; otherwise it starts at
        // the left edge (x = -1).
        if (lineValues.size() > 6) {
            lineChart.moveViewToX(lineValues.get(lineValues.size() - 1).getX());
        } else {
            lineChart.moveViewToX(-1);
        }
        lineChart.animateX(600);
        // Meal lines are built only for a non-null, non-empty list.
        if (mealTimeList != null && mealTimeList.size() > 0) {
            setChartLimitLine(mealTimeList);
        }
    }

    //设置餐时数据
    private void setChartLimitLine(List<GluLineChartBean.MealTimeListBean> mealTimeList) {
        // The meal list also goes to the chart's setXBgValue. removeAllLimitLines then drops the
        // lines from an earlier call, so repeated loads do not stack them.
        lineChart.setXBgValue(true, mealTimeList, true);
        xAxis.removeAllLimitLines();
        for (GluLineChartBean.MealTimeListBean mealTimeListBean : mealTimeList) {
            // Each line sits at the x value DateUtil.getMinutes returns for the meal's start time
            // and carries the meal name as its label, drawn at the top right.
            LimitLine limitLine = new LimitLine(DateUtil.getMinutes(mealTimeListBean.getStartTime()), mealTimeListBean.getMealName());
            limitLine.setLineWidth(1f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            limitLine.setTextSize(11f);
            limitLine.setTextColor(context.getResources().getColor(R.color.colorText66));
            limitLine.setLineColor(context.getResources().getColor(R.color.nocolor));
            xAxis.addLimitLine(limitLine);
        }
    }
}
