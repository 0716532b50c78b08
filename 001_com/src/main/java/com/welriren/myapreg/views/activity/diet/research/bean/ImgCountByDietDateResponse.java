/*
 * One entry of the per-date list that getImgCountByDietDate returns: a meal number and how many
 * images it has. Both are boxed, so either can be null when the response leaves it out.
 */
package com.welriren.myapreg.views.activity.diet.research.bean;

//根据日期获取各餐图片数量
public class ImgCountByDietDateResponse {
    private Integer dietTimeInterval;
    private Integer imgCount;

    public Integer getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(Integer dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }
}
