/*
 * Pairs a fixed tag label with a checked flag that starts false, since the constructor sets only
 * the label; setChecked toggles it.
 */
package com.welriren.myapreg.views.activity.mine.course.appraise.impl;

/**
 * 评价标签：文字及是否选中
 */
public class AppraiseItemBean {
    private String content;
    private boolean checked;

    public AppraiseItemBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
