/*
 * Sends a publish-comment request to the network API and hands the server's boolean answer to the
 * view, or shows a toast message on error. The request runs on the schedulers set by RxUtil and is
 * tied to the view's lifecycle through bindToLife.
 */
package com.welriren.myapreg.views.activity.mine.course.appraise.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;

public class CourseAppraisePresenter extends BasePresenter<CourseAppraiseView> {

    public CourseAppraisePresenter(CourseAppraiseView mView) {
        this.mView = mView;
    }

    /**
     * A new RetrofitHelper is built on every call, and the outcome reaches the view only through
     * commentResult.
     */
    public void publishComment(PublishCommentRequest req) {
        RetrofitHelper rh = new RetrofitHelper();
        rh.getMntApi().publishComment(req)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String msg) {
                        // On failure commentResult is never called, so the toast is the only
                        // feedback the screen gets.
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(Boolean b) {
                        mView.commentResult(b);
                    }
                });
    }
}
