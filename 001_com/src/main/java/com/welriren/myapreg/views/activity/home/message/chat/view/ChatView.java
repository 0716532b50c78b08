/*
 * Chat screen view contract adding nothing beyond the base view interface.
 */
package com.welriren.myapreg.views.activity.home.message.chat.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface ChatView extends BaseView {

}
