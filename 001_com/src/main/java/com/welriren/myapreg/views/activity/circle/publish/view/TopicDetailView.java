/*
 * Topic detail screen contract: it combines BaseView and IPagerView, so it takes paged loads as
 * well as a full TopicDetailBean and a participateTopic callback.
 */
package com.welriren.myapreg.views.activity.circle.publish.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicDetailBean;

public interface TopicDetailView extends BaseView, IPagerView {

    void onTopicDetailSuccess(TopicDetailBean topicDetailBean);

    void participateTopic();
}
