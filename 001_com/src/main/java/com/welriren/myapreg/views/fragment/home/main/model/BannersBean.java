/*
 * One banner item: image address, title and target url, exposed through getters only.
 */
package com.welriren.myapreg.views.fragment.home.main.model;

/** 轮播图 */
public class BannersBean {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
