/*
 * Callback the appraise screen implements to learn whether a comment was published.
 */
package com.welriren.myapreg.views.activity.mine.course.appraise.impl;

import com.welriren.myapreg.app.base.view.BaseView;

public interface CourseAppraiseView extends BaseView {

    void commentResult(boolean b);

}
