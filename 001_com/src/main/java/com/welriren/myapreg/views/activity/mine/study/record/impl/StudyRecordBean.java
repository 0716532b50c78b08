/*
 * Read-only study record. Nothing in this class assigns the fields, so each getter returns what
 * the object was populated with: null for the strings, or 0 for courseState when it is absent.
 */
package com.welriren.myapreg.views.activity.mine.study.record.impl;

/** 学习记录 */
public class StudyRecordBean {
    private String courseId;
    private String chapterId;
    private String chapteName;
    private String createTime;
    private int courseState;

    public String getCourseId() {
        return courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapteName() {
        return chapteName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCourseState() {
        return courseState;
    }
}
