/*
 * Holds one service list item as five String fields with plain getters and setters. Nothing is
 * parsed or checked, so each value comes back exactly as last set, or null.
 */
package com.welriren.myapreg.views.bean.home.home.response;

/**
 * Description: 健康服务列表 item bean
 */
public class ServiceListBean {
    /*
    gsrCover 服务图片url
    gsrId 服务ID
    gsrMarkprice  服务原价
    gsrPrice  服务售价
    gsrSubject 服务标题
     */
    private String gsrCover;
    private String gsrId;
    /**
     * The marked and selling prices are both Strings, so showing a discount means parsing each and
     * handling null or non-numeric text first.
     */
    private String gsrMarkprice;
    private String gsrPrice;
    private String gsrSubject;

    public String getGsrCover() {
        return gsrCover;
    }

    public void setGsrCover(String gsrCover) {
        this.gsrCover = gsrCover;
    }

    public String getGsrId() {
        return gsrId;
    }

    public void setGsrId(String gsrId) {
        this.gsrId = gsrId;
    }

    public String getGsrMarkprice() {
        return gsrMarkprice;
    }

    public void setGsrMarkprice(String gsrMarkprice) {
        this.gsrMarkprice = gsrMarkprice;
    }

    public String getGsrPrice() {
        return gsrPrice;
    }

    public void setGsrPrice(String gsrPrice) {
        this.gsrPrice = gsrPrice;
    }

    public String getGsrSubject() {
        return gsrSubject;
    }

    public void setGsrSubject(String gsrSubject) {
        this.gsrSubject = gsrSubject;
    }
}
