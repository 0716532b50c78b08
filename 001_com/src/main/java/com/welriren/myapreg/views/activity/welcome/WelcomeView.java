/*
 * View contract for the splash screen, adding the finish callback the presenter uses.
 */
package com.welriren.myapreg.views.activity.welcome;

import com.welriren.myapreg.app.base.view.BaseView;

public interface WelcomeView extends BaseView {

    /**
     * 界面结束
     */
    void welcomeFinish();


}
