/*
 * Screen contract that receives the theme list fetched by WikiPresenter.
 */
package com.welriren.myapreg.views.activity.wiki.impl;

import com.welriren.myapreg.app.base.view.BaseView;

import java.util.List;

public interface WikiView extends BaseView {


    void showThemeList(List<WikiThemeBean> t);
}
