/*
 * Combines BaseView and IPagerView into one view type, adding no methods.
 */
package com.welriren.myapreg.views.activity.mine.manager.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface HealthManagerView extends BaseView, IPagerView {

}
