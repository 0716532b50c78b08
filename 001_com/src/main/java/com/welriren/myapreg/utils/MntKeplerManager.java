/*
 * Opens a URL through the Kepler SDK's web-view service, reusing one attach-parameter object and
 * one status listener for every call. The listener acts only on status -1100 and shows a
 * network-error toast; every other status, including 0 through 4, is ignored.
 */
package com.welriren.myapreg.utils;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * 通过 Kepler 跳转京东
 */
public class MntKeplerManager {
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(int status, String msg) {
            switch (status) {
                case 0:
                    break;

                case 1:
                    break;

                case 2:
                    break;

                case 3:
                    break;

                case 4:
                    break;

                case -1100:
                    //网络异常
                    ToastUtil.showMessage("网络异常");
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 跳转京东
     * @param  url 链接
     */
    public void jumpToJd(Context context, String url) {
        // context and url go to the SDK unchanged, and every jump shares the same
        // mKeplerAttachParameter instance.
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, mKeplerAttachParameter, mOpenAppAction);
    }
}
