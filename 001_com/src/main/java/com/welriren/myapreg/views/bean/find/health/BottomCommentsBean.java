/*
 * Holds one comment's data as plain private properties, each reached through its own getter and
 * setter. No method reads another field or checks its input. Any mix of values, including null and
 * empty strings, can be stored, and each getter returns exactly what its setter last received.
 * Every field is a reference type with no initializer, so a new instance reports null everywhere
 * until set.
 */
package com.welriren.myapreg.views.bean.find.health;

public class BottomCommentsBean {
    private String carId;
    private String commentId;

    private String commentPersonContent;
    private String commentPersonHead;
    private String commentPersonId;
    private String commentPersonName;

    /**
     * Kept as a String and never parsed, so its format, and any ordering of comments by it, rest
     * on whatever the caller stores.
     */
    private String commentTime;
    private String department;
    private String doctorTitle;
    private String hospital;
    /**
     * A Boolean wrapper rather than a boolean, so it has three states: true, false, and null when
     * never set.
     */
    private Boolean isHealthManager;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentPersonContent() {
        return commentPersonContent;
    }

    public void setCommentPersonContent(String commentPersonContent) {
        this.commentPersonContent = commentPersonContent;
    }

    public String getCommentPersonHead() {
        return commentPersonHead;
    }

    public void setCommentPersonHead(String commentPersonHead) {
        this.commentPersonHead = commentPersonHead;
    }

    public String getCommentPersonId() {
        return commentPersonId;
    }

    public void setCommentPersonId(String commentPersonId) {
        this.commentPersonId = commentPersonId;
    }

    public String getCommentPersonName() {
        return commentPersonName;
    }

    public void setCommentPersonName(String commentPersonName) {
        this.commentPersonName = commentPersonName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    /**
     * Returns the stored wrapper as is; assigning the result to a primitive boolean while it is
     * null throws NullPointerException.
     */
    public Boolean isIsHealthManager() {
        return isHealthManager;
    }

    public void setIsHealthManager(Boolean isHealthManager) {
        this.isHealthManager = isHealthManager;
    }
}
