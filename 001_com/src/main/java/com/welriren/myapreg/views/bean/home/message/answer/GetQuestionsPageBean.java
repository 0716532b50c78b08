/*
 * Holds one question-and-answer message as strings plus a read state, filled by deserialization
 * through matching field names. Only the read state has a setter.
 */
package com.welriren.myapreg.views.bean.home.message.answer;

/** 问答消息 */
public class GetQuestionsPageBean {
    private String id;
    private String carId;
    private String content;
    private String picture;
    private String createTime;
    private String head;
    /**
     * role and docCall are strings used as given; nothing here maps them to codes.
     */
    private String role;
    private String docCall;
    private String hospitalName;
    private String departmentName;
    private String msgContent;
    private String msgOriginUserName;
    /**
     * An Integer, so it is null when the key is absent. Unboxing it to int without a null check
     * throws NullPointerException.
     */
    private Integer msgReadState;

    public String getId() {
        return id;
    }

    public String getCarId() {
        return carId;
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

    public String getMsgOriginUserName() {
        return msgOriginUserName;
    }

    public Integer getMsgReadState() {
        return msgReadState;
    }

    /**
     * Changes this object only; nothing is sent.
     */
    public void setMsgReadState(Integer msgReadState) {
        this.msgReadState = msgReadState;
    }
}
