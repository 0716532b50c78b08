/*
 * Describes one circle post as data: identity and text, author details, counts, a like flag, a
 * record, topics, attachments and the last comments. Most fields have getters only. praises and
 * isPraise also have setters, so a list can change the like state and count in place. commentNum
 * and praises are strings, so counts must be parsed before arithmetic.
 */
package com.welriren.myapreg.views.bean.circle.post;

import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.bean.find.health.AllImageBean;
import java.util.List;

/** 圈子里的一篇帖子 */
public class PostBeanNew {
    private String carId;
    private String custId;
    private String carTitle;
    private String carContent;
    private String carUrl;
    private String carPublishTime;
    /**
     * carPersonType is an int while carType is a string, so compare each with its own kind of
     * value.
     */
    private int carPersonType;
    private String carType;
    private String commentNum;
    private String praises;
    /**
     * Because the field is named isPraise, its accessors are isIsPraise and setIsPraise. PostBean
     * adds isPraise and setPraise over the same field.
     */
    private boolean isPraise;
    private String nickName;
    private String headImg;
    private String hospital;
    private String department;
    private String doctorTitle;
    private String recordName;
    private PostRecordBean records;
    private List<TopicBean> topics;
    private List<AllImageBean> allImgs;
    private List<BottomCommentsBean> bottomComments;

    public String getCarId() {
        return carId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCarContent() {
        return carContent;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public int getCarPersonType() {
        return carPersonType;
    }

    public String getCarType() {
        return carType;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getPraises() {
        return praises;
    }

    /**
     * The praise count is text. A caller that bumps it on a like must parse it, change it and
     * write back a string.
     */
    public void setPraises(String praises) {
        this.praises = praises;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDepartment() {
        return department;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getRecordName() {
        return recordName;
    }

    public PostRecordBean getRecords() {
        return records;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public List<AllImageBean> getAllImgs() {
        return allImgs;
    }

    public List<BottomCommentsBean> getBottomComments() {
        return bottomComments;
    }

    /**
     * This empty subclass adds nothing to the health BottomCommentsBean. It only gives the nested
     * name used by getBottomComments.
     */
    public static class BottomCommentsBean extends com.welriren.myapreg.views.bean.find.health.BottomCommentsBean {
    }
}
