/*
 * Callbacks for the all-circles screen: a page of PostListResponse items, the CircleMemberBean
 * returned after joining a circle, and the list of ServiceBean entries for circle services.
 */
package com.welriren.myapreg.views.activity.circle.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;

import java.util.List;

/**
 * 所有的圈子页面
 * @接口名: AllCircleView
 */
public interface AllCircleView extends BaseView {

    void onSuccess(PagerBean<PostListResponse> pagerBean);

    void onJoinSuccess(CircleMemberBean response);

    void onCircleServiceSuccess(List<ServiceBean> list);
}
