/*
 * Holds one purchased-service row: ids tying together the order, service, doctor and comment,
 * display text, and four status flags. Because the flags are strings, checks must compare them as
 * text, and a flag missing from the reply stays null, which matches neither value.
 */
package com.welriren.myapreg.views.bean.mine.service.purchased;

/** 已购服务 (标志位为 "1"/"0") */
public class PurchasedServiceBean {
    private String orderid;
    private String serviceId;
    private String serviceName;
    private String serviceDesc;
    private String serviceCover;
    private String buyTime;
    private String doctorId;
    private String commentId;
    /**
     * hasDoctorMethod uses the same text flag form as the three isXxx fields below.
     */
    private String hasDoctorMethod;
    private String isCanBuyAgain;
    private String isCanComment;
    private String isCommented;

    public String getOrderid() {
        return orderid;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getHasDoctorMethod() {
        return hasDoctorMethod;
    }

    public String getIsCanBuyAgain() {
        return isCanBuyAgain;
    }

    public String getIsCanComment() {
        return isCanComment;
    }

    public String getIsCommented() {
        return isCommented;
    }
}
