/*
 * The screen contract for the fans list: base and pager callbacks, plus access to the shown items
 * and single-row refresh.
 */
package com.welriren.myapreg.views.activity.mine.fans.presenter;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.bean.mine.fans.FanFriendBean;

import java.util.List;

/**
 * @instruction 我的粉丝页面
 */
public interface FansListView extends BaseView, IPagerView
{
    List<FanFriendBean> getList();

    void refreshList(int position);
}
