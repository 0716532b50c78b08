/*
 * Loads one page of topics and hands it to a TopicView. getTopicList passes the caller's params
 * unchanged to getApi().getTopicList, then applies RxUtil's scheduler helper and the view's
 * bindToLife. A loading dialog opens before the request, and both callbacks close it. Errors reach
 * onPagerLoadError and are also shown as a toast.
 */
package com.welriren.myapreg.views.activity.circle.publish.prersenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.circle.publish.view.TopicView;
import com.welriren.myapreg.views.bean.PagerBean;

import java.util.Map;

/**
 * 话题Presenter
 * @类名: TopicPresenter
 */
public class TopicPresenter extends BasePresenter<TopicView> {

    public TopicPresenter(TopicView mView) {
        this.mView = mView;
    }

    public void getTopicList(Map<String, Object> params) {
        mView.showDialog();
        getApi().getTopicList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<TopicBean>>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(PagerBean<TopicBean> topicBeanPagerBean) {
                        mView.hintDialog();
                        if (topicBeanPagerBean == null) {
                            // A null body is replaced with PagerBean.emptyPagerBeanInstance(), so
                            // onPagerLoadResult always gets a page object and the view sees an
                            // empty page instead of null.
                            topicBeanPagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(topicBeanPagerBean);
                    }
                });
    }
}
