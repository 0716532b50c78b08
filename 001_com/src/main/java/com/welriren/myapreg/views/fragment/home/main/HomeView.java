/*
 * Defines the callbacks the home presenter drives. They cover data setters paired with visibility
 * toggles for banners, doctors, services and tasks, and results for the home and task loads. They
 * also cover the new-report flag, knowledge items, the live badge and the hosting activity used
 * for navigation and pop-ups.
 */
package com.welriren.myapreg.views.fragment.home.main;

import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.bean.home.home.response.ResourceResponse;
import com.welriren.myapreg.views.fragment.home.main.model.HomeTaskBean;
import com.welriren.myapreg.views.fragment.home.main.model.TasksBeanXX;

import java.util.List;

interface HomeView extends BaseView {
    void setBannerImageResouce(List<String> banners);

    void setBannerVisible(boolean visible);

    void setDocData(List<HomeResponse.DoctorsBean> doctors);

    void setDocVisible(boolean visible);

    void setServiceData(List<HomeResponse.MyservicesBean> myservices);

    void setServiceVisible(boolean visible);

    void onDataError(String msg);

    void onDataSuccess(HomeResponse response);

    /**
     * Called by both the home load and hasNewReport; true only when the server value is 1.
     */
    void onHomeReport(boolean isNew);

    FragmentActivity getFragmentActivity();

    void setTaskVisible(boolean visible);

    void setTaskData(List<TasksBeanXX> tasks, String uncompleteTaskNum);

    void onTaskSuccess(HomeTaskBean bean);

    void setTaskCurDate(String currentDate);

    void setKnowledgeData(List<ResourceResponse.ResourcesBean> resources);

    /**
     * The presenter calls this only when the home data's live flag is 1, passing type 6 and the
     * "live now" label.
     */
    void setLive(int type,String name);
}
