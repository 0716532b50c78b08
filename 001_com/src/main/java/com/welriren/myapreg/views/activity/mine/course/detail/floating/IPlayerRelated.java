/*
 * Shared contract for the floating audio and video views.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating;

public interface IPlayerRelated {
    void startPlayer();
    void onIconClicked();
}
