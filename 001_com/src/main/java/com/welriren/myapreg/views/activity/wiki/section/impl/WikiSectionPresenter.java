/*
 * Makes two network calls for the wiki section screen: one loads cyclopedia data, the other
 * cancels a consult order by id. Each call shows the view's dialog before the request. Both the
 * success and error callbacks hide it again, and errors are also shown as a toast. Neither result
 * is passed to the view beyond hiding the dialog.
 */
package com.welriren.myapreg.views.activity.wiki.section.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.wiki.impl.WikiBean;

public class WikiSectionPresenter extends BasePresenter<WikiSectionView> {

    public WikiSectionPresenter(WikiSectionView mView) {
        this.mView = mView;
    }

    // 获取百科知识
    public void getCyclopediaData() {
        // The dialog is shown before the request is built. Every path through the subscriber calls
        // hintDialog, so it does not stay open after a reply or an error.
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getCyclopediaData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<WikiBean>() {

                    @Override
                    public void onNextT(WikiBean bean) {
                        // The returned WikiBean is received but not used; only the dialog is
                        // closed.
                        mView.hintDialog();

                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }

    // 取消预约问诊
    public void cancelConsultOrder(String orderId) {
        // orderId is passed to the API unchanged, with no null or empty check here.
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .cancelConsultOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean bean) {
                        // The Boolean result is ignored; success and error differ only in the
                        // toast.
                        mView.hintDialog();

                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });


    }
}
