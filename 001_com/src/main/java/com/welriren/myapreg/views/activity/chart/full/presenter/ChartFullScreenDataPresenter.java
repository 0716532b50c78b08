/*
 * Fetches blood-glucose chart data for a time range and turns it into chart points for
 * ChartFullScreenActivity. getBloodGlucoseStatistics shows the loading indicator and runs the
 * request on the RxUtil schedulers, bound to the activity's lifecycle. It hides the indicator on
 * both success and error. A non-null result goes through processingStatisticsData into
 * setLineChartData, which converts each reading's clock time to minutes of the day and hands the
 * points, per-point colour resource ids and meal times to activity.setLineChartDataView.
 */
package com.welriren.myapreg.views.activity.chart.full.presenter;

import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.chart.full.ChartFullScreenActivity;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;

import java.util.ArrayList;
import java.util.List;

public class ChartFullScreenDataPresenter {
    private ChartFullScreenActivity activity;
    public ChartFullScreenDataPresenter(ChartFullScreenActivity activity){
        this.activity=activity;
    }

    //获取血糖日统计
    public void getBloodGlucoseStatistics(String time, String endTime){
        activity.showLoadingNum();
        new RetrofitHelper().getMntApi().getGluLineChartMonitor(time, endTime)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluLineChartBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(GluLineChartBean gluLineChartBean) {
                        activity.dismissLoadingNum();
                        // A null body clears the chart instead of leaving earlier points on
                        // screen.
                        if(gluLineChartBean==null){
                            activity.clearChartView();
                        }else{
                            processingStatisticsData(gluLineChartBean);
                        }
                    }
                });
    }

    //血糖数据处理
    private void processingStatisticsData(GluLineChartBean gluLineChartBean){
        setLineChartData(gluLineChartBean.getBloodGlucoseDataList(), gluLineChartBean.getMealTimeList());
    }

    //设置血糖折线图
    private void setLineChartData(List<GluLineChartBean.BloodGlucoseDataListBean> bloodGlucoseDataList, List<GluLineChartBean.MealTimeListBean> mealTimeList) {
        ArrayList<Entry> pointData = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        // With no reading list the method returns before calling the activity, so the chart keeps
        // whatever it showed before.
        if(bloodGlucoseDataList==null) return;
        for (int i = 0; i < bloodGlucoseDataList.size(); i++) {
            // An entry without a value or time is skipped; the other points are still drawn.
            if(bloodGlucoseDataList.get(i).getSugarValue()==null || bloodGlucoseDataList.get(i).getSugarTime()==null)continue;
            //算出血糖点位横坐标的值
            if(!bloodGlucoseDataList.get(i).getSugarTime().contains(":"))continue;
            String[] times = bloodGlucoseDataList.get(i).getSugarTime().split(":");
            if(times.length<2)continue;
            // X is minutes since midnight: "08:30" gives 8*60+30 = 510. A third part such as
            // seconds is ignored, and Integer.parseInt throws NumberFormatException if either part
            // is not a whole number.
            int minutes = Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]);
            pointData.add(new Entry(minutes, Float.parseFloat(bloodGlucoseDataList.get(i).getSugarValue())));
            // Every drawn point gets the same colour resource id, which keeps pointData and color
            // the same length for the view side.
            int nowColor = R.color.color8DA3AE;
            color.add(nowColor);
        }

        activity.setLineChartDataView(pointData,color,mealTimeList);
    }
}
