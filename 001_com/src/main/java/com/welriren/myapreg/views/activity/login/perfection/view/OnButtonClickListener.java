/*
 * No-argument callback that the step views run for taps on rows and next-step buttons.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

public interface OnButtonClickListener {

    void onClick();
}
