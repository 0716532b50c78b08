/*
 * Holds one interaction message. Unlike the question message it also carries a type code, a
 * display label for the post and the sender's id. Only the read state can be changed after
 * parsing.
 */
package com.welriren.myapreg.views.bean.home.message.interaction;

/** 互动消息 (type 1/3 点赞, 2/4 评论, 5 关注) */
public class GetInteractPageBean {
    private String id;
    /**
     * type is a string, so the codes are compared as text. An absent key leaves null, which
     * matches none of them.
     */
    private String type;
    private String carId;
    /**
     * carTypeShow comes ready for display; nothing here derives it from carId.
     */
    private String carTypeShow;
    private String content;
    private String picture;
    private String createTime;
    private String head;
    private String role;
    private String docCall;
    private String hospitalName;
    private String departmentName;
    private String msgContent;
    private String msgOriginUserId;
    private String msgOriginUserName;
    /**
     * Null when absent, like the question message's read state, so unboxing it needs a null check.
     */
    private Integer msgReadState;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarTypeShow() {
        return carTypeShow;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHead() {
        return head;
    }

    public String getRole() {
        return role;
    }

    public String getDocCall() {
        return docCall;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgOriginUserId() {
        return msgOriginUserId;
    }

    public String getMsgOriginUserName() {
        return msgOriginUserName;
    }

    public Integer getMsgReadState() {
        return msgReadState;
    }

    /**
     * Mutates only this instance.
     */
    public void setMsgReadState(Integer msgReadState) {
        this.msgReadState = msgReadState;
    }
}
