// Stand-in for JPush: a notification as handed to JPushMessageReceiver (no push service here).
package cn.jpush.android.api;

/**
 * JPush's NotificationMessage has many more fields, such as notificationId, which this stub leaves
 * out.
 */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    // JSON object text of the extras sent with the notification.
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
