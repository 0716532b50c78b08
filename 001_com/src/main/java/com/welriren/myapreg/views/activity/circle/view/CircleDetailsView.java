/*
 * Callbacks for the circle detail screen. Detail, post page, like, unlike, join and service
 * results each arrive on their own method, and top-post and post failures get separate error
 * callbacks with a message.
 */
package com.welriren.myapreg.views.activity.circle.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

import java.util.List;

/**
 * 圈子详情接口
 * @接口名: CircleDetailsView
 */
public interface CircleDetailsView extends BaseView {

    /**
     * Unlike the two post error callbacks, onDetailError carries no message, so the view has to
     * supply its own error text.
     */
    void onDetailError();

    void onTopPostsError(String msg);
    void onPostsError(String msg);

    void onDetailSuccess(CircleDetail client);

    void onPostsSuccess(PagerBean<PostBeanNew> data);

    void onUnLikeSuccess(Integer position, Integer num);

    void onLikeSuccess(Integer position, Integer num);

    void onJoinSuccess(CircleMemberBean response);

    void onCircleServiceSuccess(List<ServiceBean> list);
}
