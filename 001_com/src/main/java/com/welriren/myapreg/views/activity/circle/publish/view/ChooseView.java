/*
 * Callback contract for a post-picking screen: a presenter delivers the loaded PostListResponse
 * list in one call to onPostsSuccess.
 */
package com.welriren.myapreg.views.activity.circle.publish.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.util.List;

/**
 * 描述: 选择帖子
 */
public interface ChooseView extends BaseView {

    void onPostsSuccess(List<PostListResponse> list);

}
