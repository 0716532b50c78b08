/*
 * Presenter for the section screen that only stores the given view in the inherited mView field
 * and adds no behaviour.
 */
package com.welriren.myapreg.views.fragment.find.consult.section;

import com.welriren.myapreg.app.base.presenter.BasePresenter;

public class ConsultationSectionPresenter extends BasePresenter<ConsultationSectionView> {
    public ConsultationSectionPresenter(ConsultationSectionView mView) {
        this.mView = mView;
    }
}
