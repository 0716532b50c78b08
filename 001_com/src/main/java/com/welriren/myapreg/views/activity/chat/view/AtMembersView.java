/*
 * Marker view interface for the at-members screen, adding nothing to BaseView.
 */
package com.welriren.myapreg.views.activity.chat.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface AtMembersView extends BaseView {
}
