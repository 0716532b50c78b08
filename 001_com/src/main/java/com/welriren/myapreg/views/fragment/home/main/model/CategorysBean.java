/*
 * One category tag: its id and display name, exposed through getters only.
 */
package com.welriren.myapreg.views.fragment.home.main.model;

/** 分类标签 */
public class CategorysBean {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
