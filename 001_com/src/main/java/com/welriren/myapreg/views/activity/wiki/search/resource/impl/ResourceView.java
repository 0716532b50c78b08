/*
 * Callbacks the resource search presenter drives: one ends the refresh with a has-more flag, the
 * other delivers a result page.
 */
package com.welriren.myapreg.views.activity.wiki.search.resource.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiResourceResponse;
import com.welriren.myapreg.views.bean.PagerBean;

public interface ResourceView extends BaseView {

    void finishSmartRefresh(boolean hasMore);

    void onKnowledgeSuccess(PagerBean<WikiResourceResponse> bean);
}
