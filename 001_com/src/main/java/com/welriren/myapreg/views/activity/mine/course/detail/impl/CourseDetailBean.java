/*
 * Describes a course as a whole: comment count and rating, chapter count, code, content, cover,
 * prices, pay type, study count, summary, purchase flag and limited-free remainder, plus its
 * chapter list and speaker list. Counts, ratings and prices are kept as Strings, while chapter
 * count, pay type and limited-free remainder are boxed Integers. Each member is an unvalidated
 * getter/setter pair, and boxed fields and lists are null until set.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

import java.util.List;

public class CourseDetailBean {
    /**
     * commentCount : string
     * commentRating : string
     * courseChapterNum : 0
     * courseCode : string
     * courseContent : string
     * courseCover : string
     * courseMarkprice : string
     * courseName : string
     * coursePayType : 0
     * coursePrice : string
     * courseStudyNum : string
     * courseSummary : string
     * hasBuy : true
     * id : string
     * limitedFreeRemain : 0
     */

    private String commentCount;
    /**
     * commentCount and commentRating are Strings; parse them before arithmetic or sorting, since
     * string order puts "10" before "9".
     */
    private String commentRating;
    private Integer courseChapterNum;
    private String courseCode;
    private String courseContent;
    private String courseCover;
    private String courseMarkprice;
    private String courseName;
    private Integer coursePayType;
    private String coursePrice;
    private String courseStudyNum;
    private String courseSummary;
    /**
     * Boxed Boolean, so null stays distinct from false; use Boolean.TRUE.equals to test it without
     * risking NullPointerException on unboxing.
     */
    private Boolean hasBuy;
    private String id;
    /**
     * Integer here but String in ChapterDetailBean; the key listing shows a 0 sample, and unboxing
     * null throws NullPointerException.
     */
    private Integer limitedFreeRemain;
    /**
     * Both lists sit outside the key listing above and reuse ChapterBean and SpeakerInfoBean, the
     * same element types the chapter detail beans use.
     */
    private List<ChapterBean> chapterList;
    private List<SpeakerInfoBean> speakerList;
    /**
     * Returns the stored reference itself, so a caller that edits the returned list changes this
     * bean's chapters.
     */
    public List<ChapterBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterBean> chapterList) {
        this.chapterList = chapterList;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentRating() {
        return commentRating;
    }

    public void setCommentRating(String commentRating) {
        this.commentRating = commentRating;
    }

    public Integer getCourseChapterNum() {
        return courseChapterNum;
    }

    public void setCourseChapterNum(Integer courseChapterNum) {
        this.courseChapterNum = courseChapterNum;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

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

    public Integer getCoursePayType() {
        return coursePayType;
    }

    public void setCoursePayType(Integer coursePayType) {
        this.coursePayType = coursePayType;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseStudyNum() {
        return courseStudyNum;
    }

    public void setCourseStudyNum(String courseStudyNum) {
        this.courseStudyNum = courseStudyNum;
    }

    public String getCourseSummary() {
        return courseSummary;
    }

    public void setCourseSummary(String courseSummary) {
        this.courseSummary = courseSummary;
    }

    public Boolean getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(Boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getLimitedFreeRemain() {
        return limitedFreeRemain;
    }

    public void setLimitedFreeRemain(Integer limitedFreeRemain) {
        this.limitedFreeRemain = limitedFreeRemain;
    }

    public List<SpeakerInfoBean> getSpeakerList() {
        return speakerList;
    }

    /**
     * Stores the given list reference directly, with no copy or null check.
     */
    public void setSpeakerList(List<SpeakerInfoBean> speakerList) {
        this.speakerList = speakerList;
    }

}
