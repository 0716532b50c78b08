/*
 * Models a three-level task tree: a TasksBeanXX holds task fields and a list of TasksBeanX, each
 * TasksBeanX repeats those fields with a list of TasksBean, and TasksBean declares no fields. Each
 * accessor only reads or writes one field, with no parsing or checks. Unset strings and lists stay
 * null, and unset ints stay 0.
 */
package com.welriren.myapreg.views.fragment.home.main.model;

import java.io.Serializable;
import java.util.List;

public class TasksBeanXX {

    /**
     * The plural-named ids are kept as one String each; nothing here splits or validates them.
     */
    private String communityIds;
    private String serviceId;
    private int taskCompleteNum;
    private String taskDesc;
    private String taskIds;
    private String taskName;
    private String taskRecordName;
    private String taskRecordType;
    /**
     * taskState is a raw int with no values defined in this class, so callers must interpret it
     * themselves.
     */
    private int taskState;
    private String taskThumb;
    /**
     * taskTotalNum and taskCompleteNum are set independently, so nothing keeps the completed count
     * at or below the total; a progress ratio built from them must handle a total of 0.
     */
    private int taskTotalNum;
    private String taskType;
    private String taskUri;
    /**
     * HomeTaskBean keeps a count of the same name as an int, but this level keeps it as a String,
     * so callers needing a number must convert it and handle null or non-numeric text.
     */
    private String uncompleteTaskNum;
    /**
     * Child entries of this task; getTasks returns the same list object that was set, so changes
     * made through it are seen by this bean.
     */
    private List<TasksBeanX> tasks;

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

    public List<TasksBeanX> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBeanX> tasks) {
        this.tasks = tasks;
    }

    /**
     * Second level of the tree, with the same task fields as TasksBeanXX except uncompleteTaskNum;
     * only this level is marked Serializable, while the outer TasksBeanXX is not.
     */
    public static class TasksBeanX implements Serializable {

        private String communityIds;
        private String serviceId;
        /**
         * Counts and state default to 0 until set, the same as at the outer level.
         */
        private int taskCompleteNum;
        private String taskDesc;
        private String taskIds;
        private String taskName;
        private String taskRecordName;
        private String taskRecordType;
        private int taskState;
        private String taskThumb;
        private int taskTotalNum;
        private String taskType;
        private String taskUri;
        /**
         * Null until setTasks is called; getTasks hands back the stored reference, not a copy.
         */
        private List<TasksBean> tasks;

        public String getCommunityIds() {
            return communityIds;
        }

        public void setCommunityIds(String communityIds) {
            this.communityIds = communityIds;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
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

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * Declares no fields, so each element of TasksBeanX.tasks carries no task data; adding
         * fields here is the only way to keep third-level details.
         */
        public static class TasksBean {

        }
    }
}
