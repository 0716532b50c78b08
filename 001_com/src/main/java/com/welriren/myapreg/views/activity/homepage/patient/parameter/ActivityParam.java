/*
 * Mutable state for one user homepage screen: whose page it is, the paging cursor, whether the
 * last page has been reached, which of two tabs is active, the rows gathered so far for each tab,
 * and the adapter that shows them. The presenter resets these values on refresh and advances them
 * on load-more.
 */
package com.welriren.myapreg.views.activity.homepage.patient.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {

    /**
     * Id of the user whose homepage is shown, taken from the launching intent; it is sent with
     * every list request.
     */
    private String pageUserID;
    /**
     * Kept as a String; callers that pass it to Integer.valueOf need a numeric value or get a
     * NumberFormatException.
     */
    private String pageUserType;
    /**
     * Pages are 1-based: a refresh sets this back to 1 and each load-more adds one before it
     * requests.
     */
    private int page = 1;
    private boolean isLastPage = false;
    /**
     * True selects the production list (listLeft), false the praise list (listRight) for fetching
     * and rendering.
     */
    private boolean isLeft = true;
    /**
     * Rows from every page loaded since the last refresh; the getter returns this live list, so
     * callers append to it in place.
     */
    private List<GetProductionListBean> listLeft = new ArrayList<>();
    private List<GetPraiseListBean> listRight = new ArrayList<>();
    private BaseQuickAdapter<HomepageAdapterParam,BaseViewHolder> adapter;

    public String getPageUserID() {
        return pageUserID;
    }

    public void setPageUserID(String pageUserID) {
        this.pageUserID = pageUserID;
    }

    public String getPageUserType() {
        return pageUserType;
    }

    public void setPageUserType(String pageUserType) {
        this.pageUserType = pageUserType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<GetProductionListBean> getListLeft() {
        return listLeft;
    }

    public void setListLeft(List<GetProductionListBean> listLeft) {
        this.listLeft = listLeft;
    }

    public List<GetPraiseListBean> getListRight() {
        return listRight;
    }

    public void setListRight(List<GetPraiseListBean> listRight) {
        this.listRight = listRight;
    }

    public BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }
}
