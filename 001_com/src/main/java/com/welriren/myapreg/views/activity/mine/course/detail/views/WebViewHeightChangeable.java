/*
 * A WebView that adds a helper for loading an HTML string directly; every constructor only passes
 * its arguments through to WebView.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 动态调整高度的WebView
 */
public class WebViewHeightChangeable extends WebView {

    public WebViewHeightChangeable(Context context) {
        super(context);
    }

    public WebViewHeightChangeable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewHeightChangeable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WebViewHeightChangeable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        getContentHeight();
    }

    public void loadString(String content) {
        // With a null base URL, WebView uses about:blank as the page's base, so relative links in
        // the content cannot resolve to a site.
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
