/*
 * Presenter for the pregnancy-state selection screen; it only stores its view and sends no
 * requests.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.FetationSelectView;

public class FetationSelectPresenter extends BasePresenter<FetationSelectView> {

    public FetationSelectPresenter(FetationSelectView mView) {
        this.mView = mView;
    }
}
