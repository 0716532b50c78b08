/*
 * One page of ReportBean rows plus the next page number to request for more.
 */
package com.welriren.myapreg.views.bean.mine.report;

import java.util.List;

/** 报告的分页结果 */
public class ReportResultsBean {
    private List<ReportBean> list;
    private int nextPage;

    public List<ReportBean> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }
}
