/*
 * Paged request keyed by a customer id. Page number and page size are ints that stay 0 until set.
 */
package com.welriren.myapreg.views.bean.comment;

public class FindStoreRequest {
    private String custId;
    private int pageNum;
    private int pageSize;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
