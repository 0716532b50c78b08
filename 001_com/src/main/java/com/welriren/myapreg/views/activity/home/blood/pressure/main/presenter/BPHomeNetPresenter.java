/*
 * Sends the three queries of the blood-pressure home screen and hands each result back to
 * BloodPressureFirstPageActivity. The queries are recorded days by month, records for one day, and
 * chart points for a year. Each request shows the activity's loading indicator and hides it first
 * on both success and error; errors are only toasted. The member id is looked up from the local
 * database at each call, not kept.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.main.presenter;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.pressure.main.BloodPressureFirstPageActivity;
import com.welriren.myapreg.views.bean.home.blood.CalendarBean;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPMeasureByDayBean;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;

import java.util.List;

/**
 * 血压首页网络请求：日历、某日记录、全年折线，均按本地数据库的成员 id 查询
 */
public class BPHomeNetPresenter {

    /**
     * The only collaborator; every result and the loading indicator go through this activity.
     */
    private BloodPressureFirstPageActivity activity;

    public BPHomeNetPresenter(BloodPressureFirstPageActivity activity) {
        this.activity = activity;
    }

    //按月查询有记录的日期
    public void getBPCalendar(String month) {
        activity.showLoading();
        // The month string is sent as given, so its format is set by the caller.
        new RetrofitHelper().getMntApi()
                .getBPCalendar(GreenDaoManager.findMemberId(), month)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<CalendarBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(e);
                    }

                    @Override
                    public void onNextT(List<CalendarBean> list) {
                        activity.dismissLoading();
                        // A null list is dropped, so calendarBPResponse is not called and the
                        // calendar keeps what it showed before.
                        if (list == null) {
                            return;
                        }
                        activity.calendarBPResponse(list);
                    }
                });
    }

    //按日查询血压记录
    public void getBPMeasureByDay(String day) {
        activity.showLoading();
        new RetrofitHelper().getMntApi()
                .getBPMeasureByDay(GreenDaoManager.findMemberId(), day)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<BPMeasureByDayBean>() {
                    @Override
                    public void onErrorT(String e) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(e);
                    }

                    @Override
                    public void onNextT(BPMeasureByDayBean bean) {
                        activity.dismissLoading();
                        // A null day result is dropped in the same way, and measureBPResponse is
                        // not called.
                        if (bean == null) {
                            return;
                        }
                        activity.measureBPResponse(bean);
                    }
                });
    }

    //按年查询折线数据
    public void getBPLineChartData(String year) {
        activity.showLoading();
        new RetrofitHelper().getMntApi()
                .getBPLineChartData(GreenDaoManager.findMemberId(), year)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<BPRecordBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(e);
                    }

                    @Override
                    public void onNextT(List<BPRecordBean> list) {
                        activity.dismissLoading();
                        // Unlike the other two queries, the list is passed on unchecked, so
                        // lineChartBPResponse must accept null.
                        activity.lineChartBPResponse(list);
                    }
                });
    }
}
