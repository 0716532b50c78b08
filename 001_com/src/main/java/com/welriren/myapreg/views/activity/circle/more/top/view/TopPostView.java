/*
 * View contract joining BaseView and IPagerView, adding nothing of its own.
 */
package com.welriren.myapreg.views.activity.circle.more.top.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface TopPostView extends BaseView, IPagerView {
}
