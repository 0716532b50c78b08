/*
 * Callback contract a report screen implements so the presenter can deliver a loaded report to it,
 * added on top of BaseView.
 */
package com.welriren.myapreg.views.fragment.find.testing.report;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.fragment.find.testing.report.model.TestingReportResponse;

public interface TestingReportView extends BaseView {

    void onData(TestingReportResponse response);
}
