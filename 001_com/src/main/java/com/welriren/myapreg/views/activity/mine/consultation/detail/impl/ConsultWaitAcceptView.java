/*
 * Callback contract for ConsultWaitAcceptPresenter, which hides the dialog before calling any of
 * these methods.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;

// 待接单，咨询中
public interface ConsultWaitAcceptView extends BaseView {

    //订单详情
    void showResult(OrderDetailAndMsgBean orderDetailAndMsgBean);

    //订单基本数据
    void basicData(AdvisoryOrderDetailBean result);

    /**
     * Called only when getOrderDetailAndMsg fails, after the error toast.
     */
    void onLoadFailed();
}
