/*
 * Joins the base and paged-list view callbacks that PurchasedServicePresenter calls, and adds none
 * of its own.
 */
package com.welriren.myapreg.views.activity.mine.service.purchased.presenter;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface PurchasedServiceView extends BaseView, IPagerView {

}
