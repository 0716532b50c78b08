/*
 * Holds one course resource as returned by the change-chapter request: its text, cover, media
 * addresses, size, duration, speaker info and whether it can be watched.
 * CourseDetailPresenter.changeChapter hands an instance to the view's fetchChapterDetail, and
 * ChapterDetailBean embeds one as resourceVo. Every field is a plain getter/setter pair with no
 * validation, and the boxed Boolean and Integer fields stay null until set. It implements
 * Serializable, so when speakerInfo is set, SpeakerInfoBean must also be serializable for Java
 * serialization of an instance to succeed.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

import java.io.Serializable;

public class ChangeChapterBean implements Serializable {
    /**
     * Named codes on the same int scale as resType; the key listing below shows resType 0, which
     * matches none of them, so checks against these constants must allow other values.
     */
    public static final int RES_TYPE_AUDIO = 2;
    public static final int RES_TYPE_ARTICLE = 3;
    public static final int RES_TYPE_VIDEO = 4;

    /**
     * canWatch : true
     * id : string
     * resContext : string
     * resCover : string
     * resDuration : string
     * resId : string
     * resName : string
     * resSize : string
     * resSpeakerType : 0
     * resTitle : string
     * resType : 0
     * resVideo : string
     * resVoice : string
     * resVoiceDraft : string
     */

    private Boolean canWatch;
    private String id;
    private String resContext;
    private String resCover;
    private String resDuration;
    private String resId;
    private String resName;
    private String resSize;
    private Integer resSpeakerType;
    private String resTitle;
    /**
     * Boxed Integer: compare with equals or null-check first, since unboxing a null resType to
     * match the RES_TYPE_ constants throws NullPointerException.
     */
    private Integer resType;
    private String resVideo;
    private String resVoice;
    private String resVoiceDraft;
    /**
     * Nested speaker details, not part of the key listing above, and null until set.
     */
    private SpeakerInfoBean speakerInfo;

    public Boolean getCanWatch() {
        return canWatch;
    }

    public void setCanWatch(Boolean canWatch) {
        this.canWatch = canWatch;
    }

    public String getResContext() {
        return resContext;
    }

    public void setResContext(String resContext) {
        this.resContext = resContext;
    }

    public String getResCover() {
        return resCover;
    }

    public void setResCover(String resCover) {
        this.resCover = resCover;
    }

    public String getResDuration() {
        return resDuration;
    }

    public void setResDuration(String resDuration) {
        this.resDuration = resDuration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResSize() {
        return resSize;
    }

    public void setResSize(String resSize) {
        this.resSize = resSize;
    }

    public Integer getResSpeakerType() {
        return resSpeakerType;
    }

    public void setResSpeakerType(Integer resSpeakerType) {
        this.resSpeakerType = resSpeakerType;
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

    public String getResVideo() {
        return resVideo;
    }

    public void setResVideo(String resVideo) {
        this.resVideo = resVideo;
    }

    public String getResVoice() {
        return resVoice;
    }

    public void setResVoice(String resVoice) {
        this.resVoice = resVoice;
    }

    public String getResVoiceDraft() {
        return resVoiceDraft;
    }

    public void setResVoiceDraft(String resVoiceDraft) {
        this.resVoiceDraft = resVoiceDraft;
    }

    public SpeakerInfoBean getSpeakerInfo() {
        return speakerInfo;
    }

    public void setSpeakerInfo(SpeakerInfoBean speakerInfo) {
        this.speakerInfo = speakerInfo;
    }

}
