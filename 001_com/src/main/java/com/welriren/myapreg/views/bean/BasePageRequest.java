/*
 * Builds a paged query: the caller sets the page number, the page size and a condition of any type
 * T. The class exposes only setters.
 */
package com.welriren.myapreg.views.bean;

/** 分页请求: 页码、页大小和查询条件 value */
public class BasePageRequest<T> {
    private int pageNum;
    private int pageSize;
    private T value;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
