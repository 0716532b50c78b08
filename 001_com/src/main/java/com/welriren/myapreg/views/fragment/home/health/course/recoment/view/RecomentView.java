/*
 * Empty view contract; every member comes from BaseView.
 */
package com.welriren.myapreg.views.fragment.home.health.course.recoment.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface RecomentView extends BaseView {
}
