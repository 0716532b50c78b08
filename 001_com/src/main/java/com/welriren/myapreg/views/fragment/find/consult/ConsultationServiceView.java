/*
 * Receives the consultation home page response from the presenter.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import com.welriren.myapreg.app.base.view.BaseView;

public interface ConsultationServiceView extends BaseView {
    void onData(AdvisoryHomePageResponse response);
}
