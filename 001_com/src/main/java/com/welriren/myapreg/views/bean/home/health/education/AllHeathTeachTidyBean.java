/*
 * Flat, mutable row holding one course from AllHealthTeachBean. Every field has a setter, so a
 * builder can copy taskUrl, taskImg, taskState, taskName, taskDesc and resType across. It can then
 * set date on the first row of a day and readDate on every row.
 */
package com.welriren.myapreg.views.bean.home.health.education;

/** 健康课程列表的一行：date只在当天第一行有值，readDate每行都有 */
public class AllHeathTeachTidyBean {
    /**
     * This is null on every row except a day's first, so a list can show a date header only where
     * it is set.
     */
    private String date;
    private String readDate;
    private String taskUrl;
    private String taskImg;
    private int taskState;
    private String taskName;
    private String taskDesc;
    private int resType;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReadDate() {
        return readDate;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public String getTaskImg() {
        return taskImg;
    }

    public void setTaskImg(String taskImg) {
        this.taskImg = taskImg;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
