/*
 * Read-only resource hit from a search, with getters only. resouceType is a primitive int, so an
 * absent value reads as 0 rather than null.
 */
package com.welriren.myapreg.views.activity.wiki.search.bean;

/** 搜索结果中的科普资源 */
public class WikiResourceResponse {
    private String id;
    private String name;
    private String intro;
    private String cover;
    private int resouceType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }

    public int getResouceType() {
        return resouceType;
    }
}
