package com.welriren.myapreg.views.activity.home.message.warn.details.model;

/** 查询医嘱中的任务是否完成 */
public class CheckTaskRequest {
    private String custId;
    private String date;
    private String taskRecordType;
    private String taskType;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTaskRecordType(String taskRecordType) {
        this.taskRecordType = taskRecordType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
