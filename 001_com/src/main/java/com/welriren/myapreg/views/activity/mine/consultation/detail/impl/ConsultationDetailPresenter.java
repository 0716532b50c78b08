/*
 * Fetches one consultation order by its code and hands it to ConsultationDetailView, showing the
 * view's dialog while the request runs and hiding it on success or error.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;

public class ConsultationDetailPresenter extends BasePresenter<ConsultationDetailView> {

    public ConsultationDetailPresenter(ConsultationDetailView mView) {
        this.mView = mView;
    }

    public void getOrderDetail(String orderCode) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getOrderDetail(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<AdvisoryOrderDetailBean>() {

                    @Override
                    public void onNextT(AdvisoryOrderDetailBean bean) {
                        mView.hintDialog();
                        // A null bean is dropped after the dialog is hidden, so showResult never
                        // receives null.
                        if (bean == null) {
                            return;
                        }
                        mView.showResult(bean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        // Failure only hides the dialog and toasts the message; the view gets no
                        // callback, so it keeps whatever it showed before.
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }
}
