/*
 * Fetches one page of live lectures for a circle and passes it to a LiveView. Each call builds a
 * new RetrofitHelper and sends listLive the customer id from CacheManager, the page number as a
 * string, a fixed "10" and the circle id. The stream runs through RxUtil's scheduler helper and is
 * tied to the view through bindToLife.
 */
package com.welriren.myapreg.views.activity.circle.recommend.live.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.recommend.live.view.LiveView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.welriren.mylib.cache.CacheManager;

public class LivePresenter extends BasePresenter<LiveView> {

    public LivePresenter(LiveView mView) {
        this.mView = mView;
    }
    public void getLiveHomeVoList(String circleId,int page) {
        // The dialog opened here is closed by hintDialog in both onNextT and onErrorT, so it
        // closes whether the request succeeds or fails.
        mView.showDialog();
        new RetrofitHelper().getMntApi().listLive(CacheManager.getCustId(),String.valueOf(page),"10",circleId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<LiveStreamingBean>>() {
                    @Override
                    public void onNextT(PagerBean<LiveStreamingBean> pagerBean) {
                        mView.hintDialog();
                        if (pagerBean == null) {
                            // For example, a response with no body arrives as null and becomes an
                            // empty page, so onPagerLoadResult always gets a PagerBean.
                            pagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(pagerBean);

                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(msg);
                        // The error text goes to the view through onPagerLoadError and is also
                        // shown to the user as a toast.
                        ToastUtil.showMessage(msg);
                    }
                });

    }
}
