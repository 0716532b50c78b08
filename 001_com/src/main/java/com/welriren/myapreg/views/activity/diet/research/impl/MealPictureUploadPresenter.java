/*
 * Runs the two network calls of the meal-photo screen: loading one meal's images and saving a diet
 * record. Each call shows a dialog and runs the API observable through RxUtil's scheduler helper
 * and the view's bindToLife. The dialog is hidden in both the error and the success callback. An
 * error is shown as a toast; a success is passed to the matching view callback.
 */
package com.welriren.myapreg.views.activity.diet.research.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.diet.research.bean.DietaryRequest;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgUrlByDietDateResponse;

public class MealPictureUploadPresenter extends BasePresenter<IMealPictureUploadView> {

    public MealPictureUploadPresenter(IMealPictureUploadView mView) {
        // mView is the field inherited from BasePresenter; every callback below goes through it.
        this.mView = mView;
    }

    /**
     * 获取图片
     * @param dietDate 饮食日期
     * @param dietTimeInterval 用餐编号
     */
    public void getImgUrlByDietDate(String custId, String dietDate,String dietTimeInterval) {
        // Each request pairs this showDialog with one hintDialog, whether the call fails or
        // succeeds.
        mView.showDialog();
        getApi().getImgUrlByDietDate(custId,dietDate,dietTimeInterval)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<ImgUrlByDietDateResponse>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        // Errors reach the user only as a toast; the view gets no failure
                        // callback.
                        ToastUtil.showMessage(error);
                    }

                    @Override
                    public void onNextT(ImgUrlByDietDateResponse imgUrlByDietDateResponse) {
                        mView.hintDialog();
                        mView.onImgUrlLoaded(imgUrlByDietDateResponse);
                    }
                });
    }

    //创建或修改饮食记录
    public void batchEditDietary(DietaryRequest dietaryRequest) {
        mView.showDialog();
        getApi().batchEditDietary(dietaryRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }

                    @Override
                    public void onNextT(Boolean aBoolean) {
                        mView.hintDialog();
                        mView.onDietaryCreateModifySuccess();
                    }
                });
    }
}
