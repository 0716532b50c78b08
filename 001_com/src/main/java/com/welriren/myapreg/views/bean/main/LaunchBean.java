/*
 * Serializable with only String fields, so it serializes as is; img and url are null when missing.
 */
package com.welriren.myapreg.views.bean.main;

import java.io.Serializable;

/** 启动页广告 */
public class LaunchBean implements Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
