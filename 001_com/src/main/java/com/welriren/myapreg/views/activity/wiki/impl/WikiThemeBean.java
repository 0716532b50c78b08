/*
 * Read-only theme entry; id, name and picture come back through getters and are null when unset.
 */
package com.welriren.myapreg.views.activity.wiki.impl;

/** 百科课程主题 */
public class WikiThemeBean {
    private String id;
    private String themeName;
    private String themePic;

    public String getId() {
        return id;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemePic() {
        return themePic;
    }
}
