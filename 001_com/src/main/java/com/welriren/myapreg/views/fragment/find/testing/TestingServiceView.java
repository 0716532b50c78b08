/*
 * Adds one callback to the base and pager view contracts, for the banner-and-category response
 * that sets up the tabs.
 */
package com.welriren.myapreg.views.fragment.find.testing;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.fragment.find.testing.model.TestingServiceMainResponse;

/**
 * 评测服务界面 对应的 view
 */
public interface TestingServiceView  extends BaseView, IPagerView {

    void onData(TestingServiceMainResponse mainResponse);
}
