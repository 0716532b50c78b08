/*
 * Holds just the thumbnail URL of one attached image, read-only.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.bean;

/** 咨询订单附带的图片 */
public class ImgsBean {
    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }
}
