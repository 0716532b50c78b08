/*
 * Builds a plain-text error report from one request's details and posts it through the MntApi
 * endpoint, logging only the outcome. The user ID comes from the GreenDao session. The report is
 * built as one labelled line per field. A new RetrofitHelper then sends it, with work on the io
 * scheduler and the result delivered on the main thread. Any exception while building or sending
 * is printed and swallowed, so callers never see a failure.
 */
package com.welriren.myapreg.app.http.ding;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;

public class DingDingErrorSender {

    private static final String TAG = DingDingErrorSender.class.getSimpleName();


    public void sendError(String url, String method, String parameters, String accessTime, String errorCode, String errorMessage) {

        // Stays null if the session lookup throws, in which case the report shows "[UserID] null"
        // rather than aborting.
        String userID = null;
        try {
            userID = GreenDaoManager.getInstance().getSession().getCustId();
        } catch (Exception e){
        }

        try {
            DingErrorBean dingErrorBean = new DingErrorBean();
            dingErrorBean.setMsgtype("text");
            DingErrorBean.TextBean textBean = new DingErrorBean.TextBean();
            StringBuffer sb = new StringBuffer();
            // Each field sits on its own labelled line and the report ends with a blank line. A
            // null argument is printed as the word "null".
            sb.append("[MNTError] ").append("\n")
                    .append("[URL] " + url).append("\n")
                    .append("[Method] " + method).append("\n")
                    .append("[Parameters] " + parameters).append("\n")
                    .append("[AccessTime] " + accessTime).append("\n")
                    .append("[BundleID] " + AppUtils.getAppPackageName()).append("\n")
                    .append("[UserID] " + userID).append("\n")
                    .append("[ErrorCode] " + errorCode).append("\n")
                    .append("[ErrorMessage] " + errorMessage).append("\n\n");
            textBean.setContent(sb.toString());
            dingErrorBean.setText(textBean);

            // Each call builds a new RetrofitHelper, which replaces its shared static OkHttpClient
            // and Retrofit before sending.
            new RetrofitHelper()
                    .getMntApi()
                    .sendNetErrorToDingDing(dingErrorBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BaseSubscriber<Boolean>() {
                        @Override
                        public void onNextT(Boolean value) {
                            Log.e(TAG,"[DingDingErrorSender] value = " + value);
                        }

                        @Override
                        public void onErrorT(String message) {
                            Log.e(TAG,"[DingDingErrorSender] error message = " + message);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
