/*
 * Groups three row types of the home data reply as static nested classes, while the outer classes
 * hold no fields. An action task extends a record task, so it parses the record fields plus its
 * own. Code that accepts a record task therefore also accepts an action task. All fields have
 * getters only.
 */
package com.welriren.myapreg.views.bean.home.main;

/**
 * 首页数据（homecustinfobyid）的课程与任务行，由 Gson 从 courseList、recordList.taskList、actionList.taskList 逐条解析
 */
public class FirstPageBean {

    /** 健康课程：resType 2 音频、3 图文、4 视频；taskState "0" 未读 */
    public static class CourseListBean {
        private String taskId;
        private String taskName;
        private String taskDesc;
        private String taskImg;
        private String taskUrl;
        /**
         * taskState is a string, so test it with equals against "0". An absent key leaves null,
         * which matches no state.
         */
        private String taskState;
        /**
         * resType is an int; a missing key gives 0, which is outside the listed codes.
         */
        private int resType;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskImg() {
            return taskImg;
        }

        public String getTaskUrl() {
            return taskUrl;
        }

        public String getTaskState() {
            return taskState;
        }

        public int getResType() {
            return resType;
        }
    }

    /**
     * Holds no fields; it exists only to name the record task type nested below.
     */
    public static class RecordListBean {

        /** 记录任务：taskState "1" 已完成；taskRecordType 定打开哪个记录页 */
        public static class TaskListBeanX {
            private String taskName;
            private String taskTagName;
            private String taskImg;
            private String taskState;
            /**
             * An int that reads 0 when absent; callers choose the record page from it.
             */
            private int taskRecordType;

            public String getTaskName() {
                return taskName;
            }

            public String getTaskTagName() {
                return taskTagName;
            }

            public String getTaskImg() {
                return taskImg;
            }

            public String getTaskState() {
                return taskState;
            }

            public int getTaskRecordType() {
                return taskRecordType;
            }
        }
    }

    /**
     * Also field-free, wrapping the action task type.
     */
    public static class ActionListBean {

        /** 行动任务：记录任务的各项，加上所属服务、圈子与行动页 */
        public static class TaskListBean extends RecordListBean.TaskListBeanX {
            private String taskId;
            private String taskDesc;
            private String taskUrl;
            private String serviceId;
            private String communityId;

            public String getTaskId() {
                return taskId;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskUrl() {
                return taskUrl;
            }

            public String getServiceId() {
                return serviceId;
            }

            public String getCommunityId() {
                return communityId;
            }
        }
    }
}
