/*
 * Mutable holder for the values of a dynamic check-in page: an upload token, community and task
 * ids, a check-in time, a photo link string, an interval, a record type and a reference to a
 * weight input view. Each field has a plain getter and setter with no checks, so callers keep the
 * values consistent.
 */
package com.welriren.myapreg.views.activity.action.clock.dynamic.param;

import android.widget.EditText;

/**
 * description：动态页面中传输的
 */
public class ActivityParam {
    /**
     * Public static constant with value 24, readable by any class without an instance of this
     * holder.
     */
    public final static int REQUEST_CODE_CHOOSE = 24;
    /**
     * 七牛token
     */
    private String tokenQiNiu;
    /**
     * 圈子Id
     */
    private String communityId;
    /**
     * 任务Id
     */
    private String taskId;
    /**
     * 打卡时间
     */
    private String taskTime;
    /**
     * 照片链接
     */
    private String urls;
    /**
     * 间隔时间
     */
    private int timeInterval = 1;
    /**
     * 类型
     */
    private int recordType = 0;
    /**
     * 体重
     */
    private EditText etWeight;
    public String getTokenQiNiu() {
        return tokenQiNiu;
    }

    public void setTokenQiNiu(String tokenQiNiu) {
        this.tokenQiNiu = tokenQiNiu;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    /**
     * A single String rather than a list, so any joining of several links into it is up to the
     * caller.
     */
    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    /**
     * Starts at 1 until set; the setter accepts any int, including zero or negative values.
     */
    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * Starts at 0 until set, and 0 matches none of the RecordTypeEnum ids, which begin at 1;
     * nothing here ties this value to that enum.
     */
    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * Returns the view itself, not its text, so a caller reads the weight from it at the moment it
     * needs the value.
     */
    public EditText getEtWeight() {
        return etWeight;
    }

    public void setEtWeight(EditText etWeight) {
        this.etWeight = etWeight;
    }
}
