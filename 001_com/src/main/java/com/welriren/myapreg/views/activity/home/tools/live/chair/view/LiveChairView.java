/*
 * Callbacks a presenter uses to fill the live-course screen: header data through setTopView, plus
 * the inherited paging and dialog callbacks.
 */
package com.welriren.myapreg.views.activity.home.tools.live.chair.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.bean.home.tools.live.LiveHomeVoBean;

public interface LiveChairView extends BaseView, IPagerView {
	void setTopView(LiveHomeVoBean data);
	void setNoDataView(boolean isNoData);
}
