/*
 * Declares what a homepage screen offers to whatever drives it: the base view contract and
 * IPullback, plus calls to set up the top view, title bar, list adapter and refresh listeners,
 * then to feed them data and state. Implementers get listeners and adapters handed in rather than
 * creating them, so the setup calls come before data calls such as setHtvViewData.
 */
package com.welriren.myapreg.views.activity.homepage.patient.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.total.IPullback;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface HomepageView extends BaseView, IPullback {
    void setHtvView(HomepageTopView.OnBtnClickListener listener1,
                    HomepageTopView.OnBtnClickListener listener2,
                    HomepageTopView.OnBtnClickListener listener3);

    void setIvBackView();

    void setTvTitleView(String title);

    void setVLineView();

    void setRecyclerView(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter);

    void setRefreshView(OnRefreshListener listener1, OnLoadMoreListener listener2);

    /**
     * hasMore tells the implementation whether further pages remain once a refresh completes.
     */
    void finishRefreshView(boolean hasMore);

    void finishLoadView(boolean hasMore);

    void changeHtvFocusView(boolean isOpen);

    void hideFocus();

    void setHtvViewData(TopViewParam topViewParam);

    void updatePostsStatus(String postsId, boolean isLike, int nums);

    void setSelf(boolean isSelf);
}
