/*
 * Sends a paged search for resources to the network API and passes the returned page to the view.
 * On error it ends the view's refresh with no more data and shows the message as a toast.
 */
package com.welriren.myapreg.views.activity.wiki.search.resource.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiResourceResponse;
import com.welriren.myapreg.views.bean.PagerBean;

public class ResourcePresenter extends BasePresenter<ResourceView> {

    public ResourcePresenter(ResourceView mView) {
        this.mView = mView;
    }

    /**
     * 搜索资源
     * @param keyword 关键词
     * @param page 页码
     */
    public void searchResource(String keyword, int page) {
        // The page number is sent as a string, the page size is fixed at 10 and the type is fixed
        // to "resource". The request is composed with the view's bindToLife transformer, so the
        // view must be able to supply it when this is called.
        new RetrofitHelper().getMntApi()
                .searchResource(keyword, page+"", 10 + "", "resource")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<WikiResourceResponse>>(){

                    @Override
                    public void onErrorT(String message) {
                        mView.finishSmartRefresh(false);
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(PagerBean<WikiResourceResponse> bean) {
                        mView.onKnowledgeSuccess(bean);
                    }
                });
    }

}
