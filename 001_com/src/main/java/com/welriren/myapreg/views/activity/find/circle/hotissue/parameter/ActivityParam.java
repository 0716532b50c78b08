/*
 * Mutable state of the hot topic screen: the user and circle ids, the loaded topics with their
 * adapter, the current page and whether the last page has been reached.
 */
package com.welriren.myapreg.views.activity.find.circle.hotissue.parameter;

import com.welriren.myapreg.views.adapter.circle.posts.HotIssueAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门话题页的状态：用户、圈子、已加载的话题、页码
 */
public class ActivityParam {
    private String userID;
    private String communityId;
    /**
     * Starts as an empty list rather than null, but setList can replace it with any list, null
     * included.
     */
    private List<HotTopicBean> list = new ArrayList<>();
    private HotIssueAdapter adapter;
    /**
     * Paging starts at page 1, with lastPage false.
     */
    private int page = 1;
    private boolean lastPage = false;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public List<HotTopicBean> getList() {
        return list;
    }

    public void setList(List<HotTopicBean> list) {
        this.list = list;
    }

    public HotIssueAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HotIssueAdapter adapter) {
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
