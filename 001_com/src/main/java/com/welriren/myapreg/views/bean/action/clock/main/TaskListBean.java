/*
 * Groups the types for a circle's daily check-in tasks. The outer class has no fields and only
 * holds UnfinishsBean.
 */
package com.welriren.myapreg.views.bean.action.clock.main;

/** 圈子当日打卡任务 */
public class TaskListBean {

    /**
     * A task not yet done: its ids, name, image and an int record type, kept as given.
     */
    public static class UnfinishsBean {
        private String taskId;
        private String taskName;
        private String taskImg;
        private String communityId;
        private int taskRecordType;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskImg() {
            return taskImg;
        }

        public String getCommunityId() {
            return communityId;
        }

        public int getTaskRecordType() {
            return taskRecordType;
        }
    }
}
