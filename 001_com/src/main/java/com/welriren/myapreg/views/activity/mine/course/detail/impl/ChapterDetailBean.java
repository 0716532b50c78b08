/*
 * Carries the response of the chapter detail request: course-level data (name, prices, pay type,
 * cover, thumbnail, purchase and store-up flags, study progress, share and QR code addresses)
 * together with the course's chapter list and the resource currently opened.
 * CourseDetailPresenter.chapterPageDetail delivers it to the view's fetchDetail, whose exceptions
 * are caught there. The two nested members, resourceList of ChapterBean and resourceVo of
 * ChangeChapterBean, let one response fill both the chapter list and the current resource. Every
 * member is a getter/setter pair without checks, and boxed members are null when absent.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

import java.util.List;

public class ChapterDetailBean {
    /**
     * courseChapterNum : 0
     * courseCode : string
     * courseContent : string
     * courseCover : string
     * courseMarkprice : string
     * courseName : string
     * coursePayType : 0
     * coursePrice : string
     * courseThumbnail : string
     * hasBuy : true
     * hasStoreUp : true
     * hasStudied : true
     * id : string
     * learnProgress : 0
     * learnTime : string
     * limitedFreeRemain : string
     * qrcodeUrl : string
     * shareUrl : string
     */

    private Integer courseChapterNum;
    private String courseCode;
    private String courseContent;
    private String courseCover;
    /**
     * Prices are kept as Strings, so any numeric comparison or formatting needs parsing by the
     * caller.
     */
    private String courseMarkprice;
    private String courseName;
    /**
     * Boxed Integer with no named constants in this class; unboxing a null value throws
     * NullPointerException.
     */
    private Integer coursePayType;
    private String coursePrice;
    private String courseThumbnail;
    /**
     * hasBuy, hasStoreUp and hasStudied are boxed: test with Boolean.TRUE.equals or null-check
     * before unboxing.
     */
    private Boolean hasBuy;
    private Boolean hasStoreUp;
    private Boolean hasStudied;
    private String id;
    /**
     * Double, so fractional progress fits; the key listing shows 0 as its sample.
     */
    private Double learnProgress;
    private String learnTime;
    /**
     * String here, while CourseDetailBean declares limitedFreeRemain as Integer; code moving the
     * value between the two beans must convert it.
     */
    private String limitedFreeRemain;
    private String qrcodeUrl;
    private String shareUrl;
    /**
     * Neither resourceList nor resourceVo appears in the key listing above; both stay null if they
     * are never set.
     */
    private List<ChapterBean> resourceList;
    private ChangeChapterBean resourceVo;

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

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        this.courseThumbnail = courseThumbnail;
    }

    public Boolean getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(Boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public Boolean getHasStoreUp() {
        return hasStoreUp;
    }

    public void setHasStoreUp(Boolean hasStoreUp) {
        this.hasStoreUp = hasStoreUp;
    }

    public Boolean getHasStudied() {
        return hasStudied;
    }

    public void setHasStudied(Boolean hasStudied) {
        this.hasStudied = hasStudied;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getLearnProgress() {
        return learnProgress;
    }

    public void setLearnProgress(Double learnProgress) {
        this.learnProgress = learnProgress;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }

    public String getLimitedFreeRemain() {
        return limitedFreeRemain;
    }

    public void setLimitedFreeRemain(String limitedFreeRemain) {
        this.limitedFreeRemain = limitedFreeRemain;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public List<ChapterBean> getResourceList() {
        return resourceList;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getResourceList.
     */
    public void setResourceList(List<ChapterBean> resourceList) {
        this.resourceList = resourceList;
    }

    public ChangeChapterBean getResourceVo() {
        return resourceVo;
    }

    public void setResourceVo(ChangeChapterBean resourceVo) {
        this.resourceVo = resourceVo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
