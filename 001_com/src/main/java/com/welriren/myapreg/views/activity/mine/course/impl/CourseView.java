/*
 * Joins the base view and paging view contracts whose methods CoursePresenter calls.
 */
package com.welriren.myapreg.views.activity.mine.course.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface CourseView extends BaseView, IPagerView {
}
