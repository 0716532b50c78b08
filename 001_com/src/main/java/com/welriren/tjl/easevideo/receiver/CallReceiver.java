/*
 * Handles incoming-call broadcasts for the chat client. Once the user is confirmed as logged in,
 * it reads the caller id and call type from the intent and opens the video or voice call screen.
 * On Android 10 and later, with the app in the background, it instead rebroadcasts the call
 * locally as INCOME_CALL. Customer details for an opened screen come from the JSON ext of the
 * current call session. A static helper can bring the app's task to the front when the app isn't
 * in the foreground.
 */
package com.welriren.tjl.easevideo.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class CallReceiver extends BroadcastReceiver {
    /**
     * Action of the local broadcast sent when the call screen can't be started directly. It
     * carries the same "from" and "type" extras.
     */
    public final static String INCOME_CALL = "INCOME_CALL";

    private int count = 0;

    private Disposable subscribe;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When logged out, no call screen or local broadcast is produced, and the helper is told
        // that chat actions are unavailable.
        if (!HxChatHelper.isLoggedIn()){
            HxChatHelper.canNotUseChatAction();
            return;
        }
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        //Android版本大于等于10且app不在前台不能直接启动页面，需要用户手动点击启动页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !EasyUtils.isAppRunningForeground(context)) {
            Intent incomeCallIntent = new Intent(INCOME_CALL);
            incomeCallIntent.putExtra("from", from);
            incomeCallIntent.putExtra("type", type);
            LocalBroadcastManager.getInstance(context).sendBroadcast(incomeCallIntent);
        } else {
            startTargetActivity(context, from, type);
        }
        EMLog.d(CallReceiver.class.getSimpleName(), "app received a incoming call");
    }

    /**
     * Walks up to 100 running tasks and moves the first one whose top activity belongs to this
     * package to the front. Any exception is printed and ignored.
     */
    public static void setTopApp(Context context) {
        // 如果应用已经在前台运行则不用唤醒至前台
        if (EasyUtils.isAppRunningForeground(context)) {
            return;
        }
        try {
            // Get the ActivityManager
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

            // Get the running tasks and bring this app's task to the front
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);

            ActivityManager.RunningTaskInfo tsk;
            for (ActivityManager.RunningTaskInfo task : tasks) {
                tsk = task;
                if (tsk.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    break;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTargetActivity(Context context, String fromId, String type){

        // Any type other than "video", null included, opens the voice call screen. Both branches
        // mark the call as incoming.
        if ("video".equals(type)) {
            Customer cus = new Customer();
            // If reading the call session or parsing its ext throws (or the ext is empty), the
            // empty Customer created above is passed on.
            try {
                String ext = EMClient.getInstance().callManager().getCurrentCallSession().getExt();
                cus = Objects.requireNonNull(new Gson().fromJson(ext, Customer.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ChatVideoCallActivity.actionStart(context, fromId, true,cus);
        } else {
            Customer cus = new Customer();
            try {
                String ext = EMClient.getInstance().callManager().getCurrentCallSession().getExt();
                cus = Objects.requireNonNull(new Gson().fromJson(ext, Customer.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ChatVoiceCallActivity.actionStart(context, fromId, true,cus);
        }
    }
}
