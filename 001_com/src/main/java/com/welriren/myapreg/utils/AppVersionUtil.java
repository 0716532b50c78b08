/*
 * Shows a download-only update dialog through AllenVersionChecker. The title, text, URL, context
 * and cancel listener all come from the caller's DownloadParam. Any exception thrown while
 * building or starting the dialog is printed and swallowed.
 */
package com.welriren.myapreg.utils;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.welriren.myapreg.views.bean.main.DownloadParam;

public class AppVersionUtil {

    /**
     * 根据isForceUpdate 强制更新 与 非强制更新
     *
     *
     * @param isForceUpdate
     */
    public static void download(boolean isForceUpdate, DownloadParam param) {
        try {
            // The two branches build the same UIData. The forced branch sets a force-update
            // listener with an empty body. The other branch attaches the caller's cancel listener
            // instead.
            if(isForceUpdate) {
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(UIData.create().setTitle(param.getTitle()).setContent(param.getContent()).setDownloadUrl(param.getDownloadUrl()))
                        .setForceUpdateListener(() -> {

                        })
                        .executeMission(param.getContext());
            } else {
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(UIData.create().setTitle(param.getTitle()).setContent(param.getContent()).setDownloadUrl(param.getDownloadUrl()))
                        .setOnCancelListener(param.getListener())
                        .executeMission(param.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
