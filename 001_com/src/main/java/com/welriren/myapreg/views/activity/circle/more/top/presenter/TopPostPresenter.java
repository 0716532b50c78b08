/*
 * Loads one page of a circle's pinned posts, ten per page, and hands either the page or the error
 * message to TopPostView. A dialog is shown for as long as the request runs.
 */
package com.welriren.myapreg.views.activity.circle.more.top.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.more.top.view.TopPostView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

/**
 * 圈子的置顶帖（分页）
 */
public class TopPostPresenter extends BasePresenter<TopPostView> {

    public TopPostPresenter(TopPostView mView) {
        this.mView = mView;
    }

    public void getTopPosts(String communityId, int page) {
        mView.showDialog();
        // The page size is sent as the string 10, not as a number.
        getApi().getTopPosts(communityId, page, "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<CircleDetail.TopListBean>>() {
                    @Override
                    public void onNextT(PagerBean<CircleDetail.TopListBean> bean) {
                        mView.hintDialog();
                        // A null body becomes an empty pager, so the view always receives a
                        // non-null pager.
                        mView.onPagerLoadResult(bean == null ? PagerBean.emptyPagerBeanInstance() : bean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        // The view is told of the failure so its paging state can react, and the
                        // message is also shown as a toast.
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
