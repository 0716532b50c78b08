/*
 * Read-only encyclopedia hit from a search; the getters return the fields as stored.
 */
package com.welriren.myapreg.views.activity.wiki.search.bean;

import java.util.List;

/** 搜索结果中的百科词条 */
public class WikiCyclopediaResponse {
    private String id;
    private String name;
    private String subTitle;
    private String type;
    private String typeName;
    private List<String> tabs;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes show through
     * this object. It is null when absent.
     */
    public List<String> getTabs() {
        return tabs;
    }
}
