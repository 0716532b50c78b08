/*
 * Holds the summary for one customer's home page as a plain mutable record, where each getter
 * returns its field and each setter overwrites it without validation. String fields and Integer
 * counts and states all start as null on a new instance and stay null until set, so numeric
 * getters need a null check before unboxing.
 */
package com.welriren.myapreg.views.bean.homepage;

public class GetCusHomePageInfoBean {

    /**
     * cusType	String	客户类型
     */
    private String cusType;
    /**
     * department	String	科室
     */
    private String department;
    /**
     * fansNum	Integer	粉丝数量
     */
    private Integer fansNum;
    /**
     * followNum	Integer	关注数量
     */

    private Integer followNum;

    /**
     * followType	Integer	关注状态
     */
    private Integer followType;
    /**
     * head	String	头像地址
     */
    private String head;
    /**
     * hospital	String	所属医院
     */
    private String hospital;
    /**
     * name	String	姓名
     */
    private String name;
    /**
     * praiseNum	Integer	点赞数量
     */
    private Integer praiseNum;
    /**
     * pullblackType	Integer	拉黑状态
     */
    private Integer pullblackType;
    /**
     * title	String	职称
     */
    private String title;

    /**
     * cusType is a String while the other type and state fields are Integers, so compare it with
     * equals rather than with ==.
     */
    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * fansNum, followNum and praiseNum are independent stored values; nothing here derives one
     * from another or keeps them nonnegative.
     */
    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
    }

    /**
     * followType and pullblackType are separate Integers; setting one never changes the other, so
     * any rule linking them has to be kept by the caller.
     */
    public Integer getFollowType() {
        return followType;
    }

    public void setFollowType(Integer followType) {
        this.followType = followType;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Integer getPullblackType() {
        return pullblackType;
    }

    public void setPullblackType(Integer pullblackType) {
        this.pullblackType = pullblackType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
