/*
 * Loads a topic's detail and its paged list of posts, and passes each to the view. getTopicDetail
 * runs without the loading dialog and reports failures by toast only. listByTopicId shows the
 * dialog, hides it on both outcomes, and on failure also calls onPagerLoadError.
 */
package com.welriren.myapreg.views.activity.circle.publish.prersenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicDetailBean;
import com.welriren.myapreg.views.activity.circle.publish.view.TopicDetailView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;

import java.util.Map;

public class TopicDetailPresenter extends BasePresenter<TopicDetailView> {

    public TopicDetailPresenter(TopicDetailView mView) {
        this.mView = mView;
    }

    /**
     * 获取话题详情
     *
     * @param topicId
     */
    public void getTopicDetail(String topicId) {
        // Unlike listByTopicId, the result is passed on to the view without a null check.
        getApi().communityTopic(topicId).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<TopicDetailBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(TopicDetailBean topicDetailBean) {
                        mView.onTopicDetailSuccess(topicDetailBean);
                    }
                });
    }

    /**
     * The query parameters in the map go to the API unchanged; nothing here adds or checks them.
     */
    public void listByTopicId(Map<String, Object> map) {
        mView.showDialog();
        getApi().listByTopicId(map).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        // The view is told about the failure as well as the toast being shown,
                        // unlike in getTopicDetail.
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(PagerBean<PostBeanNew> postBeanNewPageBean) {
                        mView.hintDialog();
                        // A null page is swapped for PagerBean.emptyPagerBeanInstance(), so
                        // onPagerLoadResult never receives null.
                        if (postBeanNewPageBean == null) {
                            postBeanNewPageBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(postBeanNewPageBean);
                    }
                });
    }
}
