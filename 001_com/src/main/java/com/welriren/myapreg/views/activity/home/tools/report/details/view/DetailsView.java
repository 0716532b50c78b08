/*
 * Declares what a report-details presenter may ask of its screen. It has setters that fill the
 * header, the name, date and organization fields and the photo list, attach text watchers, or
 * toggle focus and clickability. Three getters read the current field text back.
 */
package com.welriren.myapreg.views.activity.home.tools.report.details.view;

import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.home.tools.report.details.param.ActivityBean;

public interface DetailsView extends BaseView {
    void setIvBackView();

    void setTvTitleView(String title);

    void setTvOtherView(String other, int resColor, boolean textChangeGone);

    void setEtReportNameView(boolean focusable, String value);

    void setEtReportNameViewListener(TextWatcher textWatcher);

    void setClInspectionDateView(boolean clickable);

    void setTvInspectionDateView(String value);

    void setEtOrganizationView(boolean focusable, String value);

    void setEtOrganizationViewListener(TextWatcher textWatcher);

    void setRvPhotographView(BaseQuickAdapter<ActivityBean.PhotographBean, BaseViewHolder> adapter);

    String getEtReportNameValue();

    String getTvInspectionDateValue();

    String getEtOrganizationValue();


}
