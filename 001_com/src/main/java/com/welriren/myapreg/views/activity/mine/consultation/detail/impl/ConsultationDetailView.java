/*
 * Receives the order loaded by ConsultationDetailPresenter; showResult is called only with a
 * non-null bean.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;

public interface ConsultationDetailView extends BaseView {

    void showResult(AdvisoryOrderDetailBean result);

}
