/*
 * Write-only request for consultation doctors, made of department code, selectParm, subject id and
 * doctor id, each set through its own setter. Any field not set stays null.
 */
package com.welriren.myapreg.views.fragment.find.consult.more.model;

public class ConsultDoctorRequest {
    private String deptCode;
    private String selectParm;
    private String subjectId;
    private String doctorId;

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setSelectParm(String selectParm) {
        this.selectParm = selectParm;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
