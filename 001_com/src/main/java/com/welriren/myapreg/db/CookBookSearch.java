/*
 * greenDAO entity for one saved recipe search. id is the Long row key and is null until the row is
 * inserted, ownerId tells which user saved it, and search is the text. The no-arg constructor and
 * setters let the DAO refill an existing instance.
 */
package com.welriren.myapreg.db;

/**
 * 食谱搜索记录（按ownerId区分用户）
 */
public class CookBookSearch {

    private Long id;
    private String ownerId;
    private String search;

    /**
     * The argument order id, ownerId, search matches the column order that readEntity passes in.
     */
    public CookBookSearch(Long id, String ownerId, String search) {
        this.id = id;
        this.ownerId = ownerId;
        this.search = search;
    }

    public CookBookSearch() {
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
}
