// Stand-in for the EaseUI chat kit: new-message alerts. notify posts a system notification that opens the app;
// vibrateAndPlayTone vibrates briefly, at most once a second.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.HxChatHelper;

public class EaseNotifier {
    static final String CHANNEL = "chat";
    private static final int NOTIFY_ID = 341;

    private final Context context;
    private long lastTone;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    /** "name: text" of a received message, the name its sender put on it, else the user profile provider's. */
    public void notify(EMMessage message) {
        String from = message.getFrom();
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        String name = message.getStringAttribute("n", provider == null || from == null ? from : provider.getUser(from).getNickname());
        notify(HxChatHelper.getMessageText(message, name));
    }

    public void notify(String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("你有一条新消息")
                .setContentText(text)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    public void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        if (now - lastTone < 1000) {
            return;
        }
        lastTone = now;
        // This only vibrates, while EaseUI's notifier also plays the notification ringtone.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }
}
