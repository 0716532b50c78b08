/*
 * Callbacks through which WikiSearchPresenter returns results: searchResult for the keyword
 * search, and courseListResult and cyclopediaListResult for the paged lists.
 */
package com.welriren.myapreg.views.activity.wiki.search.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.wiki.search.bean.ResourceCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCyclopediaResponse;
import com.welriren.myapreg.views.bean.PagerBean;

public interface WikiSearchView extends BaseView {

    void searchResult(ResourceCourseResponse response);

    /**
     * Called with false when a paged search fails, so a running refresh or load-more is ended.
     */
    void finishSmartRefresh(boolean isSuc);

    void courseListResult(PagerBean<WikiCourseResponse> courseResponsePagerBean);

    void cyclopediaListResult(PagerBean<WikiCyclopediaResponse> cyclopediaResponsePagerBean);
}
