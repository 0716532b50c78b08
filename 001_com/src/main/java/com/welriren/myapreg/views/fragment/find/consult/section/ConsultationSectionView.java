/*
 * Marker interface for the section screen's view that adds nothing to BaseView.
 */
package com.welriren.myapreg.views.fragment.find.consult.section;

import com.welriren.myapreg.app.base.view.BaseView;

public interface ConsultationSectionView extends BaseView {
}
