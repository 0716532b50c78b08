/*
 * Fetches a person's dated weight entries and draws them in order as a filled, draggable line
 * chart with date labels. initLineChart sets up the fixed look: no description, hidden legend, no
 * right axis and scaling turned off. getLineChartData loads the list, and processingDataChart
 * turns it into points plus an index-to-date map. setChartLine then fits the x axis to the number
 * of points and scrolls the view. The constructor's chart and axis instances are shared by all
 * three steps.
 */
package com.welriren.myapreg.views.activity.home.weight.main.presenter;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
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
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.home.weight.main.WeightNormalPersonActivity;
import com.welriren.myapreg.views.bean.home.weight.main.WeightNormalChartLineBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.myapreg.views.custom.chart.NormalPersonWeightBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightNormalPersonPresenter {

    private WeightNormalPersonActivity activity;
    private Context context;
    private BackgroundLineChart lineChart;
    private XAxis xAxis;
    private YAxis leftAxis;

    // 在图表中最多展示的点数 ( 超过设置数量，曲线图便可以滚动查看数据 )
    private static final int MAX_SHOW_POINTS = 6;

    public WeightNormalPersonPresenter(WeightNormalPersonActivity activity, Context context, BackgroundLineChart lineChart, XAxis xAxis, YAxis leftAxis) {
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
        // The indicator is hidden on both success and error. A null list returns early, while an
        // empty list clears the chart in processingDataChart.
        activity.showLoading();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().getWeightLineCommon(GreenDaoManager.findMemberId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<WeightNormalChartLineBean>>() {
                    @Override
                    public void onNextT(List<WeightNormalChartLineBean> bean) {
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
     * @param list
     */
    private void processingDataChart(List<WeightNormalChartLineBean> list) {
        // Each entry's x is its position in the list, not its date, so points are evenly spaced
        // whatever the date gaps. The map turns each index back into an "MM/dd" label built from
        // the "yyyy-MM-dd" weight date.
        ArrayList<Entry> entrys = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            activity.clearChartView();
            return;
        }
        float max = 0;
        float min = 0;
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            WeightNormalChartLineBean bean = list.get(i);
            if (bean.getWeightValue() >= max) {
                max = (float) bean.getWeightValue();
                // A min of 0 means no minimum has been set yet. Example, weights 60, 58, 62: the
                // first sets max and min to 60, the second lowers min to 58, the third raises max
                // to 62, so min = 58 and max = 62.
                if (min == 0) { // 初始化
                    min = max;
                }
            }
            if (bean.getWeightValue() <= min) {
                min = (float) bean.getWeightValue();
            }
            entrys.add(new Entry(i, (float) bean.getWeightValue()));
            String date = DateUtil.changeFormat(bean.getWeightDate(), "yyyy-MM-dd", "MM/dd");
            map.put(i, date);
        }
        NormalPersonWeightBean normalMaxMinBean = new NormalPersonWeightBean();
        normalMaxMinBean.setMaxWeight(max);
        normalMaxMinBean.setMinWeight(min);
        // The points, labels and extremes are posted to the UI thread for drawing.
        activity.runOnUiThread(() -> setChartLine(entrys, map, normalMaxMinBean));
    }

    /**
     * 初始化图表设置
     */
    public void initLineChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
        lineChart.setNoDataText("");
        lineChart.setScaleEnabled(false); // 是否可以伸缩
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true); // 是否可以拖动
        // 图例显示
        Legend l = lineChart.getLegend();
        List<LegendEntry> legendEntryList = new ArrayList<>();
        LegendEntry legendEntry1 = new LegendEntry("体重变化", Legend.LegendForm.SQUARE,
                8f, 8f, null, context.getResources().getColor(R.color.color53DA12));
        legendEntryList.add(legendEntry1);
        l.setCustom(legendEntryList);
        // A custom legend entry is built but the legend is then disabled, so it is not shown.
        l.setEnabled(false);
        //x轴配置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        // Granularity 1 keeps x labels on whole indices, which match the keys of the date map.
        xAxis.setGranularity(1);
        //左侧y轴配置
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
        leftAxis.setGranularity(1);
        leftAxis.setXOffset(20f);
        //右侧y轴配置
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * 设置曲线
     */
    private void setChartLine(ArrayList<Entry> values, Map<Integer, String> map, NormalPersonWeightBean normalMaxMinBean) {
        // Example: 10 points give an axis of 0 to 9 with 6 labels and a window 6 wide, so the
        // chart scrolls. 4 points give an axis of 0 to 3 with 3 labels and the whole range in
        // view. A single point gives a label count and axis maximum of 0.
        if (values.size() > MAX_SHOW_POINTS) {
            xAxis.setLabelCount(MAX_SHOW_POINTS);
            xAxis.setAxisMaximum(values.size() - 1);
            lineChart.setVisibleXRangeMaximum(MAX_SHOW_POINTS);
        } else {
            xAxis.setLabelCount(values.size() - 1);
            xAxis.setAxisMaximum(values.size() - 1);
            lineChart.setVisibleXRangeMaximum(values.size() - 1);
        }
        xAxis.setAxisMinimum(0);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to an index and clamped into the map's range.
                // Anything below 1 (including 0.x and negatives) shows the first date, and
                // anything at or past the size shows the last. For example, 2.7 → index 2 → third
                // date.
                int floaValue = (int) value;
                if (floaValue < 1) {
                    return map.get(0);
                } else if (floaValue < map.size()) {
                    return map.get(floaValue);
                } else {
                    return map.get(map.size() - 1);
                }
            }
        });
        // create a dataset and give it a type
        LineDataSet set = new LineDataSet(values, "体重曲线图");
        set.setValueTextSize(12f);
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setHighLightColor(context.getResources().getColor(R.color.color53DA12));
        set.setDrawValues(true);
        set.setLineWidth(2f);

        set.setMode(LineDataSet.Mode.LINEAR);
        // The later setHighlightEnabled(false) leaves highlighting off on this set. Values are
        // drawn above the points and the area under the line is filled with a translucent green.
        set.setHighlightEnabled(true);
        set.setColor(context.getResources().getColor(R.color.color53DA12));
        set.setCircleRadius(4f);
        set.setCircleColor(Color.parseColor("#FF4ECD10"));
        set.setHighlightEnabled(false);
        set.setDrawFilled(true); // 是否填充
        set.setFillColor(Color.parseColor("#884ECD10"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        // The old data is cleared before the new set is attached, so each call replaces the chart
        // content.
        lineChart.clear();
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
        LineData data = new LineData(dataSets);
        data.setDrawValues(true);
        lineChart.setData(data);
        //设置x轴可以看到几个点 ( 默认 大于 6 个 )
        if (values.size() > MAX_SHOW_POINTS) {
            // With more than 6 points the view is moved to x = 6. Otherwise it is moved to x = -1,
            // so the view starts from the beginning of the axis.
            lineChart.moveViewToX(MAX_SHOW_POINTS);
        } else {
            // 默认不移动位置
            lineChart.moveViewToX(-1f);
        }

        lineChart.animateX(600);
    }

}
