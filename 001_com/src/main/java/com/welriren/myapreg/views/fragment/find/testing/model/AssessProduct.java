/*
 * Plain data holder for one course entry, with seven string fields each read and written through a
 * getter and setter, and no validation, defaults or conversion.
 */
package com.welriren.myapreg.views.fragment.find.testing.model;

/**
 * @description: 课程
 **/
public class AssessProduct {
    private String courseCover;
    private String courseMarkprice;
    private String courseName;
    /**
     * The pay type is kept as raw text; no allowed values are checked here.
     */
    private String coursePayType;
    /**
     * Prices are strings, so callers must parse them before doing any arithmetic, and a null that
     * is set is returned unchanged.
     */
    private String coursePrice;
    private String courseSummary;
    private String id;

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice(String courseMarkprice) {
        this.courseMarkprice = courseMarkprice;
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

    public String getCourseSummary() {
        return courseSummary;
    }

    public void setCourseSummary(String courseSummary) {
        this.courseSummary = courseSummary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
