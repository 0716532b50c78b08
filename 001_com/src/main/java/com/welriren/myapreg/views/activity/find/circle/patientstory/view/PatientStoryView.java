/*
 * View contract for the patient story screen, combining base and paging callbacks.
 */
package com.welriren.myapreg.views.activity.find.circle.patientstory.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface PatientStoryView extends BaseView, IPagerView {
}
