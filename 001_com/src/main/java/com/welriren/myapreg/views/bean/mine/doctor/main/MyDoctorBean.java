/*
 * Carries one page of followed doctors: the outer bean gives the entry list and the paging value,
 * and each nested entry gives a doctor's card fields plus its follow record. Only followId and
 * followState have setters, so a screen can patch an entry in place after a follow or unfollow
 * without rebuilding the page.
 */
package com.welriren.myapreg.views.bean.mine.doctor.main;

import java.util.List;

/** 一页我关注的医生；nextPage 为 0 时已是最后一页 */
public class MyDoctorBean {
    private int nextPage;
    /**
     * Stays null if the reply gives no list, so check it before iterating.
     */
    private List<ListBean> list;

    public int getNextPage() {
        return nextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一位医生；followState 1 已关注，followInfoId 为医生ID，followId 为关注记录ID */
    public static class ListBean {
        private String followId;
        private String followInfoId;
        private int followState;
        private String docName;
        private String docHeadSculpture;
        private String docTitle;
        private String docDept;
        private String docGoodat;

        public String getFollowId() {
            return followId;
        }

        /**
         * The other doctor fields have no setters and keep their parsed values.
         */
        public void setFollowId(String followId) {
            this.followId = followId;
        }

        public String getFollowInfoId() {
            return followInfoId;
        }

        public int getFollowState() {
            return followState;
        }

        public void setFollowState(int followState) {
            this.followState = followState;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocHeadSculpture() {
            return docHeadSculpture;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public String getDocDept() {
            return docDept;
        }

        public String getDocGoodat() {
            return docGoodat;
        }
    }
}
