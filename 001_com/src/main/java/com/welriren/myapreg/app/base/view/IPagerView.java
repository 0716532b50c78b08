/*
 * Adds callbacks for a paged load's result bean or error message to empty-state handling.
 */
package com.welriren.myapreg.app.base.view;

import com.welriren.myapreg.views.bean.PagerBean;

/**
 * 处理分页的帮助类
 */

public interface IPagerView extends IEmptyView {
    public void onPagerLoadResult(PagerBean pagerBean);

    public void onPagerLoadError(String errorMsg);
}
