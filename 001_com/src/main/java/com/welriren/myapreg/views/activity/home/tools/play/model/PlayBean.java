package com.welriren.myapreg.views.activity.home.tools.play.model;

/** 玩转指南中的一篇 */
public class PlayBean {
    private String title;
    private String icon;
    private String url;
    private String publishDate;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
