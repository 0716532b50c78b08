/*
 * Presenter for the course list screen; it declares nothing beyond a constructor.
 */
package com.welriren.myapreg.views.fragment.home.health.course.mine.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.views.fragment.home.health.course.mine.view.MyCourseView;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {
    public MyCoursePresenter(MyCourseView myCourseView) {
        // Keeps the view in the inherited mView.
        this.mView=myCourseView;
    }
}
