/*
 * Holds one page of results of element type B, with flags for whether more pages follow.
 */
package com.welriren.myapreg.views.bean;

import java.util.ArrayList;
import java.util.List;

/** 分页结果 (PageHelper 的 PageInfo 字段) */
public class PagerBean<B> {
    private List<B> list;
    private boolean hasNextPage;
    private int nextPage;

    public List<B> getList() {
        return list;
    }

    public void setList(List<B> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Returns a page whose list is an empty ArrayList rather than null, so callers can iterate it
     * at once. hasNextPage stays false and nextPage stays 0 by default.
     */
    public static <T> PagerBean<T> emptyPagerBeanInstance() {
        PagerBean<T> bean = new PagerBean<>();
        bean.setList(new ArrayList<>());
        return bean;
    }
}
