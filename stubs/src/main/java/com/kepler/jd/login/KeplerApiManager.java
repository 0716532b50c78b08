// Stand-in for JD Kepler: the JD app/SDK can't be had, so a JD page opens in the device's browser.
package com.kepler.jd.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final WebViewService SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return SERVICE;
    }

    public static class WebViewService {
        public String lastUrl;

        /**
         * parameter is ignored and action is never called here, whereas Kepler reports how opening
         * went through onStatus.
         */
        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            lastUrl = url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {   // no browser
                e.printStackTrace();
            }
        }
    }
}
