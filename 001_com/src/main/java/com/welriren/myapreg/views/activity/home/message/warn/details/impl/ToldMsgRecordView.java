/*
 * Marker view joining BaseView and IPagerView, declaring nothing of its own.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface ToldMsgRecordView extends BaseView,IPagerView {
}
