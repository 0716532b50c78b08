/*
 * Applies one fixed set of WebView settings; the one-argument overload uses the view's own context
 * with JavaScript on and zoom off, while the four-argument form lets callers choose both flags.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内嵌WebView的设置
 */
public class WebViewHelper {

    public static void initWebView(WebView webView) {
        initWebView(webView.getContext(), webView, true, false);
    }

    /**
     * @param javaScript 是否开启JavaScript
     * @param zoom       是否可缩放
     */
    public static void initWebView(Context context, WebView webView, boolean javaScript, boolean zoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScript);
        // DOM storage is enabled whatever the two flags are.
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        // Wide viewport with overview mode lays the page out at its declared width and scales it
        // down to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
