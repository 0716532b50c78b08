/*
 * Joins the base view and the paged-list callbacks that MyTestingPresenter calls, and declares
 * nothing of its own.
 */
package com.welriren.myapreg.views.activity.mine.testing;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface MyTestingView extends BaseView, IPagerView {
}
