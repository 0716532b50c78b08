/*
 * Nests courses by date. The page holds a last flag and a list of days, and each day holds its
 * date and a list of courses. AllHeathTeachTidyBean carries the same six course fields plus date
 * and readDate, so one course maps onto one flat row.
 */
package com.welriren.myapreg.views.bean.home.health.education;

import java.util.List;

/** 按日期分页的健康课程：每天一组 */
public class AllHealthTeachBean {
    /**
     * This is a primitive boolean, so it reads false when the value is absent.
     */
    private boolean last;
    private List<ContentBean> content;

    public boolean isLast() {
        return last;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /** 一天的课程 */
    public static class ContentBean {
        private String date;
        private List<CoursesBean> courses;

        public String getDate() {
            return date;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public static class CoursesBean {
            private String taskUrl;
            private String taskImg;
            /**
             * taskState and resType are primitive ints, so absent values read as 0.
             */
            private int taskState;
            private String taskName;
            private String taskDesc;
            private int resType;

            public String getTaskUrl() {
                return taskUrl;
            }

            public String getTaskImg() {
                return taskImg;
            }

            public int getTaskState() {
                return taskState;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public int getResType() {
                return resType;
            }
        }
    }
}
