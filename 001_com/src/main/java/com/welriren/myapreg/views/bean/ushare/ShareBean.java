/*
 * Carries what is to be shared: title, body text, image, link and two prices, plus a sticky flag
 * and a content type code. It implements Serializable, so the whole object can be put into an
 * Intent extra or a Bundle as one value. Every field is a String, so serializing it needs no extra
 * work.
 */
package com.welriren.myapreg.views.bean.ushare;

import java.io.Serializable;

/** 分享内容 (custType: 0 帖子, 1 课程, 2 资讯) */
public class ShareBean implements Serializable {
    private String carId;
    private String carTitle;
    private String carContent;
    private String image;
    private String link;
    /**
     * price and markprice are plain text and are passed on as given; nothing here checks that they
     * hold numbers.
     */
    private String price;
    private String markprice;
    /**
     * isSticky is a text flag like custType, so compare it as a string.
     */
    private String isSticky;
    private String custType;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarkprice() {
        return markprice;
    }

    public void setMarkprice(String markprice) {
        this.markprice = markprice;
    }

    public String getIsSticky() {
        return isSticky;
    }

    public void setIsSticky(String isSticky) {
        this.isSticky = isSticky;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }
}
