/*
 * Sends blood glucose readings from continuous monitoring to the server and fetches the data the
 * monitoring page displays: which days of a month have data, and one day's statistics table and
 * curve. It also unbinds the device once monitoring ends. Each public method starts one Retrofit
 * call that runs through RxUtil's schedulers and is bound to the activity's lifecycle with
 * bindToLife. Every result, error toast and view update goes back through DeviceMonitorActivity,
 * so the presenter holds no data of its own. After a successful upload, the cached upload index is
 * advanced and the day's curve is reloaded.
 */
package com.welriren.myapreg.views.activity.mine.device.everyday.presenter;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceRequest;
import com.welriren.myapreg.views.activity.mine.device.everyday.DeviceMonitorActivity;
import com.welriren.myapreg.views.bean.device.DataModelBean;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 动态血糖监测的网络请求：上传换算后的血糖、日历红点、当天统计表和曲线、结束监测后删除设备
 */
public class DeviceMonitorDataPresenter {

    /**
     * The only receiver of results, and also the source of the device count and today's text that
     * saveData reads.
     */
    private DeviceMonitorActivity activity;
    private Context context;

    public DeviceMonitorDataPresenter(DeviceMonitorActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 上传血糖；成功后记下已上传到的数据序号（设备数据总数），下一轮只取新数据，然后刷新当天曲线
     */
    public void saveData(DataModelBean dataModel) {
        // The upload itself and the chart refresh that follows are both triggered from here, so
        // callers do not reload the curve themselves.
        new RetrofitHelper().getMntApi().setGluDynamic(dataModel)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.showToastMsg(msg);
                    }

                    @Override
                    public void onNextT(Boolean ok) {
                        // Only a true reply moves the index forward. On an error, false or null
                        // the old index stays, so the next round takes the same readings again.
                        // For example, with 120 readings on the device and a true reply, the cache
                        // holds "120".
                        if (ok != null && ok) {
                            CacheManager.getInstance("blood_glucose_last_subscript")
                                    .save("blood_glucose_last_subscript", String.valueOf(activity.getAllCountBloodBluetooth()));
                        }
                        // Runs on every reply, including false, with the current year-month and
                        // the day text the activity is showing.
                        activity.getChartData(DateUtil.getStringByDate(new Date(), "yyyy-MM"), activity.getNowDayText());
                    }
                });
    }

    /**
     * 当月有监测数据的日期（日历红点）
     */
    public void getBloodGlucoseHaveDataDay(String userID, String month) {
        new RetrofitHelper().getMntApi().getGluMonitorByDate(userID, month)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.showToastMsg(msg);
                    }

                    @Override
                    public void onNextT(List<String> days) {
                        // A null or empty list returns before the calendar is touched, so dots
                        // already drawn stay as they were.
                        if (days != null && days.size() > 0) {
                            activity.setCalendarDotView(days);
                        }
                    }
                });
    }

    /**
     * 某天的统计表和血糖曲线
     */
    public void getBloodGlucoseStatistics(String userID, String day) {
        new RetrofitHelper().getMntApi().getGluLineChartMonitor(userID, day)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluLineChartBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.showToastMsg(msg);
                    }

                    @Override
                    public void onNextT(GluLineChartBean bean) {
                        // With no data for the day, both the table and the curve are cleared
                        // rather than keeping the previous day's values.
                        if (bean == null) {
                            activity.clearChartView();
                            return;
                        }
                        // setTabData returns early when the table is null, so the curve is still
                        // drawn when only the point list comes back.
                        setTabData(bean.getDiaryBloodSugarDynamicTable());
                        setLineChartData(bean);
                    }
                });
    }

    /**
     * 删除设备（结束监测后），成功后进入监测报告
     */
    public void deleteCusDevice(String userID, String deviceId) {
        DeviceRequest request = new DeviceRequest();
        request.setCustId(userID);
        request.setDeviceId(deviceId);
        new RetrofitHelper().getMntApi().deleteMyDevice(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoading();
                        activity.showToastMsg(msg);
                    }

                    @Override
                    public void onNextT(Boolean ok) {
                        activity.dismissLoading();
                        activity.goNextPage();
                    }
                });
    }

    /**
     * 统计表按 getTabTextView 的顺序：餐前半小时、餐后1小时、餐后2小时，各为平均、最高、最低、参考值
     */
    private void setTabData(GluLineChartBean.DiaryBloodSugarDynamicTableBean t) {
        if (t == null) {
            return;
        }
        // Twelve cells in three groups of four, ordered average, max, min, reference. Index i
        // lands in group i / 4 and column i % 4; for example, i = 6 is the minimum one hour after
        // a meal.
        String[] values = {t.getBeforeHalfHourAve(), t.getBeforeHalfHourMax(), t.getBeforeHalfHourMin(), t.getBeforeHalfHourStandard(),
                t.getAfterOneHourAve(), t.getAfterOneHourMax(), t.getAfterOneHourMin(), t.getAfterOneHourMinStandard(),
                t.getAfterTwoHourAve(), t.getAfterTwoHourMax(), t.getAfterTwoHourMin(), t.getAfterTwoHourStandard()};
        // The reference slots hold null, which is never read because the colour choice tests i % 4
        // == 3 first.
        String[] states = {t.getBeforeHalfHourAveState(), t.getBeforeHalfHourMaxState(), t.getBeforeHalfHourMinState(), null,
                t.getAfterOneHourAveState(), t.getAfterOneHourMaxState(), t.getAfterOneHourMinState(), null,
                t.getAfterTwoHourAveState(), t.getAfterTwoHourMaxState(), t.getAfterTwoHourMinState(), null};
        List<TextView> tv = activity.getTabTextView();
        // The loop follows the activity's views, so getTabTextView must return at most twelve
        // views in the same order as the two arrays.
        for (int i = 0; i < tv.size(); i++) {
            // An empty string or "-" counts as no value; for example "", null and "-" all show "-"
            // in grey, while "7.1" with state "1" shows in green.
            boolean has = values[i] != null && values[i].length() > 0 && !values[i].equals("-");
            tv.get(i).setText(has ? values[i] : "-");
            // 参考值列固定颜色；正常（"1"）绿色，异常红色，无值灰色
            int color = i % 4 == 3 ? R.color.colorText10 : !has ? R.color.colorText66 : "1".equals(states[i]) ? R.color.color4fc771 : R.color.colorFF3300;
            tv.get(i).setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * 曲线：横坐标为一天中的分钟数
     */
    private void setLineChartData(GluLineChartBean bean) {
        ArrayList<Entry> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (bean.getBloodGlucoseDataList() != null) {
            for (GluLineChartBean.BloodGlucoseDataListBean point : bean.getBloodGlucoseDataList()) {
                // A point missing its value or its time, or whose time has no colon, is dropped
                // instead of being plotted at a default position.
                if (point.getSugarValue() == null || point.getSugarTime() == null || !point.getSugarTime().contains(":")) {
                    continue;
                }
                // The x value comes from DateUtil.getMinutes on the time text and the y value is
                // the reading parsed as a float.
                values.add(new Entry(DateUtil.getMinutes(point.getSugarTime()), Float.parseFloat(point.getSugarValue())));
                // One colour resource id per kept point, so colors always has the same length as
                // values.
                colors.add(R.color.color8DA3AE);
            }
        }
        // Called even when no points survive, so the chart receives empty lists together with the
        // meal times as given.
        activity.setLineChartDataView(values, colors, bean.getMealTimeList());
    }
}
