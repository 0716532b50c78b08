/*
 * Carries the course share page data as plain string properties with getters and setters. The
 * share activity reads these values to load the cover and QR code images, set the course name, and
 * fill the share bean. The prices are strings too, and they are passed along unchanged.
 */
package com.welriren.myapreg.views.activity.courseshare.bean;

public class CourseShareResponse {

    /**
     * id : string
     * courseCover : string                       课程封面
     * courseName : string                        课程名称
     * qrcodeUrl : string                         二维码地址
     * courseSummary : string                     分享摘要
     * shareUrl : string                          分享页面地址
     */

    private String id;
    private String courseCover;
    private String courseName;
    private String qrcodeUrl;
    private String courseSummary;
    private String shareUrl;
    /**
     * The price fields are absent from the field list above; the activity copies them straight
     * into the share bean's price and markprice.
     */
    private String coursePrice;
    private String courseMarkprice;

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice(String courseMarkprice) {
        this.courseMarkprice = courseMarkprice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * A null or empty value here makes the activity refuse to save the page image.
     */
    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getCourseSummary() {
        return courseSummary;
    }

    public void setCourseSummary(String courseSummary) {
        this.courseSummary = courseSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
