/*
 * Read-only holder for a course speaker: id, name, type, avatar, and the doctor's hospital,
 * position and department names. personType is a String code compared as text, and every field may
 * be null when never assigned.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

/** 课程主讲人 (personType "3" 为健康管理师) */
public class SpeakerInfoBean {
    private String personId;
    private String personName;
    private String personType;
    private String userAvatar;
    private String doctorHospitalName;
    private String doctorPositionName;
    private String deptSubNames;

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonType() {
        return personType;
    }

    public String getUserAvatar() {
        return userAvatar;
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
}
