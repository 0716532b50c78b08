/*
 * Read-only holder for one favourited course: id, name, cover, chapter count and the speaker's
 * name, position, hospital and department. With no setters or constructor, fields stay null until
 * assigned from outside; courseChapterNum is a boxed Integer, so it needs a null check before
 * unboxing.
 */
package com.welriren.myapreg.views.activity.mine.collect.bean;

/** 收藏的课程 */
public class MyCourseResponse {
    private String courseId;
    private String courseName;
    private String courseCover;
    private Integer courseChapterNum;
    private String docName;
    private String position;
    private String hospital;
    private String depart;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public Integer getCourseChapterNum() {
        return courseChapterNum;
    }

    public String getDocName() {
        return docName;
    }

    public String getPosition() {
        return position;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDepart() {
        return depart;
    }
}
