/*
 * Read-only course hit from a search; every getter returns its field as stored, with no
 * conversion.
 */
package com.welriren.myapreg.views.activity.wiki.search.bean;

/** 搜索结果中的课程 */
public class WikiCourseResponse {
    private String id;
    private String name;
    private String cover;
    private String authorInfo;
    private String hospitalInfo;
    /**
     * This is Integer rather than int, so getChapters can return null when the count is absent,
     * and unboxing it without a check would throw.
     */
    private Integer chapters;
    private int price;
    private int markPrice;
    /**
     * The cover width and height arrive as strings, so a caller must parse them before using them
     * as sizes.
     */
    private String resourceCoverWidth;
    private String resourceCoverHeight;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthorInfo() {
        return authorInfo;
    }

    public String getHospitalInfo() {
        return hospitalInfo;
    }

    public Integer getChapters() {
        return chapters;
    }

    public int getPrice() {
        return price;
    }

    public int getMarkPrice() {
        return markPrice;
    }

    public String getResourceCoverWidth() {
        return resourceCoverWidth;
    }

    public String getResourceCoverHeight() {
        return resourceCoverHeight;
    }
}
