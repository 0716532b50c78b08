/*
 * Loads one page of ten posts for a customer and passes it to the view. getData builds the
 * request, applies the scheduler and lifecycle transformers, and subscribes. A result goes to
 * onSuccess before the dialog is hidden. An error hides the dialog and toasts the message.
 */
package com.welriren.myapreg.views.fragment.circle.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.view.CircleMainView;

public class CircleMainPresenter extends BasePresenter<CircleMainView> {

    public CircleMainPresenter(CircleMainView mView) {
        this.mView = mView;
    }

    public void getData(String customerId, int pageIndex) {
        getApi().getAllPosts(customerId, pageIndex, "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> postBean) {
                        mView.onSuccess(postBean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(errorMsg);
                    }
                });
        // The dialog is shown only after the subscription is made, so the hintDialog call in
        // either callback is expected to arrive later than this line.
        mView.showDialog();
    }

}
