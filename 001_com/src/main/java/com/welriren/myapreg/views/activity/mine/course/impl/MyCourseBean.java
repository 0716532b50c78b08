/*
 * Read-only holder for one purchased course, with course fields, speaker details, order time and
 * whether a comment may be posted. courseChapterNum and canComment are boxed, so either may be
 * null and must be checked before unboxing, for example before using canComment directly in an if.
 */
package com.welriren.myapreg.views.activity.mine.course.impl;

/** 我购买的课程 */
public class MyCourseBean {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private Integer courseChapterNum;
    private String docName;
    private String docPosition;
    private String hospital;
    private String orderTime;
    private Boolean canComment;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public Integer getCourseChapterNum() {
        return courseChapterNum;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocPosition() {
        return docPosition;
    }

    public String getHospital() {
        return hospital;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public Boolean getCanComment() {
        return canComment;
    }
}
