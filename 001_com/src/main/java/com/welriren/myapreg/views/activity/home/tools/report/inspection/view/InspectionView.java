/*
 * Contract the inspection report screen fulfils for whoever drives it: set the header back icon,
 * title and tinted right-side text, install a list adapter of InspectionReportListBean rows,
 * register refresh and load-more listeners, and end each refresh or load-more with a success flag,
 * on top of what BaseView and IEmptyView already require.
 */
package com.welriren.myapreg.views.activity.home.tools.report.inspection.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IEmptyView;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface InspectionView extends BaseView, IEmptyView {
    void setIvBackView(String icon);

    void setTvTitleView(String icon);

    void setTvOtherView(String icon, int color);

    void setRecyclerView(BaseQuickAdapter<InspectionReportListBean,
            BaseViewHolder> adapter);

    void setRefreshView(OnRefreshListener onRefreshListener,
                        OnLoadMoreListener onLoadMoreListener);

    void finishRefresh(boolean success);

    void finishLoadMore(boolean success);
}
