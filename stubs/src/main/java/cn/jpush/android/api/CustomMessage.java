// Stand-in for JPush: a custom (in-app) message as handed to JPushMessageReceiver.
package cn.jpush.android.api;

/**
 * JPush's CustomMessage carries further fields, such as title and contentType, that this stub
 * leaves out.
 */
public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", message=" + message + ", extra=" + extra + "}";
    }
}
