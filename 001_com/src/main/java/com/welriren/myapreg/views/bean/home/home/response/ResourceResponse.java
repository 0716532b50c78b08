/*
 * Adds no fields: ResourcesBean inherits every field and getter of the knowledge list item, so
 * parsing follows that class.
 */
package com.welriren.myapreg.views.bean.home.home.response;

import com.welriren.myapreg.views.bean.home.health.knowledge.KnowledgeResponse;

/**
 * 首页科普文章（HomeKnowledgeView、HomeView 只读其条目）：条目与科普列表的条目同形。
 */
public class ResourceResponse {

    public static class ResourcesBean extends KnowledgeResponse.ResourcesBean.ListBean {
    }
}
