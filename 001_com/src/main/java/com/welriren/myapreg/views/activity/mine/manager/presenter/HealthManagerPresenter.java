/*
 * Loads one page of health managers for the cached customer id and hands the page to the view. A
 * loading dialog is shown before the request and hidden on both success and failure; on failure
 * the error also goes to the view and appears as a toast. The request is tied to the view's
 * lifecycle through bindToLife.
 */
package com.welriren.myapreg.views.activity.mine.manager.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.manager.view.HealthManagerView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.mine.manager.GetHealthManagerBean;
import com.welriren.mylib.cache.CacheManager;

public class HealthManagerPresenter extends BasePresenter<HealthManagerView> {

    /**
     * The view is kept in the inherited mView field, which every callback below uses.
     */
    public HealthManagerPresenter(HealthManagerView mView) {
        this.mView = mView;
    }

    /**
     * num is the page number, sent as a string along with a fixed page size of "20".
     */
    public void getHealthManagerUsers(int num) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getHealthManagerUsers(CacheManager.getCustId(), String.valueOf(num), "20")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<GetHealthManagerBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetHealthManagerBean> ggp) {
                        // The dialog is hidden before the result is delivered, on both paths.
                        mView.hintDialog();
                        mView.onPagerLoadResult(ggp);
                    }

                    @Override
                    public void onErrorT(String err) {
                        mView.hintDialog();
                        mView.onPagerLoadError(err);
                        ToastUtil.showMessage(err);
                    }
                });
    }
}
