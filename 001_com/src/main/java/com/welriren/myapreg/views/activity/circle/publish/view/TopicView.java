/*
 * Paged topic-list view, fed by TopicPresenter through the IPagerView load callbacks;
 * onTopicSelected carries the chosen TopicBean.
 */
package com.welriren.myapreg.views.activity.circle.publish.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;

/**
 * topic列表
 * @接口名: TopicView
 */

public interface TopicView extends BaseView, IPagerView {

    public void onTopicSelected(TopicBean item);

}
