/*
 * Marker view joining BaseView and IPagerView for the doctor list screen.
 */
package com.welriren.myapreg.views.activity.home.message.warn.main.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface ToldMsgView extends BaseView,IPagerView {

}
