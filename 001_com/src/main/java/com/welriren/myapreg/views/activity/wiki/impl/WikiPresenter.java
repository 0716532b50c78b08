/*
 * Runs two network requests for the wiki screen and reports back to the view held in mView. Each
 * method shows the view's dialog and builds a call from a new RetrofitHelper's API. It composes
 * that call with RxUtil's scheduler helper and the view's bindToLife, then subscribes with a
 * BaseSubscriber. The success and error callbacks both hide the dialog, and errors appear as a
 * toast with the subscriber's message.
 */
package com.welriren.myapreg.views.activity.wiki.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;

import java.util.List;

public class WikiPresenter extends BasePresenter<WikiView> {

    /**
     * mView must be non-null, because every request calls it before the network call and again in
     * both callbacks.
     */
    public WikiPresenter(WikiView mView) {
        this.mView = mView;
    }

    public void getCyclopediaData() {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getCyclopediaData()
                .compose(RxUtil.<WikiBean>rxSchedulerHelper())
                .compose(mView.<WikiBean>bindToLife())
                .subscribeWith(new BaseSubscriber<WikiBean>() {
                    @Override
                    public void onNextT(WikiBean cyclopediaData) {
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    public void themeList() {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .themeList()
                .compose(RxUtil.<List<WikiThemeBean>>rxSchedulerHelper())
                .compose(mView.<List<WikiThemeBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<List<WikiThemeBean>>() {
                    @Override
                    public void onNextT(List<WikiThemeBean> t) {
                        mView.hintDialog();
                        // Only the theme request hands its result to the view; the list passes
                        // through unchanged.
                        mView.showThemeList(t);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
