/*
 * Loads blood glucose report data for the device report screen and pushes the results into the
 * activity that owns this presenter. Each request shows the activity's loading indicator, runs
 * through the shared scheduler and lifecycle transformers, and dismisses the indicator in both the
 * error and the success callback. A chart response is split up: the summary table fills the tab
 * text views, the readings become chart entries, and the exam id and report button state go back
 * to the activity. The calendar request only adds dots for the returned day strings.
 */
package com.welriren.myapreg.views.activity.mine.device.completion.presenter;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.device.completion.DeviceReportActivity;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.bean.device.GluTabValueBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceReportDataPresenter {

    /**
     * Every callback writes its results back through this activity, which also supplies the
     * lifecycle binding that is composed into each request.
     */
    private DeviceReportActivity activity;

    public DeviceReportDataPresenter(DeviceReportActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取血糖统计曲线图
     */
    public void getBloodGlucoseStatistics(String start, String end) {
        // The loading indicator is shown before the request and dismissed first in both callbacks,
        // so it closes on success and on failure.
        activity.showLoadingNum();
        RetrofitHelper mRetrofit = new RetrofitHelper();
        mRetrofit.getMntApi()
                .getGluLineChartMonitor(start, end)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluLineChartBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(GluLineChartBean chartBean) {
                        activity.dismissLoadingNum();
                        // A null body clears the chart, but the tab texts, exam id and report
                        // button keep their previous state.
                        if (chartBean == null) {
                            activity.clearChartView();
                            return;
                        }
                        processingStatisticsData(chartBean);
                    }
                });
    }

    /**
     * 获取测量月历上点的方法
     */
    public void getBloodGlucoseHaveDataDay(String dateSt, String dateEd) {
        activity.showLoadingNum();
        RetrofitHelper mRetrofit = new RetrofitHelper();
        mRetrofit.getMntApi().getGluMonitorByDate(dateSt, dateEd)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoadingNum();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(List<String> bean) {
                        activity.dismissLoadingNum();
                        // A null or empty list makes no call, so any dots already on the calendar
                        // stay as they are.
                        if (bean == null || bean.size() == 0) return;
                        activity.setCalendarDotView(bean);
                    }
                });
    }

    /**
     * 处理统计数据
     */
    private void processingStatisticsData(GluLineChartBean chartBean) {
        // The order is tabs, then chart, then exam id and button. An early return inside
        // setLineChartData only exits that method, so the exam id and button are still updated.
        setTabData(chartBean.getDiaryBloodSugarDynamicTable());
        setLineChartData(chartBean.getBloodGlucoseDataList(), chartBean.getMealTimeList());
        activity.setExamId(chartBean.getExamId());
        activity.setBtnReportView(chartBean.isIsLook());
    }


    /**
     * 设置Tab数据
     */
    private void setTabData(GluLineChartBean.DiaryBloodSugarDynamicTableBean tableBean) {

        // There are four colours. A measured cell with a value uses the first when its state is
        // "1" and the second otherwise. Reference cells use the third, and measured cells without
        // a value use the fourth.
        int red = BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.color4fc771);
        int redFF = BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorFF3300);
        int redRec = BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorText10);
        int nullColor = BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorText66);
        List<TextView> tv = activity.getTabTextView();
        List<GluTabValueBean> listTab = parseTabValue(tableBean);
        // The list is null only when the table bean is null; in that case the text views keep
        // their old text.
        if (listTab == null) return;
        if (tv == null) return;

        // The loop runs over the text views and reads the twelve-entry list at the same index, so
        // the view order must follow the order built in parseTabValue.
        for (int i = 0; i < tv.size(); i++) {
            // Despite its name, isNull is true when a value is present: non-null, non-empty and
            // not "-". For example, "" or null is shown as "-" in the empty colour, unless the
            // cell is a reference cell.
            boolean isNull = listTab.get(i).getValue() != null && listTab.get(i).getValue().length() > 0 && !listTab.get(i).getValue().equals("-");
            tv.get(i).setText(isNull ? listTab.get(i).getValue() : "-");

            // Reference cells always get the reference colour, whether or not they have a value.
            // Only measured cells depend on state and on having a value.
            if (listTab.get(i).isReference()) {
                tv.get(i).setTextColor(redRec);
            } else if ("1".equals(listTab.get(i).getState())) {
                tv.get(i).setTextColor(isNull ? red : nullColor);
            } else {
                tv.get(i).setTextColor(isNull ? redFF : nullColor);
            }
        }
    }

    /**
     * 设置折线图的数据
     */
    private void setLineChartData(List<GluLineChartBean.BloodGlucoseDataListBean> bloodSugarList, List<GluLineChartBean.MealTimeListBean> limitLineList) {

        List<Integer> colors = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();

        // A null list returns without touching the chart, so the previous data stays.
        if (bloodSugarList == null) return;
        for (int i = 0; i < bloodSugarList.size(); i++) {
            // A reading with no value or no time, or with a badly formed time, stops the whole
            // method, so the chart is not updated even with the valid readings before it.
            if (bloodSugarList.get(i).getSugarValue() == null || bloodSugarList.get(i).getSugarTime() == null)
                return;
            if (!bloodSugarList.get(i).getSugarTime().contains(":")) return;
            String[] arr = bloodSugarList.get(i).getSugarTime().split(":");
            if (arr.length < 2) return;
            // The x value is the minute of the day. For example, "07:30" gives 7*60+30 = 450. Only
            // the first two parts are used, so "07:30:15" also gives 450.
            int minutes = (Integer.parseInt(arr[0])) * 60 + Integer.parseInt(arr[1]);
            values.add(new Entry(minutes, Float.parseFloat(bloodSugarList.get(i).getSugarValue())));
            // A colour resource id, not a resolved colour, is added once per entry, which keeps
            // colors and values the same length.
            colors.add(R.color.color8DA3AE);
        }
        activity.setLineChartDataView(values, colors, limitLineList);
    }


    /**
     * Tab值转实体类
     */
    private List<GluTabValueBean> parseTabValue(GluLineChartBean.DiaryBloodSugarDynamicTableBean tableBean) {
        // Builds twelve cells in three groups of four: before half hour, after one hour and after
        // two hours. Each group holds average, max and min with their states, then a reference
        // standard value that has no state.
        if (tableBean != null) {
            List<GluTabValueBean> list = new ArrayList<>();
            GluTabValueBean tab1 = new GluTabValueBean();
            tab1.setValue(tableBean.getBeforeHalfHourAve());
            tab1.setState(tableBean.getBeforeHalfHourAveState());
            list.add(tab1);
            GluTabValueBean tab2 = new GluTabValueBean();
            tab2.setValue(tableBean.getBeforeHalfHourMax());
            tab2.setState(tableBean.getBeforeHalfHourMaxState());
            list.add(tab2);
            GluTabValueBean tab3 = new GluTabValueBean();
            tab3.setValue(tableBean.getBeforeHalfHourMin());
            tab3.setState(tableBean.getBeforeHalfHourMinState());
            list.add(tab3);
            GluTabValueBean tab4 = new GluTabValueBean();
            tab4.setValue(tableBean.getBeforeHalfHourStandard());
            tab4.setReference(true);
            list.add(tab4);
            GluTabValueBean tab5 = new GluTabValueBean();
            tab5.setValue(tableBean.getAfterOneHourAve());
            tab5.setState(tableBean.getAfterOneHourAveState());
            list.add(tab5);
            GluTabValueBean tab6 = new GluTabValueBean();
            tab6.setValue(tableBean.getAfterOneHourMax());
            tab6.setState(tableBean.getAfterOneHourMaxState());
            list.add(tab6);
            GluTabValueBean tab7 = new GluTabValueBean();
            tab7.setValue(tableBean.getAfterOneHourMin());
            tab7.setState(tableBean.getAfterOneHourMinState());
            list.add(tab7);
            GluTabValueBean tab8 = new GluTabValueBean();
            tab8.setValue(tableBean.getAfterOneHourMinStandard());
            tab8.setReference(true);
            list.add(tab8);
            GluTabValueBean tab9 = new GluTabValueBean();
            tab9.setValue(tableBean.getAfterTwoHourAve());
            tab9.setState(tableBean.getAfterTwoHourAveState());
            list.add(tab9);
            GluTabValueBean tab10 = new GluTabValueBean();
            tab10.setValue(tableBean.getAfterTwoHourMax());
            tab10.setState(tableBean.getAfterTwoHourMaxState());
            list.add(tab10);
            GluTabValueBean tab11 = new GluTabValueBean();
            tab11.setValue(tableBean.getAfterTwoHourMin());
            tab11.setState(tableBean.getAfterTwoHourMinState());
            list.add(tab11);
            GluTabValueBean tab12 = new GluTabValueBean();
            tab12.setValue(tableBean.getAfterTwoHourStandard());
            tab12.setReference(true);
            list.add(tab12);
            return list;
        } else {
            return null;
        }
    }


}
