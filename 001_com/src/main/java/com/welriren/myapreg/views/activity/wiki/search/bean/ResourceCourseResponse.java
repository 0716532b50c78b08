/*
 * Holds one search response split into three groups: resources, courses and cyclopedia entries.
 * Each group pairs a list with its own Integer count, and the class has only getters and setters
 * with no checks. So a count is never compared with its list's size, and any list or count may be
 * null when the source leaves it out.
 */
package com.welriren.myapreg.views.activity.wiki.search.bean;

import java.util.List;

public class ResourceCourseResponse {

    //发现资源
    private List<WikiResourceResponse> resourceList;
    /**
     * Stored separately from resourceList and never derived from it; being an Integer rather than
     * an int, it stays null when unset.
     */
    private Integer resourceListCount;

    //精品课程
    private List<WikiCourseResponse> courseList;
    private Integer courseListCount;

    //科普知识库资源
    private List<WikiCyclopediaResponse> cyclopediaList;  //发现知识库
    /**
     * Same pattern as the other counts: a nullable total that is independent of cyclopediaList's
     * size.
     */
    private Integer cyclopediaListCount;

    public List<WikiCourseResponse> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<WikiCourseResponse> courseList) {
        this.courseList = courseList;
    }

    public Integer getCourseListCount() {
        return courseListCount;
    }

    public void setCourseListCount(Integer courseListCount) {
        this.courseListCount = courseListCount;
    }

    public List<WikiCyclopediaResponse> getCyclopediaList() {
        return cyclopediaList;
    }

    public void setCyclopediaList(List<WikiCyclopediaResponse> cyclopediaList) {
        this.cyclopediaList = cyclopediaList;
    }

    public Integer getCyclopediaListCount() {
        return cyclopediaListCount;
    }

    public void setCyclopediaListCount(Integer cyclopediaListCount) {
        this.cyclopediaListCount = cyclopediaListCount;
    }

    public List<WikiResourceResponse> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<WikiResourceResponse> resourceList) {
        this.resourceList = resourceList;
    }

    public Integer getResourceListCount() {
        return resourceListCount;
    }

    public void setResourceListCount(Integer resourceListCount) {
        this.resourceListCount = resourceListCount;
    }

}
