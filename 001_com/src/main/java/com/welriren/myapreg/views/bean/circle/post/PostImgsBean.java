/*
 * Holds two URL strings, realUrl and trumbUrl. Each starts as null and is stored unchanged through
 * its own getter and setter.
 */
package com.welriren.myapreg.views.bean.circle.post;

public class PostImgsBean {
    private String realUrl;
    private String trumbUrl;

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public String getTrumbUrl() {
        return trumbUrl;
    }

    public void setTrumbUrl(String trumbUrl) {
        this.trumbUrl = trumbUrl;
    }
}
