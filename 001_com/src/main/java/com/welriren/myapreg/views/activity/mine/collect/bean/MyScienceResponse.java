/*
 * Read-only holder for one favourited popular-science item with id, title, intro, cover and type.
 * resouceType is a primitive int, so it reads 0 when never assigned, while the String fields read
 * null.
 */
package com.welriren.myapreg.views.activity.mine.collect.bean;

/** 收藏的科普 */
public class MyScienceResponse {
    private String resourceId;
    private String resourceTitle;
    private String resourceIntro;
    private String resourceCover;
    private int resouceType;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public String getResourceIntro() {
        return resourceIntro;
    }

    public String getResourceCover() {
        return resourceCover;
    }

    public int getResouceType() {
        return resouceType;
    }
}
