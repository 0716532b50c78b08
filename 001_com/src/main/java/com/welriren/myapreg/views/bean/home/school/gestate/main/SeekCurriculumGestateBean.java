/*
 * Holds one page of course search results and the next page number. The row type is also the base
 * of the week course row, so fields added to it appear there too.
 */
package com.welriren.myapreg.views.bean.home.school.gestate.main;

import java.util.List;

/** 课程列表的一页（按名称查询） */
public class SeekCurriculumGestateBean {
    /** 下一页页码，0为最后一页 */
    private int nextPage;
    private List<ListBean> list;

    public int getNextPage() {
        return nextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一节课程；resType 2音频 3图文 4视频 */
    public static class ListBean {
        private String resId;
        private String resTitle;
        private String resSummary;
        private String resCover;
        /**
         * An int that reads 0 when absent, a value outside the listed types.
         */
        private int resType;

        public String getResId() {
            return resId;
        }

        public String getResTitle() {
            return resTitle;
        }

        public String getResSummary() {
            return resSummary;
        }

        public String getResCover() {
            return resCover;
        }

        public int getResType() {
            return resType;
        }
    }
}
