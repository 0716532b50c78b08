/*
 * Title, description and link strings with getters only; each stays null when its key is missing.
 */
package com.welriren.myapreg.views.bean.home.home.response;

/** 首页家庭卡片中的一行说明 */
public class DtuBean {
    private String title;
    private String desc;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
