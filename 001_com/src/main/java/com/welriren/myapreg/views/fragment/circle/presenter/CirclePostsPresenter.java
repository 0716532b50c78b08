/*
 * Fetches one page of ten posts for a customer and reports the outcome to the view. getData
 * subscribes with the scheduler and lifecycle transformers. On success the page goes to onSuccess;
 * on failure the message goes to the view's onError instead of a toast. No dialog is shown here,
 * yet both callbacks call hintDialog, so the view has to accept hiding a dialog that is not open.
 */
package com.welriren.myapreg.views.fragment.circle.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.view.CirclePostsView;

public class CirclePostsPresenter extends BasePresenter<CirclePostsView> {

    public CirclePostsPresenter(CirclePostsView mView) {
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
                        mView.onError(errorMsg);
                    }
                });
    }

}
