/*
 * Callbacks from SquarePresenter. onPagerLoadResult and onPagerLoadError, which it also calls, are
 * not declared here and so come from BaseView or MntPagerView.
 */
package com.welriren.myapreg.views.fragment.circle.square.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.MntPagerView;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;

import java.util.List;

/**
 * 圈子广场
 */
public interface SquareView extends BaseView, MntPagerView {

    void onJoinSuccess(CircleMemberBean bean);

    void onCircleServiceSuccess(List<ServiceBean> list);
}
