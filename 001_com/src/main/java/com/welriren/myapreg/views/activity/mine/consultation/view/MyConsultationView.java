/*
 * Contract for the consultation list screen: base and paging view behaviour plus a refresh
 * request.
 */
package com.welriren.myapreg.views.activity.mine.consultation.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface MyConsultationView extends BaseView, IPagerView {
    void refreshData();
}
