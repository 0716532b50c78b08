/*
 * Joins the base view contract with the paged-list callbacks used by topic screens.
 */
package com.welriren.myapreg.views.activity.find.circle.gambit.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface GambitView extends BaseView, IPagerView {
}
