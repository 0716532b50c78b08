/*
 * Describes one entry of a course's chapter list: the resource it points to, its cover, title,
 * type, duration and size, plus this user's study state (studied flag, learn time, progress) and
 * whether it can be watched. CourseDetailBean.chapterList and ChapterDetailBean.resourceList hold
 * these entries. All members are unvalidated getter/setter pairs, and boxed fields are null until
 * set.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

public class ChapterBean {
    /**
     * id : string
     * resourceId : string
     * chapterType : 0
     * resCover : string
     * resTitle : string
     * resType : 0
     * resDuration : string
     * resSize : string
     * hasStudied : true
     * learnTime : string
     * learnProgress : 0
     * canWatch : true
     */

    private String id;
    private String resourceId;
    private Integer chapterType;
    private String resCover;
    private String resTitle;
    private Integer resType;
    private String resDuration;
    private String resSize;
    /**
     * hasStudied and canWatch are boxed Booleans: a null value unboxed in an if condition throws
     * NullPointerException, so test with Boolean.TRUE.equals when the field may be absent.
     */
    private Boolean hasStudied;
    /**
     * Kept as an unparsed String, like resDuration and resSize; any time arithmetic needs parsing
     * by the caller.
     */
    private String learnTime;
    /**
     * Double rather than Integer, so fractional progress values fit even though the key listing
     * shows 0; null when unset.
     */
    private Double learnProgress;
    private Boolean canWatch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getChapterType() {
        return chapterType;
    }

    public void setChapterType(Integer chapterType) {
        this.chapterType = chapterType;
    }

    public String getResCover() {
        return resCover;
    }

    public void setResCover(String resCover) {
        this.resCover = resCover;
    }

    public String getResTitle() {
        return resTitle;
    }

    public void setResTitle(String resTitle) {
        this.resTitle = resTitle;
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public String getResDuration() {
        return resDuration;
    }

    public void setResDuration(String resDuration) {
        this.resDuration = resDuration;
    }

    public String getResSize() {
        return resSize;
    }

    public void setResSize(String resSize) {
        this.resSize = resSize;
    }

    public Boolean getHasStudied() {
        return hasStudied;
    }

    public void setHasStudied(Boolean hasStudied) {
        this.hasStudied = hasStudied;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(String learnTime) {
        this.learnTime = learnTime;
    }

    public Double getLearnProgress() {
        return learnProgress;
    }

    public void setLearnProgress(Double learnProgress) {
        this.learnProgress = learnProgress;
    }

    public Boolean getCanWatch() {
        return canWatch;
    }

    public void setCanWatch(Boolean canWatch) {
        this.canWatch = canWatch;
    }
}
