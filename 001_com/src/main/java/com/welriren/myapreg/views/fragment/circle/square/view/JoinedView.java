/*
 * Callbacks that JoinedPresenter makes. The dialog show and hide methods it also calls are
 * inherited from BaseView.
 */
package com.welriren.myapreg.views.fragment.circle.square.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.util.List;

/**
 * 我加入的圈子
 */
public interface JoinedView extends BaseView {

    void onMyCircleSuccess(List<PostListResponse> list);

    void onMyCircleError(String error);

    /**
     * 圈子置顶成功
     */
    void onOrderCommunutySuccess();
}
