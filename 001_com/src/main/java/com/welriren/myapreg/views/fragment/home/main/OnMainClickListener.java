/*
 * Callbacks that the home widgets fire on taps: item clicks pass a position or the tapped bean,
 * and each "more" or date tap carries no argument. HomeBaseView holds one instance, which may be
 * null, so HomeCustomView checks it before calling.
 */
package com.welriren.myapreg.views.fragment.home.main;

import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;

public interface OnMainClickListener {
    void onHomeToolViewItemClick(int index);
    void onTaskItemClick(HealthTaskBean data);
    void onTaskDateClick();

    void onKeyWorditemClick(int index);
    void onKeyWordsMoreClick();

    void onRecommendItemClick(int index);
    void onRecommendMoreClick();

    void onKnowledgeItemClick(int index);
    void onKnowledgeMoreClick();

    void onServiceItemClick(int index);
    void onServiceMoreClick();

    void onDoctorQuizClick(HomeResponse.DoctorsBean data);
    void onDoctorWarnedClick(HomeResponse.DoctorsBean data);
    void onDoctorDetailClick(HomeResponse.DoctorsBean data);
    void onDoctorMoreClick();

    /**
     * HomeCustomView passes the tapped item's layout position, 0 to 4.
     */
    void onCustomViewItemClick(int index);

    void onPerfectInfoClick(int index);
}
