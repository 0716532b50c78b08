/*
 * Fetches health-knowledge resources for a HealthyView, either by type and text or by keyword
 * search, and hands each result back to the view. Each call shows the view's dialog first,
 * composes the request with RxUtil.rxSchedulerHelper() and the view's bindToLife(), and hides the
 * dialog in whichever callback fires.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.home.tools.health.knowledge.view.HealthyView;
import com.welriren.myapreg.views.bean.home.health.knowledge.KnowledgeResponse;

public class HealthyPresenter extends BasePresenter<HealthyView> {
    public HealthyPresenter (HealthyView mineView) {
        this.mView = mineView;
    }

    /**
     * A success goes to onKnowledgeSuccess and an error goes to onError; in both cases the dialog
     * is hidden after the view is told.
     */
    public void getKnowledge(String type, String texts, String page) {
        mView.showDialog();
        // The fixed "10" is the second argument here but the third in searchResources, so keep
        // each call's argument order when changing either.
        getApi().getResource(type, "10",texts,page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<KnowledgeResponse>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }
                    @Override
                    public void onNextT(KnowledgeResponse data) {
                        mView.onKnowledgeSuccess(data);
                        mView.hintDialog();
                    }
                });
    }


    /**
     * The result is a KnowledgeResponse.ResourcesBean rather than a full KnowledgeResponse, so it
     * is reported through onSearchKnowledgeSuccess instead.
     */
    public void getSearchKnowledge(String keyword, String page) {
        mView.showDialog();
        getApi().searchResources(keyword, page,"10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<KnowledgeResponse.ResourcesBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }
                    @Override
                    public void onNextT(KnowledgeResponse.ResourcesBean data) {
                        mView.onSearchKnowledgeSuccess(data);
                        mView.hintDialog();
                    }
                });
    }
}
