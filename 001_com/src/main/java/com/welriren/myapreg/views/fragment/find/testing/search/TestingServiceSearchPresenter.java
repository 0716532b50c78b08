/*
 * Presenter that only stores the given TestingServiceSearchView in the base class's mView field
 * and sends no requests.
 */
package com.welriren.myapreg.views.fragment.find.testing.search;

import com.welriren.myapreg.app.base.presenter.BasePresenter;

public class TestingServiceSearchPresenter extends BasePresenter<TestingServiceSearchView> {

    public TestingServiceSearchPresenter(TestingServiceSearchView mView) {
        super();
        this.mView = mView;
    }


}
