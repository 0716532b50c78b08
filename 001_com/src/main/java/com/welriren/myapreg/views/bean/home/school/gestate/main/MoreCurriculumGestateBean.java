/*
 * Pairs a pregnancy week string with one page of courses. Each course row extends the search
 * result row, so it parses those fields plus isStudy. It can also be passed wherever a search row
 * is accepted.
 */
package com.welriren.myapreg.views.bean.home.school.gestate.main;

import java.util.List;

/** 孕育课程：孕周与该孕周课程的一页 */
public class MoreCurriculumGestateBean {
    private String pregWeek;
    private PageCourseBean pageCourse;

    public String getPregWeek() {
        return pregWeek;
    }

    public PageCourseBean getPageCourse() {
        return pageCourse;
    }

    public static class PageCourseBean {
        /** 下一页页码，0为最后一页 */
        private int nextPage;
        private List<ListBean> list;

        public int getNextPage() {
            return nextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** 一节课程（字段同按名称查询的课程），isStudy "0"未学习 */
        public static class ListBean extends SeekCurriculumGestateBean.ListBean {
            /**
             * A string, so test it as text; it is null when absent.
             */
            private String isStudy;

            public String getIsStudy() {
                return isStudy;
            }
        }
    }
}
