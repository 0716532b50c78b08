/*
 * Loads the data for the selected-diet screen: the dates in a month that have diet records, and
 * the image count of each meal on one date. Both requests use the member id from GreenDaoManager.
 * Each shows a dialog, hides it in both callbacks, shows errors as a toast and passes results
 * unchanged to UploadSelectedDietView.
 */
package com.welriren.myapreg.views.activity.diet.research.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.diet.research.bean.DietDateByMonthRequest;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgCountByDietDateResponse;

import java.util.List;

public class UploadSelectedDietPresenter extends BasePresenter<UploadSelectedDietView> {

    public UploadSelectedDietPresenter(UploadSelectedDietView mView) {
        this.mView = mView;
    }

    //获取当前月的日期数组
    public void getDietDateByMonth(String date) {
        mView.showDialog();
        DietDateByMonthRequest request = new DietDateByMonthRequest();
        // The member id is read from GreenDaoManager on every call rather than cached, so it
        // always follows the current member.
        request.setCustId(GreenDaoManager.findMemberId());
        request.setDietDate(date);

        // This query sends a request object, while the image-count query below sends the id and
        // date as separate arguments.
        getApi().getDietDateByMonth(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }

                    @Override
                    public void onNextT(List<String> dateResults) {
                        mView.hintDialog();
                        // The list of dates is passed on as received, without filtering or
                        // sorting.
                        mView.onDietDateByMonthResult(dateResults);
                    }
                });
    }

    /**
     * 根据日期获取各餐图片数量
     * @param date 饮食日期
     */
    public void getImgCountByDietDate(String date){
        mView.showDialog();
        // The member id is looked up again here, so this call does not depend on
        // getDietDateByMonth having run first.
        getApi().getImgCountByDietDate(GreenDaoManager.findMemberId(),date)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ImgCountByDietDateResponse>>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }

                    @Override
                    public void onNextT(List<ImgCountByDietDateResponse> imgCountByDietDateResponses) {
                        mView.hintDialog();
                        mView.onImgCountByDietDateResult(imgCountByDietDateResponses);
                    }
                });
    }
}
