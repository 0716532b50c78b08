/*
 * Callback contract for the all-posts list: one page of posts is delivered to onSuccess.
 */
package com.welriren.myapreg.views.fragment.circle.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;

/**
 * 全部帖子列表
 */
public interface CircleView extends BaseView {
    void onSuccess(PagerBean<PostBeanNew> bean);
}
