/*
 * Serializable snapshot of the floating course player, carrying course, chapter and theme ids,
 * title, position, speed and a ChangeChapterBean through plain getters and setters.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating.bean;

import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChangeChapterBean;

import java.io.Serializable;

/**
 * 课程悬浮播放器的缓存：重新打开课程详情所需的课程、章节、主题，播放位置（毫秒）和倍速
 */
public class FloatCacheBean implements Serializable {
    private String title;
    private String courseId;
    private String chapterId;
    private String themeId;
    /**
     * Playback position in milliseconds; 0 when never set.
     */
    private long startTime;
    /**
     * Starts at 1f so a snapshot that never called setRatio still holds normal speed.
     */
    private float ratio = 1f;
    /**
     * Java serialization of this bean throws NotSerializableException unless this field is null or
     * its ChangeChapterBean is itself Serializable.
     */
    private ChangeChapterBean changeChapterBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public ChangeChapterBean getChangeChapterBean() {
        return changeChapterBean;
    }

    public void setChangeChapterBean(ChangeChapterBean changeChapterBean) {
        this.changeChapterBean = changeChapterBean;
    }
}
