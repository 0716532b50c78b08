/*
 * Base view plus the paging callbacks PlayPresenter reports results through.
 */
package com.welriren.myapreg.views.activity.home.tools.play.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface PlayView extends BaseView, IPagerView {
}
