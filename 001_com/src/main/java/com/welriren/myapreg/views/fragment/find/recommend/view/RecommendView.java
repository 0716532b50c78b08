/*
 * Defines what a recommendation-list screen must offer its presenter: take a list adapter, take
 * the pull-to-refresh and load-more callbacks, and report when each request has finished.
 */
package com.welriren.myapreg.views.fragment.find.recommend.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.find.recommend.GetRecommendListBean;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RecommendView extends BaseView {
        void setRecyclerView(BaseQuickAdapter<GetRecommendListBean, BaseViewHolder> adapter);

        void setRefreshView(OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener);

        /**
         * Called once a refresh finishes; finishLoadView below does the same for load-more.
         */
        void finishRefreshView(boolean hasMore);

        void finishLoadView(boolean hasMore);
}
