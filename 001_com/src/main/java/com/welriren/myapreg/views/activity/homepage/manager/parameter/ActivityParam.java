/*
 * Holds the mutable state of one homepage screen, which the presenter reads and rewrites on every
 * request: the viewed user's id and type, the current page number, a last-page flag, two
 * accumulated result lists and the shared list adapter. The isLeft flag chooses which of the two
 * lists feeds the adapter. Refresh resets the page to 1 and replaces both lists, load-more
 * advances the page, and each response appends to the selected list before the adapter is rebuilt
 * from it.
 */
package com.welriren.myapreg.views.activity.homepage.manager.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    private String pageUserID;
    private String pageUserType;

    private String userID;

    /**
     * One-based page number of the most recently requested page. It is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Set from the server's has-next-page answer. While true, load-more makes no request.
     */
    private boolean isLastPage = false;
    private List<GetProductionListBean> listLeft = new ArrayList<>();
    private List<GetPraiseListBean> listRight = new ArrayList<>();
    private BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter;
    /**
     * When true, listLeft is shown and the production request is used; when false, listRight and
     * the praise request are used.
     */
    private boolean isLeft;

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

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    /**
     * Returns the field's own list, so the presenter appends pages to it in place.
     */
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
