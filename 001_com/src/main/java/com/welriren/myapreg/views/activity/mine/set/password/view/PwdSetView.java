/*
 * Screen contract for password setting: exposes the entered fields, the has-password flag, and
 * logout.
 */
package com.welriren.myapreg.views.activity.mine.set.password.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface PwdSetView extends BaseView {
    boolean isHavePWS();
    void onCheckSuccess();
    String getPhone();
    String getOldP();
    String getNewP();
    String getSureP();
    void logout();
}
