/*
 * Adds a 3dp-tall horizontal ProgressBar as a child of the WebView, stretched across the full
 * width at offset 0,0.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView；进度由页面的WebChromeClient通过getmProgressBar()更新
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches WebView load progress, which is reported from 0 to 100.
        mProgressBar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // These are WebView's own absolute layout params, and x and y of 0 pin the bar to the
        // top-left.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }
}
