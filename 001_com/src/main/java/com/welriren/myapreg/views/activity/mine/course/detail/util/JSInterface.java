/*
 * Exposes methods that page JavaScript in a WebView can call. One sets the WebView's height to a
 * value reported by the page. Another opens the detail screen for a given course and chapter. The
 * activity and WebView passed to the constructor are held for those calls.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welriren.myapreg.views.activity.mine.course.detail.CourseDetailActivity;

public class JSInterface {
    private Activity activity;
    private WebView mWebView;

    public JSInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void resize(final float height) {
        // Bridge methods are invoked on a WebView background thread, so the layout change is
        // posted to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
                // Adding 0.5 before the int cast rounds non-negative heights to nearest, e.g.
                // 120.6 becomes 121 and 120.4 becomes 120.
                lp.height = (int) (height + 0.5f);
                mWebView.setLayoutParams(lp);
            }
        });
    }

    @JavascriptInterface
    public void didSelectCourseChapter(String courseId, String chapterId) {
        CourseDetailActivity.launch(activity,courseId,chapterId,null,false);
    }

    @JavascriptInterface
    public void createGroupChat() {
    }

    @JavascriptInterface
    public void launchGroupChat(String url) {
    }
}
