// Stand-in for JPush: the result of an alias/tag operation.
package cn.jpush.android.api;

/**
 * This stub keeps only alias, sequence and errorCode, while JPush's JPushMessage also holds the
 * tags of a tag operation.
 */
public class JPushMessage {
    public String alias;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
