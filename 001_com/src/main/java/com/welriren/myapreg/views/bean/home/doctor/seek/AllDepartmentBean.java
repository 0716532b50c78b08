/*
 * Two-level department tree. Each entry has an id and a name plus its list of sub-departments,
 * each also an id and a name. The list may be null, so check it before iterating.
 */
package com.welriren.myapreg.views.bean.home.doctor.seek;

import java.util.List;

/** 科室及其下属科室 */
public class AllDepartmentBean {
    private String deptId;
    private String deptName;
    private List<DepartmentsBean> departments;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<DepartmentsBean> getDepartments() {
        return departments;
    }

    public static class DepartmentsBean {
        private String departmentId;
        private String departmentName;

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }
    }
}
