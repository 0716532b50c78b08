/*
 * Assessment report payload: the assessment's name, cover and conclusions, followed by three
 * recommendation lists of services, courses and goods that use the home page's bean types.
 */
package com.welriren.myapreg.views.fragment.find.testing.report.model;

import com.welriren.myapreg.views.bean.home.home.response.CommodityListBean;
import com.welriren.myapreg.views.bean.home.home.response.CourseListBean;
import com.welriren.myapreg.views.bean.home.home.response.ServiceListBean;
import java.util.List;

/** 测评报告及推荐 */
public class TestingReportResponse {
    private String assessName;
    private String assessCover;
    private String conclusions;
    /**
     * Each getter returns the stored list itself, so changes made through it alter this response.
     */
    private List<ServiceListBean> serviceList;
    private List<CourseListBean> courseList;
    private List<CommodityListBean> commodityList;

    public String getAssessName() {
        return assessName;
    }

    public String getAssessCover() {
        return assessCover;
    }

    public String getConclusions() {
        return conclusions;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }
}
