/*
 * Callback contract for the report screen: onSuccess receives one fetched page of report results.
 */
package com.welriren.myapreg.views.activity.mine.report.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.mine.report.ReportResultsBean;

public interface ReportView extends BaseView {
    void onSuccess(ReportResultsBean data);
}
