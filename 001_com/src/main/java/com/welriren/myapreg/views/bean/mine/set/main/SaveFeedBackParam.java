/*
 * Builds a feedback submission; it has only setters, and feedImages carries all images in a single
 * string.
 */
package com.welriren.myapreg.views.bean.mine.set.main;

public class SaveFeedBackParam {
    private String feedUser;
    private String feedInfo;
    private String feedImages;

    public void setFeedUser(String feedUser) {
        this.feedUser = feedUser;
    }

    public void setFeedInfo(String feedInfo) {
        this.feedInfo = feedInfo;
    }

    public void setFeedImages(String feedImages) {
        this.feedImages = feedImages;
    }
}
