// Stand-in for UMeng analytics' MobclickAgent (page and sign-off statistics). The served com.umeng.umsdk:common
// aar's MobclickAgent is class version 51 without stack map frames, which no JVM verifier accepts, so any screen
// that counts pages (WebViewActivity) failed to load it; this class, compiled with the app, takes its place.
// Analytics can't be had here: it keeps the pages started and not yet ended.
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<String> OPEN_PAGES = new ArrayList<>();

    public static synchronized void onPageStart(String page) {
        OPEN_PAGES.add(page);
    }

    public static synchronized void onPageEnd(String page) {
        OPEN_PAGES.remove(page);
    }

    /**
     * Does nothing in this stub, while UMeng's version ends the signed-in account's statistics.
     */
    public static synchronized void onProfileSignOff() {
    }
}
