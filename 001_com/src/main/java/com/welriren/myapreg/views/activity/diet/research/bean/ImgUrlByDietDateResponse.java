/*
 * Result of getImgUrlByDietDate that is handed to onImgUrlLoaded. It holds one meal's top-down and
 * side-view images plus its remark. It matches DietaryRequest in shape, except that each image is
 * a full ImgListBean rather than a string.
 */
package com.welriren.myapreg.views.activity.diet.research.bean;

import java.util.List;

public class ImgUrlByDietDateResponse {
    private List<ImgListBean> lookDownImgList;
    private List<ImgListBean> sideViewImgList;
    private String remark;

    public List<ImgListBean> getLookDownImgList() {
        return lookDownImgList;
    }

    public void setLookDownImgList(List<ImgListBean> lookDownImgList) {
        this.lookDownImgList = lookDownImgList;
    }

    public List<ImgListBean> getSideViewImgList() {
        return sideViewImgList;
    }

    public void setSideViewImgList(List<ImgListBean> sideViewImgList) {
        this.sideViewImgList = sideViewImgList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
