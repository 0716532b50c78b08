/*
 * The callbacks ConcernsListPresenter needs beyond the base and pager views: the live list it
 * edits in place, and a single-row refresh.
 */
package com.welriren.myapreg.views.activity.mine.concerns.presenter;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.bean.mine.concerns.MyConcernListNewBean;

import java.util.List;

public interface ConcernsListView extends BaseView, IPagerView {
    List<MyConcernListNewBean> getList();
    void refreshList(int position);
}
