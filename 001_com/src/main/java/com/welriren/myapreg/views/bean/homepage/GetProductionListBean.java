package com.welriren.myapreg.views.bean.homepage;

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
}
