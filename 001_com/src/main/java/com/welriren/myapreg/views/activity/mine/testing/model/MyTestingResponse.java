/*
 * Read-only entry of the user's tests, with getters only. price and state are kept as strings, so
 * callers compare or parse them as text. Any field the source leaves out stays null.
 */
package com.welriren.myapreg.views.activity.mine.testing.model;

/** 我的测评 */
public class MyTestingResponse {
    private String id;
    private String courseName;
    private String courseCover;
    private String courseSummary;
    private String price;
    private String state;
    private String scaleId;
    private String scaleResultId;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public String getCourseSummary() {
        return courseSummary;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public String getScaleId() {
        return scaleId;
    }

    public String getScaleResultId() {
        return scaleResultId;
    }
}
