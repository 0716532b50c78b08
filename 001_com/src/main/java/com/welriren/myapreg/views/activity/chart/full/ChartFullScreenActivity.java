/*
 * Shows one day's blood glucose line chart in landscape and lets the user close it. onCreate binds
 * the views and locks landscape orientation. It stores the chart's X axis and lets
 * ChartFullScreenViewPresenter set the chart up. Then it reads the day passed by actionStart and
 * asks ChartFullScreenDataPresenter to load statistics for the cached customer id. The data
 * presenter is given this activity, and setLineChartDataView, clearChartView and showToastMsg are
 * the public methods it can use to show the result.
 */
package com.welriren.myapreg.views.activity.chart.full;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.chart.full.presenter.ChartFullScreenDataPresenter;
import com.welriren.myapreg.views.activity.chart.full.presenter.ChartFullScreenViewPresenter;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖图表全屏管理
 */
public class ChartFullScreenActivity extends BaseActivity {

    @BindView(R.id.line_chart)
    BackgroundLineChart lineChart;


    public static void actionStart(Context context, String nowDay) {
        Intent intent = new Intent(context, ChartFullScreenActivity.class);
        // The key must match the one read in onCreate. If the extra is missing, nowDay arrives
        // there as null.
        intent.putExtra("nowDay", nowDay);
        context.startActivity(intent);
    }

    //X轴
    private XAxis xAxis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_full_screen);
        ButterKnife.bind(this);
        initLineChart();
        // 查询血糖统计
        String nowDay = getIntent().getStringExtra("nowDay");
        getBloodGlucoseStatistics(nowDay);

    }


    /**
     * 初始化图表（横屏）
     */
    private void initLineChart() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        xAxis = lineChart.getXAxis();
        ChartFullScreenViewPresenter chartFullScreenViewPresenter = new ChartFullScreenViewPresenter(context, lineChart, xAxis);
        chartFullScreenViewPresenter.initLineChart();
    }

    // 设置数据
    public void setLineChartDataView(ArrayList<Entry> totalValues, List<Integer> bgValues, List<GluLineChartBean.MealTimeListBean> mealTimeListBeans) {

        // A new view presenter is made on each call over the same chart and stored axis, so no
        // presenter state carries between calls.
        ChartFullScreenViewPresenter chartFullScreenViewPresenter = new ChartFullScreenViewPresenter(context, lineChart, xAxis);
        // Both lists must be non-empty. For example, 24 entries with no background values still
        // clear the chart instead of drawing a line.
        if (totalValues.size() > 0 && bgValues.size() >0) {
            chartFullScreenViewPresenter.setChartLine(totalValues, bgValues, mealTimeListBeans);
        } else {
            clearChartView();
            System.out.println("==============================数据错误");
        }

    }

    // 清空图表数据
    public void clearChartView() {
        // Background values are reset along with the chart data, so nothing from an earlier day
        // stays drawn behind the no-data drawable.
        lineChart.setBgValue(false, new ArrayList<>());
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);

    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 查询血糖统计信息
     */
    public void getBloodGlucoseStatistics( String nowDay) {
        ChartFullScreenDataPresenter chartFullScreenDataPresenter = new ChartFullScreenDataPresenter ( this);
        chartFullScreenDataPresenter.getBloodGlucoseStatistics (CacheManager.getCustId(), nowDay);
    }
}
