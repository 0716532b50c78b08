/*
 * Mutable state for one recommend list: the user id, the loaded items, the adapter showing them,
 * the page number and whether the last page was reached.
 */
package com.welriren.myapreg.views.fragment.find.recommend.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.views.bean.find.recommend.GetRecommendListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表的状态：用户、已加载的帖子、页码、是否最后一页、适配器
 */
public class FragmentParam {
    private String userID;
    /**
     * Starts as an empty list, so getList returns null only after setList(null). setList replaces
     * the reference, not the contents.
     */
    private List<GetRecommendListBean> list = new ArrayList<>();
    private BaseQuickAdapter<GetRecommendListBean, BaseViewHolder> adapter;
    /**
     * Starts at 1 with lastPage false, meaning nothing is loaded yet and more pages are assumed.
     */
    private int page = 1;
    private boolean lastPage = false;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public List<GetRecommendListBean> getList() {
        return list;
    }

    public void setList(List<GetRecommendListBean> list) {
        this.list = list;
    }

    public BaseQuickAdapter<GetRecommendListBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<GetRecommendListBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
