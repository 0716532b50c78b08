/*
 * Carries one course list item: a boxed chapter count plus eight String properties, exposed
 * through getters and setters that store and return values unchanged. Nothing is computed or
 * checked here.
 */
package com.welriren.myapreg.views.bean.home.home.response;

/**
 * Description: 课程列表item bean
 */
public class CourseListBean {
    /*
    coursePayType 付费类型
     */
    private Integer courseChapterNum;
    private String courseCover;
    /**
     * Like coursePrice, this marked price is text, so any numeric comparison between the two needs
     * parsing and a guard against null.
     */
    private String courseMarkPrice;
    private String courseName;
    private String coursePayType;
    private String coursePrice;
    /**
     * id is the only identifier field. The class has no equals or hashCode, so two instances with
     * the same id are still distinct objects.
     */
    private String id;
    private String speakerHospital;
    private String speakerName;

    /**
     * Returns the boxed Integer as stored. It is null when never set, and assigning that null
     * straight to an int throws NullPointerException.
     */
    public Integer getCourseChapterNum() {
        return courseChapterNum;
    }

    public void setCourseChapterNum(Integer courseChapterNum) {
        this.courseChapterNum = courseChapterNum;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseMarkPrice() {
        return courseMarkPrice;
    }

    public void setCourseMarkPrice(String courseMarkPrice) {
        this.courseMarkPrice = courseMarkPrice;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePayType() {
        return coursePayType;
    }

    public void setCoursePayType(String coursePayType) {
        this.coursePayType = coursePayType;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpeakerHospital() {
        return speakerHospital;
    }

    public void setSpeakerHospital(String speakerHospital) {
        this.speakerHospital = speakerHospital;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }
}
