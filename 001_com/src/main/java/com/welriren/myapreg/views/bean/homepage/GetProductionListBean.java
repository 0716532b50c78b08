/*
 * Holds one post and converts it to the adapter's item through toHomepageData. Types that extend
 * it, such as the praised-post bean, reuse both the fields and the conversion.
 */
package com.welriren.myapreg.views.bean.homepage;

import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;

/** 用户发表的帖子 */
public class GetProductionListBean {
    private String carId;
    private String carTitle;
    private String nickName;
    private String headImg;
    private String realUrl;
    private String displayDuration;
    private Integer isHaveVideo;
    private Integer praises;
    /**
     * Named isPraise, so it matches that JSON key; its getter is isIsPraise.
     */
    private boolean isPraise;
    private Integer width;
    private Integer height;

    public String getCarId() {
        return carId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public Integer getIsHaveVideo() {
        return isHaveVideo;
    }

    public Integer getPraises() {
        return praises;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    /** 主页列表的一项 */
    public HomepageAdapterParam toHomepageData() {
        // Null strings become empty strings and a null like count becomes 0. carId, width and
        // height pass through unchanged and may be null.
        HomepageAdapterParam p = new HomepageAdapterParam();
        p.setBackground(realUrl == null ? "" : realUrl);
        p.setHead(headImg == null ? "" : headImg);
        p.setName(nickName == null ? "" : nickName);
        // The null test comes first because comparing a null Integer with 1 would unbox it and
        // throw. So 1 gives true, and null or 2 give false.
        p.setVideo(isHaveVideo != null && isHaveVideo == 1);
        p.setVideoTime(displayDuration == null ? "" : displayDuration);
        p.setTitle(carTitle == null ? "" : carTitle);
        p.setLike(praises == null ? 0 : praises);
        p.setCarId(carId);
        p.setIsPraise(isPraise);
        p.setWidth(width);
        p.setHeight(height);
        return p;
    }
}
