/*
 * Holds one question post: id, title, time, author, counts, like state and attachments. Only
 * praises and isPraise have setters, so those two are what a list changes in place.
 */
package com.welriren.myapreg.views.bean.find.health;

import java.util.List;

/** 圈子里的一个健康问题 */
public class GetHealthQuestionBean {
    private String carId;
    private String carTitle;
    private String carPublishTime;
    private String nickName;
    private String headImg;
    private Integer commentNum;
    private String praises;
    /**
     * This is a boxed Boolean with accessors named isIsPraise and setIsPraise. It may be null, so
     * check for null before unboxing into a boolean.
     */
    private Boolean isPraise;
    private List<AllImageBean> allImgs;

    public String getCarId() {
        return carId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public String getPraises() {
        return praises;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    public Boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }

    public List<AllImageBean> getAllImgs() {
        return allImgs;
    }
}
