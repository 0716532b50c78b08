/*
 * Carries a page of PostBean posts plus the next page number. Only getters exist, so values are
 * set by whoever builds it.
 */
package com.welriren.myapreg.views.bean.action;

import com.welriren.myapreg.views.bean.circle.post.PostBean;

import java.util.List;

/** 一页帖子；nextPage 为 0 时已是最后一页 */
public class PagePostsBean {
    private int nextPage;
    private List<PostBean> list;

    public int getNextPage() {
        return nextPage;
    }

    public List<PostBean> getList() {
        return list;
    }
}
