/*
 * Finishes an activity after a delay on the UI thread, by default 2000 ms.
 */
package com.welriren.myapreg.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ViewUtils;

public class DelayFinishUtil {
    /**
     * 延迟 2s 可结束
     * @param activity
     */
    public static void welcomeFinish(Activity activity) {
        welcomeFinish(activity, 2000);
    }


    public static void welcomeFinish(Activity activity, long delayTime) {
        // Nothing is scheduled for a null activity or one already finishing. When the delay ends,
        // finish() runs without checking the activity again.
        if(activity!=null&&!activity.isFinishing()) {
            ViewUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, delayTime);
        }
    }

}
