/*
 * Loads a consultation order for the waiting-to-accept screen in one of two ways and pushes the
 * result into ConsultWaitAcceptView. Each method shows the view's dialog, builds a call from a new
 * RetrofitHelper, and passes it through RxUtil's scheduler helper and the view's bindToLife
 * transformer. Both the success and the error callback hide the dialog before handing anything to
 * the view. Errors are shown as a toast.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;

/**
 *
 * @note 待接单
 */

public class ConsultWaitAcceptPresenter extends BasePresenter<ConsultWaitAcceptView> {

    public ConsultWaitAcceptPresenter(ConsultWaitAcceptView mView) {
        this.mView = mView;
    }

    /**
     * On error the view still gets basicData, but with null, so basicData must accept null; a null
     * success bean is also passed on unchanged.
     */
    public void getOrderDetail(String orderCode){
        mView.showDialog();
        new RetrofitHelper().getMntApi().getOrderDetail(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<AdvisoryOrderDetailBean>() {

                    @Override
                    public void onNextT(AdvisoryOrderDetailBean bean) {
                        mView.hintDialog();
                        mView.basicData(bean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                        mView.basicData(null);
                    }
                });

    }

    public void getOrderDetailAndMsg(String custId, String orderId,String doctorId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getOrderDetailAndMsg(custId, orderId,doctorId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<OrderDetailAndMsgBean>() {

                    @Override
                    public void onNextT(OrderDetailAndMsgBean bean) {
                        mView.hintDialog();
                        // A null bean only hides the dialog: neither showResult nor onLoadFailed
                        // is called, so the screen is left as it was.
                        if(bean==null){
                            return;
                        }
                        mView.showResult(bean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                        mView.onLoadFailed();
                    }
                });
    }
}
