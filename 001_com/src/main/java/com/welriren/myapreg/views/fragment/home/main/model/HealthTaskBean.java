/*
 * Holds one health task's data: ids, name, counts, state, type, links and thumbnail, plus its
 * communities and nested sub-tasks. Beyond plain accessors, it writes the communities to JSON with
 * Gson and maps state, task type and record type to the label shown for the task.
 */
package com.welriren.myapreg.views.fragment.home.main.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.io.Serializable;
import java.util.List;

public class HealthTaskBean implements Serializable {
    private String taskIds;
    private String communityIds;
    private String taskName;
    private int  taskTotalNum;
    private  int taskCompleteNum;
    private String taskDesc;
    private String serviceId;
    private String taskUri;
    /**
     * getStateText treats only 1 as done; any other value, including the default 0, gives the
     * to-do label.
     */
    private int taskState;
    private List<PostListResponse> communities;
    private String uncompleteTaskNum;
    /**
     * A numeric code held as text; getStateText parses it and falls back to 0 when parsing fails.
     */
    private String taskType;
    private String taskRecordType;
    private String taskRecordName;
    private String taskThumb;
    /**
     * Items of the same type, so tasks can nest to any depth.
     */
    private List<HealthTaskBean> tasks;

    public List<PostListResponse> getCommunities() {
        return communities;
    }

    public void setCommunities(List<PostListResponse> communities) {
        this.communities = communities;
    }
    /**
     * Returns null when communities is null; an empty list gives "[]", and each element is written
     * with Gson's default field mapping.
     */
    public String getCommunitiesJSONString() {
        List<PostListResponse> list = getCommunities();
        if (list!=null)
        {
            String json2 = new Gson().toJson(list);
            return json2;
        }
        return null;
    }

    public String getUncompleteTaskNum() {
        return uncompleteTaskNum;
    }

    public void setUncompleteTaskNum(String uncompleteTaskNum) {
        this.uncompleteTaskNum = uncompleteTaskNum;
    }

    public String getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(String communityIds) {
        this.communityIds = communityIds;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getTaskCompleteNum() {
        return taskCompleteNum;
    }

    public void setTaskCompleteNum(int taskCompleteNum) {
        this.taskCompleteNum = taskCompleteNum;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskRecordName() {
        return taskRecordName;
    }

    public void setTaskRecordName(String taskRecordName) {
        this.taskRecordName = taskRecordName;
    }

    public String getTaskRecordType() {
        return taskRecordType;
    }

    public void setTaskRecordType(String taskRecordType) {
        this.taskRecordType = taskRecordType;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskThumb() {
        return taskThumb;
    }

    public void setTaskThumb(String taskThumb) {
        this.taskThumb = taskThumb;
    }

    public int getTaskTotalNum() {
        return taskTotalNum;
    }

    public void setTaskTotalNum(int taskTotalNum) {
        this.taskTotalNum = taskTotalNum;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskUri() {
        return taskUri;
    }

    public void setTaskUri(String taskUri) {
        this.taskUri = taskUri;
    }

    public List<HealthTaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<HealthTaskBean> tasks) {
        this.tasks = tasks;
    }

    /**
     * Picks a done/to-do label pair: type 1 gives learned/go learn, type 3 gives checked in/go
     * check in unless the record type is "26", and everything else gives completed/go complete.
     */
    public String getStateText() {
        boolean state = this.taskState==1? true:false;
        int type = 0;
        // A null, empty or non-numeric taskType throws here and is swallowed, leaving type 0,
        // which falls through to the generic pair.
        try {
            type = Integer.parseInt(taskType);
        } catch (Exception e) {

        }
        if (type == 1) {
            return state ? "已学习" : "去学习";
        }
        else if (type == 3 && !TextUtils.equals(taskRecordType, "26")) {
            return state ? "已打卡" : "去打卡";
        }
        return state?"已完成":"去完成";
    }
}
