/*
 * Sends a BirthRequest to the API, through addBirth in save and updateBirth in update, and passes
 * the Boolean reply to the BirthView. Both methods build the same chain. The API call is composed
 * with RxUtil.rxSchedulerHelper() and the view's bindToLife(), then subscribed with a
 * BaseSubscriber, and only after that is the view's dialog shown. Each callback hides the dialog
 * again.
 */
package com.welriren.myapreg.views.activity.mine.fetation.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.fetation.bean.BirthRequest;
import com.welriren.myapreg.views.activity.mine.fetation.view.BirthView;

public class BirthPresenter extends BasePresenter<BirthView> {
    /**
     * Stores the view in the inherited mView field, which every callback and dialog call below
     * reads, so it must be set before save or update runs.
     */
    public BirthPresenter(BirthView mView) {
        this.mView = mView;
    }

    public void save(BirthRequest request){
        getApi().addBirth(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean aBoolean) {
                        mView.onSuccess(aBoolean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // On failure the dialog is hidden before onError, and msg is also shown as
                        // a toast, so the view does not have to display it itself.
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    /**
     * Same flow as save except for the updateBirth call, so from the onSuccess callback alone the
     * view cannot tell which request ran.
     */
    public void update(BirthRequest request){
        getApi().updateBirth(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean aBoolean) {
                        mView.onSuccess(aBoolean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }
}
