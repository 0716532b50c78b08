/*
 * Callbacks through which FetationPresenter reports a save or update result.
 */
package com.welriren.myapreg.views.activity.mine.fetation.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface FetationView extends BaseView {
    void onSuccess(Boolean success);
    @Override
    void onError(String msg);
}
