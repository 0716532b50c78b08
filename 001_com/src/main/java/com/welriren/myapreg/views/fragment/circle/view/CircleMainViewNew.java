/*
 * Collects the callbacks the circle home screen receives: its joined circles, all circles, circle
 * details, joins, services and likes. It also takes UI commands for the profile-completion mask,
 * opening or closing the posting menu, and choosing a post, video or question action.
 */
package com.welriren.myapreg.views.fragment.circle.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.MntPagerView;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

import java.util.List;

/**
 * 首页圈子（我加入的圈子、全部圈子、帖子分页）
 */
public interface CircleMainViewNew extends BaseView, MntPagerView {

    void onMyCircleSuccess(List<PostListResponse> list);

    void onMyCircleError(String error);

    void onAllCircleSuccess(PagerBean<PostListResponse> pagerBean);

    void onJoinCircleSuccess(CircleMemberBean bean);

    void onCircleServiceSuccess(List<ServiceBean> list);

    void onDetailSuccess(CircleDetail circleDetail);

    void onTopPostsError(String errorMsg);

    /**
     * Like and unlike both pass the new praise count together with the position of the affected
     * item.
     */
    void onLikeSuccess(Integer praiseNum, Integer position);

    void onUnLikeSuccess(Integer praiseNum, Integer position);

    /**
     * 完善信息遮罩
     */
    void controlMaskLayer(boolean show);

    /**
     * true 关闭发帖菜单，false 打开
     */
    void setIvPostsAddView(boolean off);

    //发帖
    void onCard();

    //录制视频
    void onVideo();

    //提问
    void onQuiz();
}
