/*
 * Sends a FetationRequest to the API, through addFetation on save and updateFetation on update,
 * and hands the Boolean reply to the FetationView. Each method composes the call with
 * RxUtil.rxSchedulerHelper() and the view's bindToLife(), subscribes a BaseSubscriber, and only
 * then shows the view's dialog. Whichever callback fires hides that dialog again.
 */
package com.welriren.myapreg.views.activity.mine.fetation.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRequest;
import com.welriren.myapreg.views.activity.mine.fetation.view.FetationView;

public class FetationPresenter extends BasePresenter<FetationView> {
    /**
     * The view goes into the inherited mView field, which the callbacks and the dialog calls all
     * read, so it has to be set before either request starts.
     */
    public FetationPresenter(FetationView mView) {
        this.mView = mView;
    }

    public void save(FetationRequest request){
        getApi().addFetation(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean aBoolean) {
                        // On success the view gets the result first and the dialog is hidden
                        // afterwards.
                        mView.onSuccess(aBoolean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // On failure the dialog is hidden, the view gets the message, and the same
                        // text is also shown as a toast.
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    public void update(FetationRequest request){
        getApi().updateFetation(request)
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
