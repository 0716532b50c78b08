/*
 * Presenter for the recommended-course screen; it declares nothing beyond a constructor.
 */
package com.welriren.myapreg.views.fragment.home.health.course.recoment.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.views.fragment.home.health.course.recoment.view.RecomentView;

public class RecomentPresenter extends BasePresenter<RecomentView> {
    public RecomentPresenter(RecomentView recomentView) {
        // Keeps the view in the inherited mView.
        this.mView=recomentView;
    }
}
