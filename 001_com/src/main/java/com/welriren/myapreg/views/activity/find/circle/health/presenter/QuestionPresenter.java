/*
 * Loads a community's health questions page by page and sends like or unlike requests for a post,
 * reporting each outcome to a QuestionView. Every call shows the view's dialog and builds a
 * request through RetrofitHelper. It applies RxUtil's scheduler helper and the view's bindToLife,
 * then hides the dialog in whichever BaseSubscriber callback fires. Page results go to the view's
 * pager callbacks. Like results go to disposeSuccess together with the list position the caller
 * passed in, so the view can update that row.
 */
package com.welriren.myapreg.views.activity.find.circle.health.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.health.view.QuestionView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.bean.find.health.GetHealthQuestionBean;

/**
 * The view is stored in the mView field inherited from BasePresenter, which every request method
 * below uses.
 */
public class QuestionPresenter extends BasePresenter<QuestionView> {
    public QuestionPresenter(QuestionView mView) {
        this.mView = mView;
    }

    /**
     * The page number is sent as a string with a fixed page size of "10"; customId and communityId
     * are passed through unchanged.
     */
    public void getHealthQuestion(String customId, String communityId, int page) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getHealthQuestion(customId, communityId, String.valueOf(page), "10")
                .compose(RxUtil.<PagerBean<GetHealthQuestionBean>>rxSchedulerHelper())
                .compose(mView.<PagerBean<GetHealthQuestionBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<GetHealthQuestionBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetHealthQuestionBean> data) {
                        // The dialog is hidden first on both paths, so it is closed whether the
                        // page arrives or the request fails.
                        mView.hintDialog();
                        mView.onPagerLoadResult(data);
                    }

                    @Override
                    public void onErrorT(String Message) {
                        mView.hintDialog();
                        // The error goes to the pager callback as well as to a toast, so the view
                        // learns that this page load ended.
                        mView.onPagerLoadError(Message);
                        ToastUtil.showMessage(Message);
                    }
                });
    }

    /**
     * The position is never sent to the server; it is captured here and handed back in
     * disposeSuccess to identify the list item.
     */
    public void postsLike(final String postsId, final int position) {
        mView.showDialog();
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(postsId);
        // The customer id is read from the GreenDaoManager session at call time, and the post id
        // goes into setCarId.
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        new RetrofitHelper().getMntApi().postsLike(postsLikeBean)
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .compose(mView.<Integer>bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer data) {
                        mView.hintDialog();
                        // true marks a like, and data is the Integer the server returned for it.
                        mView.disposeSuccess(true, data, position);
                    }

                    @Override
                    public void onErrorT(String Message) {
                        mView.hintDialog();
                        // On failure only a toast is shown and disposeSuccess is not called, so
                        // the view's like state is left as it was.
                        ToastUtil.showMessage(Message);
                    }
                });
    }

    /**
     * Mirrors postsLike but calls postsUnLike and reports false to disposeSuccess.
     */
    public void postsUnLike(final String postsId, final int position) {
        mView.showDialog();
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(postsId);
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        new RetrofitHelper().getMntApi().postsUnLike(postsLikeBean)
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .compose(mView.<Integer>bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer data) {
                        mView.hintDialog();
                        mView.disposeSuccess(false, data, position);
                    }

                    @Override
                    public void onErrorT(String Message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(Message);
                    }
                });
    }
}
