/*
 * Base for presenters, holding the attached view and one shared container for Rx subscriptions;
 * getApi builds the network API on request.
 */
package com.welriren.myapreg.app.base.presenter;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.net.MntApi;
import com.welriren.myapreg.app.net.RetrofitHelper;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends BaseView> {

    protected CompositeDisposable disposable = new CompositeDisposable();

    public V mView;

    protected MntApi getApi() {
        // Creates a new RetrofitHelper on each call.
        return new RetrofitHelper().getMntApi();
    }

    public void detach() {
        mView = null;
    }

}
