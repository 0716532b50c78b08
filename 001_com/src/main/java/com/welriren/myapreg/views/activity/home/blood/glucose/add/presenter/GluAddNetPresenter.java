/*
 * Runs three server requests for the activity: fetching a record by id, saving a record, and
 * fetching standard data for a given time. Each one shows the activity's loading indicator, builds
 * the call through RetrofitHelper, applies the shared scheduler transformer and the activity's
 * bindToLife transformer, then subscribes with a BaseSubscriber. Both outcomes dismiss the loading
 * indicator. An error is shown as a toast, and a non-null response goes to the matching activity
 * method.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add.presenter;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluRecordBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluStandardBean;

/**
 * 功能:血糖新增网络请求类
 **/
public class GluAddNetPresenter {

    private BSAddActivity activity;

    public GluAddNetPresenter(BSAddActivity activity) {
        this.activity = activity;
    }

    /**请求记录详情*/
    public void getGluRecord(String recordId){
        // Loading is shown before the request and dismissed in both the error and the result
        // callback, so each finished request hides it once.
        activity.showLoading();
        new RetrofitHelper()
                .getMntApi()
                .getGluRecord(recordId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluRecordBean>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(errorMsg);
                    }

                    @Override
                    public void onNextT(GluRecordBean response) {
                        activity.dismissLoading();
                        // A null response hides the loading indicator but leaves the screen
                        // unchanged and shows no message.
                        if (response == null)return;
                        activity.setData(response);
                    }
                });

    }

    /**请求设置记录*/
    public void setGluRecord(GluRecordBean bean){
        activity.showLoading();
        new RetrofitHelper()
                .getMntApi()
                .setGluRecord(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluRecordBean>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(errorMsg);
                    }

                    @Override
                    public void onNextT(GluRecordBean response) {
                        activity.dismissLoading();
                        if (response == null)return;
                        // The activity receives the record returned by the server, not the one
                        // that was sent.
                        activity.saveDataResponse(response);
                    }
                });

    }

    public void getGluStandardByTime(String time){
        activity.showLoading();
        new RetrofitHelper()
                .getMntApi()
                .getGluStandardByTime(GreenDaoManager.findMemberId(),time)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<GluStandardBean>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(errorMsg);
                    }

                    @Override
                    public void onNextT(GluStandardBean response) {
                        activity.dismissLoading();
                        if (response == null)return;
                        activity.getWellResponse(response);
                    }
                });
    }
}
