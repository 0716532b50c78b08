/*
 * Receives a doctor's information along with the chat message it was requested for.
 */
package com.welriren.myapreg.views.activity.share.impl;

import com.hyphenate.chat.EMMessage;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.quote.hx.bean.DoctorInfoResultsBean;

public interface ShareChatView extends BaseView {
    void onDoctorInfo(DoctorInfoResultsBean bean, EMMessage emMessage);
}
