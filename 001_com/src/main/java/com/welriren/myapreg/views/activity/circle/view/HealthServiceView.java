/*
 * Health consultation screen contract: paged loading through IPagerView, plus onSuccess, which
 * receives a whole HealthServiceResultBean at once.
 */
package com.welriren.myapreg.views.activity.circle.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.bean.circle.HealthServiceResultBean;

/**
 * 健康咨询
 * @接口名: HealthServiceView
 */
public interface HealthServiceView extends BaseView, IPagerView {
    void onSuccess(HealthServiceResultBean healthServiceResultBean);
}
