/*
 * Holds a shareable resource (cover, id, summary, title, link) and converts it into the ShareBean
 * that ShareUtil sends as a chat message. All fields are Strings, so serializing the object needs
 * nothing else.
 */
package com.welriren.myapreg.views.bean.ushare;

import java.io.Serializable;

public class ShareScienceBean implements Serializable {
    private String resCover;
    private String resId;
    private String resSummary;
    private String resTitle;
    private String shareUrl;

    /**
     * Copies each field into the matching ShareBean field. The fixed cusType "2" means that
     * tapping the shared bubble opens shareUrl directly, through the "2" branch of
     * ShareUtil.onShareBubbleClickAction.
     */
    public ShareBean toShareBean() {
        ShareBean shareBean = new ShareBean();
        shareBean.setCarContent(resSummary);
        shareBean.setCarId(resId);
        shareBean.setCarTitle(resTitle);
        shareBean.setImage(resCover);
        shareBean.setLink(shareUrl);
        shareBean.setCustType("2");
        return shareBean;
    }

    public String getResCover() {
        return resCover;
    }

    public void setResCover(String resCover) {
        this.resCover = resCover;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }


    public String getResSummary() {
        return resSummary;
    }

    public void setResSummary(String resSummary) {
        this.resSummary = resSummary;
    }


    public String getResTitle() {
        return resTitle;
    }

    public void setResTitle(String resTitle) {
        this.resTitle = resTitle;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
