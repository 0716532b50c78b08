/*
 * Request body for a like toggle, filled through setters: post id, customer id, an int type for
 * who praises, and the praising user.
 */
package com.welriren.myapreg.views.bean.circle;

/** 点赞/取消点赞 */
public class PostsLikeBean {
    private String carId;
    private String custId;
    private int praisePersonType;
    private String praiseUser;

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPraisePersonType(int praisePersonType) {
        this.praisePersonType = praisePersonType;
    }

    public void setPraiseUser(String praiseUser) {
        this.praiseUser = praiseUser;
    }
}
