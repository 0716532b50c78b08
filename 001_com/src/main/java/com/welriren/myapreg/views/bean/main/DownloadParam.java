/*
 * Gathers what a new-version download needs: a context, a title and text, the download address and
 * a cancel listener from the version-check library. Every field has a getter and a setter, and
 * nothing is validated, so unset fields stay null.
 */
package com.welriren.myapreg.views.bean.main;

import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

/**
 * 新版本下载参数
 */
public class DownloadParam {

    private Context context;
    private String title;
    private String content;
    private String downloadUrl;
    /**
     * The listener is stored as given; this class never calls it.
     */
    private OnCancelListener listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public OnCancelListener getListener() {
        return listener;
    }

    public void setListener(OnCancelListener listener) {
        this.listener = listener;
    }
}
