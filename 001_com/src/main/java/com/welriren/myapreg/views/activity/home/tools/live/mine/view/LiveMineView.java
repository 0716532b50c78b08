/*
 * Base view plus the paging callbacks LiveMinePresenter reports results through.
 */
package com.welriren.myapreg.views.activity.home.tools.live.mine.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface LiveMineView extends BaseView, IPagerView {
}
