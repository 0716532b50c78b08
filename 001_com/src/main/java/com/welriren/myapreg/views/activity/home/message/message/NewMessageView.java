/*
 * Contract for the message screen that joins the base view and the paging view interfaces.
 */
package com.welriren.myapreg.views.activity.home.message.message;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.MntPagerView;

public interface NewMessageView extends BaseView, MntPagerView {
}
