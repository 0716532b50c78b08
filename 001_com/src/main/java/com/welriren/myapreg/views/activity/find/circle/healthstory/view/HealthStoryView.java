/*
 * Marker view contract for the health story screen, combining base and paging callbacks.
 */
package com.welriren.myapreg.views.activity.find.circle.healthstory.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface HealthStoryView extends BaseView, IPagerView {
}
