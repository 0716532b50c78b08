/*
 * Lists the calls HotIssuePresenter makes on its screen: the title-bar and list setters once
 * during initialize, then finishRefreshView and finishLoadView after each request, with true on
 * success and false on failure. The presenter also uses showDialog, hintDialog and bindToLife,
 * which are not declared here and so come from BaseView.
 */
package com.welriren.myapreg.views.activity.find.circle.hotissue.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.find.circle.hotissue.parameter.HotTopicBean;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface HotIssueView extends BaseView {

    /**
     * 设置返回图标View
     */
    void setIvBackView();

    /**
     * 设置标题文本View
     */
    void setTvTitleView(String title);

    /**
     * 设置右上角文本View
     */
    void setTvOtherView(String other);

    /**
     * 隐藏标题下的分割线
     */
    void setVLineView();

    /**
     * 设置SmartRefreshLayout的刷新与加载监听
     */
    void setRefreshView(OnRefreshListener refreshLister, OnLoadMoreListener loadMoreListener);

    /**
     * 设置RecyclerView的适配器
     */
    void setRecyclerView(BaseQuickAdapter<HotTopicBean, BaseViewHolder> adapter);

    /**
     * 结束刷新
     */
    void finishRefreshView(boolean isSuccess);

    /**
     * 结束加载更多
     */
    void finishLoadView(boolean isSuccess);
}
