/*
 * Declares the calls a presenter makes to drive a homepage screen: one-time setup of the back
 * button, title, divider, refresh layout, top view and list, then updates that end a refresh or
 * load, change focus and self state, and apply a post's new praise state. It also takes on the
 * BaseView and IPullback contracts.
 */
package com.welriren.myapreg.views.activity.homepage.manager.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.total.IPullback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface HomepageView extends BaseView,IPullback {

    void setIvBackView();
    void setTvTitleView(String str);
    void setVLineView();
    void setRefreshView(OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener);
    /**
     * The three listeners are handed to the top view's buttons, and the order of the arguments
     * decides which button gets which listener.
     */
    void setHtvView(HomepageTopView.OnBtnClickListener onBtnClickListener, HomepageTopView.OnBtnClickListener onBtnClickListener1, HomepageTopView.OnBtnClickListener onBtnClickListener2);
    void setHtvViewData(TopViewParam param);
    void changeHtvFocusView(boolean isFocus);
    void setRecyclerView(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter);
    void finishRefreshView(boolean isSuccess);
    void finishLoadView(boolean isSuccess);
    void hideFocus();
    void setSelf(boolean isSelf);
    /**
     * Takes the post id, whether it is now praised, and its new praise count.
     */
    void updatePostsStatus(String id,boolean pariseFlag,int pariseCount);
}
