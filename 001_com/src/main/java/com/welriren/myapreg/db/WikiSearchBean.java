/*
 * Holds one search-history row: an owner id, the keyword, a category code and the time of the
 * latest search. The TYPE_ constants give the category codes 0 to 6 for searchType. Nothing in
 * this class checks that the value falls in that range.
 */
package com.welriren.myapreg.db;

/**
 * 搜索记录
 */
public class WikiSearchBean {
    private Long id; //标识

    private String ownerId;

    private String search; //关键字搜索记录

    /**
     * Primitive int, so an unset type reads as 0, the same as TYPE_ALL.
     */
    private int searchType;

    /**
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    private long recentSearchTime;//最近搜索时间戳

    public static final int TYPE_ALL = 0;//全部

    public static final int TYPE_DISEASE = 1;//疾病

    public static final int TYPE_SYMPTOM = 2;//症状

    public static final int TYPE_INDEX = 3;//指标

    public static final int TYPE_SURGICAL_OPERATION = 4;//手术

    public static final int TYPE_DRUG = 5;  //药品

    public static final int TYPE_CHECK = 6; //检查

    public WikiSearchBean(Long id, String ownerId, String search, int searchType,
            long recentSearchTime) {
        this.id = id;
        this.ownerId = ownerId;
        this.search = search;
        this.searchType = searchType;
        this.recentSearchTime = recentSearchTime;
    }

    public WikiSearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public long getRecentSearchTime() {
        return recentSearchTime;
    }

    public void setRecentSearchTime(long recentSearchTime) {
        this.recentSearchTime = recentSearchTime;
    }
}
