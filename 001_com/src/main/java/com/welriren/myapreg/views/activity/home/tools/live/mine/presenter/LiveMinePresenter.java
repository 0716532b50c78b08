/*
 * Loads the current customer's page of their own live streams and hands it to the view. A call
 * shows a loading dialog and requests the page with a fixed size of 20 on the schedulers set by
 * RxUtil. The subscription is tied to the view's lifecycle. On either outcome the dialog is hidden
 * before a result or an error is reported to the view.
 */
package com.welriren.myapreg.views.activity.home.tools.live.mine.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.tools.live.mine.view.LiveMineView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.welriren.mylib.cache.CacheManager;

public class LiveMinePresenter extends BasePresenter<LiveMineView> {
    public LiveMinePresenter(LiveMineView mView) {
        this.mView = mView;
    }

    public void getLiveMineList(int page) {
        mView.showDialog();
        // The customer id is read from CacheManager at call time, and the page number is sent as a
        // string next to the page size.
        new RetrofitHelper().getMntApi().getLiveMineList(CacheManager.getCustId(), String.valueOf(page), "20")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<LiveStreamingBean>>() {
                    @Override
                    public void onNextT(PagerBean<LiveStreamingBean> pagerBean) {
                        mView.hintDialog();
                        // 加载数据为空时
                        pagerBean = pagerBean == null ? PagerBean.emptyPagerBeanInstance() : pagerBean;
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(msg);
                        // An error goes both to the pager view, so it can end its loading state,
                        // and to the user as a toast.
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
