/*
 * Screen contract for the blacklist: onData receives the records BlackListPresenter fetched for a
 * customer.
 */
package com.welriren.myapreg.views.activity.accusation.blacklist;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.accusation.blacklist.impl.BlackListBean;

import java.util.List;

public interface BlackListView extends BaseView {

    void onData(List<BlackListBean> httpResult);
}
