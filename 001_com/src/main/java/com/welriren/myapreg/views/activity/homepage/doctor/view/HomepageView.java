/*
 * Declares the calls a presenter makes to build and update a user profile page: the title bar, a
 * pull-to-refresh list, a top header view with buttons, and post updates. It also carries the
 * callbacks inherited from BaseView and IPullback. The implementing screen owns the widgets, and
 * callers pass in the listeners, adapter and data.
 */
package com.welriren.myapreg.views.activity.homepage.doctor.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.total.IPullback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * <html><body>
 * <p> 我的名片页 </p>
 * </body></html>
 */
public interface HomepageView extends BaseView, IPullback {

    void setIvBackView();

    void setTvTitleView(String title);

    void setVLineView();

    /**
     * Both listeners are handed over in one call, so a single step wires pull-to-refresh and
     * load-more.
     */
    void setRefreshView(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener);

    /**
     * Takes four header button listeners, named one to four.
     */
    void setHtvView(HomepageTopView.OnBtnClickListener btnOneListener, HomepageTopView.OnBtnClickListener btnTwoListener, HomepageTopView.OnBtnClickListener btnThreeListener, HomepageTopView.OnBtnClickListener btnFourListener);

    void setHtvViewData(TopViewParam topViewParam);

    void changeHtvFocusView(boolean isFocus);

    void setRecyclerView(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter);

    void finishRefreshView(boolean isNetSuc);

    void finishLoadView(boolean isNetSuc);

    void hideFocus();

    void setSelf(boolean self);

    /**
     * Applies a status flag and a count to the post with the given id.
     */
    void updatePostsStatus(String postId,boolean isMeToping,int topingNumber);
}
