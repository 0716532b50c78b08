/*
 * Holds one recommended post with its media URL, display duration, video flag and like state.
 * Unlike the other post beans here, praises is a boxed Integer, so a count can be changed by
 * arithmetic after a null check.
 */
package com.welriren.myapreg.views.bean.find.recommend;

/** 推荐列表中的帖子 */
public class GetRecommendListBean {
    private String carId;
    private String carTitle;
    private String nickName;
    private String headImg;
    private String realUrl;
    private String displayDuration;
    private Integer isHaveVideo;
    private Integer praises;
    /**
     * This is a boxed Boolean, and isIsPraise may return null, so test it with Boolean.TRUE.equals
     * rather than unboxing.
     */
    private Boolean isPraise;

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

    public void setPraises(Integer praises) {
        this.praises = praises;
    }

    public Boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }
}
