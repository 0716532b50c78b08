/*
 * Holds the inspection list screen's mutable state for its presenter. That state is the member id
 * used for requests, the current page and last-page flag, the list adapter, and the list it shows.
 */
package com.welriren.myapreg.views.activity.home.tools.report.inspection.param;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;

import java.util.List;

public class ActivityBean {
    private String userID; // 用户ID
    /**
     * Starts at 0; refresh resets it to 0, and load-more increments it only while isLastPage is
     * false.
     */
    private int pageNum; // 页数
    /**
     * Set true after every successful load, since the whole list arrives in one response.
     */
    private boolean isLastPage = false; // 是否加载到最后一页
    private BaseQuickAdapter<InspectionReportListBean, BaseViewHolder> adapter;
    /**
     * Null until the first successful load; delete removes rows from this same list by position.
     */
    private List<InspectionReportListBean> listBean;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public BaseQuickAdapter<InspectionReportListBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<InspectionReportListBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<InspectionReportListBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<InspectionReportListBean> listBean) {
        this.listBean = listBean;
    }
}
