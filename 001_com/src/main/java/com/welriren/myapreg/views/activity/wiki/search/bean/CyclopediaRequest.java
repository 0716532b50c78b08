/*
 * Write-only search query with a name, paging values and a type list. pageNum and pageSize stay 0
 * until set, and setTypes stores the caller's list without copying it.
 */
package com.welriren.myapreg.views.activity.wiki.search.bean;

import java.util.List;

public class CyclopediaRequest {
    private String name;
    private int pageNum;
    private int pageSize;
    private List<String> types;

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
