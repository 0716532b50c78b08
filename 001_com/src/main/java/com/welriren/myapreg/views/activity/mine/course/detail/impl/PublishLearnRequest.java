/*
 * Write-only request body recording learning progress for a customer on a course chapter resource.
 * Every value, progress and time included, is a String set through its own setter; there are no
 * getters, fields never set stay null, and numbers must be turned into text before setting.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

public class PublishLearnRequest {
    private String custId;
    private String courseId;
    private String chapterId;
    private String resourceId;
    private String resourceType;
    private String learnProgress;
    private String learnTime;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setLearnProgress(String learnProgress) {
        this.learnProgress = learnProgress;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }
}
