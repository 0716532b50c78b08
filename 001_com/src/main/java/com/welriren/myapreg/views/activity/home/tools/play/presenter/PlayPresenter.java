/*
 * Fetches one page of guide entries, 10 per page, for PlayView, and shows a loading dialog while
 * the request runs. The request runs on RxUtil's schedulers and is bound to the view's lifecycle.
 * On success the pager is passed unchanged to onPagerLoadResult, and on failure the message goes
 * to onPagerLoadError. In both cases the dialog is hidden afterwards.
 */
package com.welriren.myapreg.views.activity.home.tools.play.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.home.tools.play.model.PlayBean;
import com.welriren.myapreg.views.activity.home.tools.play.view.PlayView;
import com.welriren.myapreg.views.bean.PagerBean;

public class PlayPresenter extends BasePresenter<PlayView> {
    public PlayPresenter(PlayView mView) {
        this.mView = mView;
    }

    public void getSysGuideList(int page) {
        mView.showDialog();
        // The page goes to the API as an int and the page size as the string "10".
        getApi().getSysGuideList(page, "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PlayBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onPagerLoadError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(PagerBean<PlayBean> playBeanPagerBean) {
                        // The pager is forwarded exactly as received.
                        mView.onPagerLoadResult(playBeanPagerBean);
                        mView.hintDialog();
                    }
                });
    }
}
