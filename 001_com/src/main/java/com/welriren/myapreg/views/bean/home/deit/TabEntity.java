/*
 * Supplies a tab title through the tab layout's CustomTabEntity interface. Both icon getters
 * return 0, so no selected or unselected icon resource is given.
 */
package com.welriren.myapreg.views.bean.home.deit;

import com.flyco.tablayout.listener.CustomTabEntity;

/** 只有文字的标签页（饮食、菜谱库的页签） */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
