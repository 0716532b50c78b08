/*
 * Builds a connectivity report for a fixed set of labelled hosts. In a background AsyncTask each
 * host is resolved by DNS and, when that succeeds, pinged once by shell command. The combined text
 * is set on the given TextView if it still exists and is also shown as a toast.
 */
package com.welriren.myapreg.utils;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ShellUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MntNetworkChecker {

    /**
     * HashMap iteration order is unspecified, so the report can list the keys in any order, not
     * the order written here.
     */
    private static Map<String, String> dnsMap = new HashMap<String, String>() {{
        put("api_d", "dev.host.example");
        put("api_t", "qa.host.example");
        put("api_r", "prod.host.example");
        put("h5_d", "dev.host.example");
        put("h5_t", "qa.host.example");
        put("h5_r", "web.host.example");
    }};

    /**
     * AsyncTask.execute must be called on the main thread, and onPostExecute later runs there.
     */
    public static void check (TextView tv) {
        new CheckTask(tv).execute();
    }

    private static class CheckTask extends AsyncTask<Void, Void, String> {

        private static final String TAG = CheckTask.class.getSimpleName();
        /**
         * The weak reference lets the TextView, and the screen holding it, be collected while the
         * checks run.
         */
        private WeakReference<TextView> weakTv;

        CheckTask(TextView tv) {
            this.weakTv = new WeakReference<>(tv);
        }

        @Override
        protected String doInBackground(Void... objects) {
            //遍历map中的键
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> entry : dnsMap.entrySet()) {
                System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());

                sb.append(entry.getKey() + "==>> ");
                String ip = NetworkUtils.getDomainAddress(entry.getValue());
                if (TextUtils.isEmpty(ip)) {
                    sb.append("dns解析失败");
                    // continue skips the blank-line separator, so a DNS failure runs straight into
                    // the next key's entry.
                    continue;
                } else {
                    // -c 1 sends a single packet and false runs the command without root; an exit
                    // code of zero counts as reachable.
                    ShellUtils.CommandResult commandResult = ShellUtils.execCmd(String.format("ping -c 1 %s", ip), false);
                    if (commandResult.result == 0) {
                        sb.append("成功：" + commandResult.successMsg);
                    } else {
                        sb.append("失败：" + commandResult.errorMsg);
                    }
                }
                sb.append("\n\n\n");

            }

            return sb.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            TextView tv = weakTv.get();
            if(null != tv){
                tv.setText(s);
            }
            Log.e(TAG, "frame");
            ToastUtil.showMessage(s);

        }
    }
}
