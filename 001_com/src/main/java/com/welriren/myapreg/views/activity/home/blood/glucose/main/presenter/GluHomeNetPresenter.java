/*
 * Fetches the three kinds of server data shown on the glucose home page for one measure date: the
 * readings for that day, the line-chart series and the calendar of recorded dates. Each method
 * follows the same order. It shows the activity's loading indicator and queries the monitoring API
 * with the member id stored by GreenDaoManager. It then applies RxUtil's scheduler transform and
 * binds the request to the activity's lifecycle. On success it dismisses the indicator and passes
 * the result to one activity callback; on failure it shows the error as a toast. A null result, or
 * an empty calendar list, is dropped after the indicator is dismissed, so the screen is left
 * unchanged.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.main.presenter;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.main.BloodSugarFirstPageActivity;
import com.welriren.myapreg.views.bean.home.blood.CalendarBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluChartBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluMeasureByDayBean;

import java.util.List;

public class GluHomeNetPresenter {

    /**
     * The activity is used both as the target of the result callbacks and as the lifecycle source
     * for bindToLife, which ties each request to the activity's lifecycle.
     */
    private BloodSugarFirstPageActivity activity;

    public GluHomeNetPresenter(BloodSugarFirstPageActivity activity) {
        this.activity = activity;
    }

    //按日查询血糖测量数据接口
    public void getGluMeasureByDay(String measureDate) {
        activity.showLoading();
        // A new RetrofitHelper is created for every request, so the three requests share no client
        // state held here.
        new RetrofitHelper().getMntApi()
                .getGluMeasureByDay(GreenDaoManager.findMemberId(), measureDate)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluMeasureByDayBean>() {
                    @Override
                    public void onErrorT(String e) {
                        // The indicator is dismissed before the message is shown, so a failed
                        // request does not leave the loading state on screen.
                        activity.dismissLoading();
                        ToastUtil.showMessage(e);
                    }

                    @Override
                    public void onNextT(GluMeasureByDayBean bean) {
                        activity.dismissLoading();
                        // When the response has no data, the indicator still closes but
                        // changeAllText is not called, so the day's fields keep their previous
                        // text.
                        if (bean == null) {
                            return;
                        }
                        activity.changeAllText(bean);
                    }
                });
    }

    //获取折线图接口
    public void getGluLineChartData(String measureDate) {
        activity.showLoading();
        new RetrofitHelper().getMntApi()
                .getGluLineChartData(GreenDaoManager.findMemberId(), measureDate)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluChartBean>() {
                    @Override
                    public void onErrorT(String e) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(e);
                    }

                    @Override
                    public void onNextT(GluChartBean bean) {
                        activity.dismissLoading();
                        // A null chart response never reaches getLineChartDataResponse, so the
                        // chart keeps whatever it last drew.
                        if (bean == null) {
                            return;
                        }
                        activity.getLineChartDataResponse(bean);
                    }
                });
    }

    //获取日历接口
    public void getGluCalendar(String measureDate) {
        activity.showLoading();
        new RetrofitHelper().getMntApi()
                .getGluCalendar(GreenDaoManager.findMemberId(), measureDate)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<CalendarBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(e);
                    }

                    @Override
                    public void onNextT(List<CalendarBean> bean) {
                        activity.dismissLoading();
                        // Empty lists are filtered out as well, so getHistoryDateResponse only
                        // ever receives a non-empty calendar list.
                        if (bean == null || bean.size() == 0) {
                            return;
                        }
                        activity.getHistoryDateResponse(bean);
                    }
                });
    }
}
