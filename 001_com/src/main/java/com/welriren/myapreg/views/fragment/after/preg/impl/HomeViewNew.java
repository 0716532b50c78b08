/*
 * Callbacks that HomeNewPresenter invokes with request results. The view also provides the
 * FragmentActivity used for popups, the date picker and task launches.
 */
package com.welriren.myapreg.views.fragment.after.preg.impl;

import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;

public interface HomeViewNew extends BaseView {

    void chooseFamilyResult(Boolean isChoosed);

    FragmentActivity getFragmentActivity();

    void onTaskSuccess(HomeResponse object);

    void onDealWithHomeResponse(HomeResponse object);

    void finishSmartRefresh(boolean success);

    void onFetchMyDetail(Session userbean);
}
