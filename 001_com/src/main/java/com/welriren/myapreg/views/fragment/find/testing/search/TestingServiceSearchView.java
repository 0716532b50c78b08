/*
 * View contract for the search screen that adds nothing to BaseView.
 */
package com.welriren.myapreg.views.fragment.find.testing.search;

import com.welriren.myapreg.app.base.view.BaseView;

public interface TestingServiceSearchView extends BaseView {
}
