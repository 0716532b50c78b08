/*
 * Callback contract that a share-course screen implements to receive the loaded page data on
 * success.
 */
package com.welriren.myapreg.views.activity.courseshare.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.courseshare.bean.CourseShareResponse;

public interface ShareCourseView extends BaseView {

    void onGetPageInfoSuccess(CourseShareResponse data);
}
