/*
 * Adds nothing of its own, so the live lecture screen only needs the BaseView and IPagerView
 * callbacks that LivePresenter calls.
 */
package com.welriren.myapreg.views.activity.circle.recommend.live.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface LiveView extends BaseView ,IPagerView {
}
