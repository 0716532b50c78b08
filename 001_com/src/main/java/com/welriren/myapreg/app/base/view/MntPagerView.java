/*
 * Paged list contract: the view supplies its RecyclerView, quick adapter and refresh layout, and
 * is told when refreshing ends and whether no more pages remain.
 */
package com.welriren.myapreg.app.base.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 列表分页帮助类
 */

public interface MntPagerView extends IPagerView {
    public RecyclerView initRv();

    public BaseQuickAdapter initAdapter();

    public SmartRefreshLayout initSmartRefresh();

    public void finishSmartRefresh(boolean isNoMore);
}
