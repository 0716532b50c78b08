/*
 * One page of doctors plus the next page number. Each ListBean row is read-only and keeps names
 * and hospital details as display strings.
 */
package com.welriren.myapreg.views.bean.home.doctor.seek;

import java.util.List;

/** 找医生的分页结果 */
public class DoctorListBean {
    private List<ListBean> list;
    /**
     * This is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int nextPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }

    /** 一位医生 */
    public static class ListBean {
        private String userId;
        private String userName;
        private String userHeadSculpture;
        private String doctorHospitalName;
        private String doctorPositionName;
        /**
         * Sub-department and speciality names each come as one string, not a list, so splitting
         * them is left to the caller.
         */
        private String deptSubNames;
        private String goodDiseaseNames;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadSculpture() {
            return userHeadSculpture;
        }

        public String getDoctorHospitalName() {
            return doctorHospitalName;
        }

        public String getDoctorPositionName() {
            return doctorPositionName;
        }

        public String getDeptSubNames() {
            return deptSubNames;
        }

        public String getGoodDiseaseNames() {
            return goodDiseaseNames;
        }
    }
}
