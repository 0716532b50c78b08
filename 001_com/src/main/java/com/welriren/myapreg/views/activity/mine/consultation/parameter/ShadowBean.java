/*
 * Pairs a filter label with a mutable selection flag; the label is fixed at construction while
 * setSelected lets a list toggle the item in place.
 */
package com.welriren.myapreg.views.activity.mine.consultation.parameter;

/**
 * 下拉筛选的一项：文字与是否选中
 */
public class ShadowBean {
    private String content;
    private boolean selected;

    public ShadowBean(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
