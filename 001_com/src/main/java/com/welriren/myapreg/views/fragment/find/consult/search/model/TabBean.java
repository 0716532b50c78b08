/*
 * Tab entry for a tab layout that carries only a title.
 */
package com.welriren.myapreg.views.fragment.find.consult.search.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有标题的页签
 */
public class TabBean implements CustomTabEntity {
    private String title;

    public TabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Returning 0 means no drawable, so the tab shows text only, selected or not.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
