/*
 * Holds one consultation department: its code and name, plus the list of subjects under it.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import java.io.Serializable;
import java.util.List;

/** 问诊科室及其专科 */
public class AdvisoryDeptListBean implements Serializable {
    private String deptCode;
    private String deptName;
    private List<SubjectListBean> subjectList;

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    /**
     * One subject inside the department, identified by its id and shown with subjectPic.
     */
    public static class SubjectListBean implements Serializable {
        private String id;
        private String subjectPic;

        public String getId() {
            return id;
        }

        public String getSubjectPic() {
            return subjectPic;
        }
    }
}
