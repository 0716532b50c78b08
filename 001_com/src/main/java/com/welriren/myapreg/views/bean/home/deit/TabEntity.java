package com.welriren.myapreg.views.bean.home.deit;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有标题的 Tab（没有图标）
 */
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
