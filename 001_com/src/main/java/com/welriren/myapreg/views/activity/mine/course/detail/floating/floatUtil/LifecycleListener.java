/*
 * Callbacks for show, hide and post-hide events.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil;

@SuppressWarnings("WeakerAccess")
interface LifecycleListener {
    void onShow();

    void onPostHide();

    void onHide();
}
