/*
 * Decides locally whether a chat message may be recalled, re-edited or copied, sends a recall
 * request, and applies incoming ones. A recall request is a custom message with event EVENT_RECALL
 * whose recall_id param holds the target message id. Sending copies the original sender's profile
 * attributes and push text onto it. A recalled target is marked with a long "recall" attribute
 * holding the recall time. The sender sets this mark after a successful send and the receiver sets
 * it on arrival, and isSendRecallMessage and isReceivedRecallMessage test it. On receipt, a local
 * broadcast with action MESSAGE_RECALL tells listeners the recalled id.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.APNSbean;
import com.hyphenate.easeui.model.APNSextern;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MntEaseRecallManager {

    //广播发送的消息内容的key
    public static final String MESSAGE_ID = "message_id";
    //广播发送的action key
    public static final String MESSAGE_RECALL = "message_recall";

    //广播发送的消息时间戳的key
    public static final String MESSAGE_TIMESTAMP = "message_timestamp";

    //消息可撤销时间,毫秒
    public static final int RECALL_LIMIT_TIME = 2 * 60 * 1000;
    //撤回后可编辑括时，毫秒
    public static final int REEDIT_LIMIT_TIME = 5 * 60 * 1000;

    /**--------------------------本地校验功能----------------------------------*/
    /**
     * 是否可撤回
     * @param msg
     * @return
     */
    public static boolean canRecall(EMMessage msg) {
        // Passes isCheckTimeout as false, though both branches of that flag apply the same
        // two-minute check.
        return canRecall(msg, false);
    }

    /**
     * 是否能重新编辑
     * @param msg
     * @return
     */
    public static boolean canReedit(EMMessage msg) {
        // Needs a text message and at most five minutes since the recall mark. A message with no
        // mark reads as time 0, so the elapsed time is huge and re-edit is refused.
        return !isReeditTimeout(msg) && canCopy(msg);
    }

    /**
     * 是否可以复制
     * @param msg
     * @return
     */
    public static boolean canCopy(EMMessage msg) {
        // Comparing ordinals gives the same result as comparing the enum values, so only text
        // messages can be copied.
        return msg.getType().ordinal() == EMMessage.Type.TXT.ordinal();
    }

    /**
     * 是否可撤回
     * @param msg
     * @param isCheckTimeout
     * @return
     */
    private static boolean canRecall(EMMessage msg, boolean isCheckTimeout) {
        // Received messages are never recallable, and sent ones only within RECALL_LIMIT_TIME
        // (120000 ms) of their message time. For example, a message sent at T is recallable at
        // T+119000 ms but not at T+121000 ms.
        if (isDirectReceive(msg)) {
            return false;
        } else if (isCheckTimeout ? !isRecallTimeout(msg) : !isRecallTimeout(msg)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取消息撤回的id
     * @param msg
     * @return
     */
    private static String fetchRecallIdAttribute(EMMessage msg) {
        // Returns the recall_id param of an EVENT_RECALL custom body. Any other message, or a
        // recall with a missing or empty id, gives an empty string.
        String recallId = "";
        if (msg.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody extCustomMsg = (EMCustomMessageBody) msg.getBody();
            if (MntExtendedAttribute.EVENT_RECALL.equals(extCustomMsg.event())) {
                recallId = extCustomMsg.getParams().get("recall_id");
                if (TextUtils.isEmpty(recallId)) {
                    recallId = "";
                }
            }
        }
        return recallId;
    }

    /**获得消息撤回时间*/
    private static long recallLongTime(EMMessage msg) {
        // A missing or unreadable "recall" attribute yields 0, because the exception is swallowed.
        long recallTime = 0;
        try {
            recallTime = msg.getLongAttribute("recall");
        } catch (Exception e) {

        }
        return recallTime;
    }

    /**
     * 是否收到的消息
     * @param msg
     * @return
     */
    public static boolean isDirectReceive(EMMessage msg) {
        return msg.direct() == EMMessage.Direct.RECEIVE;
    }

    /**
     * 是否超过最小可撤回时间
     * @param msg
     * @return
     */
    private static boolean isRecallTimeout(EMMessage msg) {
        // Compares the message's own timestamp with the device clock, so clock differences shift
        // the window.
        return System.currentTimeMillis() - msg.getMsgTime() > RECALL_LIMIT_TIME;
    }

    /**
     * 是否超过可重新编辑时间
     * @param msg
     * @return
     */
    private static boolean isReeditTimeout(EMMessage msg) {
        long recallTime = recallLongTime(msg);
        return recallTime >= 0 && System.currentTimeMillis() - recallTime > REEDIT_LIMIT_TIME;
    }

    public static String getStringAttribute(EMMessage msg, String attributeKey) {
        // Returns an empty string when the read fails, which lets startRecall copy attributes the
        // original lacks without aborting.
        String content = "";
        try {
            content = msg.getStringAttribute(attributeKey);
        } catch (Exception e) {

        }
        return content;
    }

    /**
     * 本地更新时间，用于发送消息后，本地更新逻辑
     * @param msg
     */
    private static void localRecallUpdate(EMMessage msg) {
        // Stamps the sent original with the current time as its recall mark and persists it, which
        // makes isSendRecallMessage true for it.
        msg.setAttribute("recall", System.currentTimeMillis());
        EMClient.getInstance().chatManager().updateMessage(msg);
    }

    /**--------------------------发送消息-------------------------------------*/
    public interface RecallResultListener {
        /**
         * Called with true from the send-success callback and false from the send-error callback.
         */
        void onRecall(boolean success);
    }

    /**
     * 发送撤回消息
     * @param emMessage
     * @param recallResultListener
     */
    public static void startRecall(EMMessage emMessage, final RecallResultListener recallResultListener) {
        try {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emMessage.conversationId());
            final EMMessage emRecallMsg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            // Copies the sender profile attributes ui, a, n, s and t from the original so the
            // receiver can show who recalled it. Missing ones are copied as empty strings.
            emRecallMsg.setAttribute("ui", MntEaseRecallManager.getStringAttribute(emMessage, "ui"));
            emRecallMsg.setAttribute("a", MntEaseRecallManager.getStringAttribute(emMessage, "a"));
            emRecallMsg.setAttribute("n", MntEaseRecallManager.getStringAttribute(emMessage, "n"));
            emRecallMsg.setAttribute("s", MntEaseRecallManager.getStringAttribute(emMessage, "s"));
            emRecallMsg.setAttribute("t", MntEaseRecallManager.getStringAttribute(emMessage, "t"));
            // Group recalls also carry the group name, avatar and type.
            if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                emRecallMsg.setAttribute("ga", MntEaseRecallManager.getStringAttribute(emMessage, "ga"));
                emRecallMsg.setAttribute("gn", MntEaseRecallManager.getStringAttribute(emMessage, "gn"));
                emRecallMsg.setAttribute("gt", MntEaseRecallManager.getStringAttribute(emMessage, "gt"));
            }

            EMCustomMessageBody emCustomMsgBody = new EMCustomMessageBody(MntExtendedAttribute.EVENT_RECALL);
            Map<String, String> params = new HashMap<>();
            // The receiver reads this id back through fetchRecallIdAttribute to find the target.
            params.put("recall_id", emMessage.getMsgId());
            emCustomMsgBody.setParams(params);
            emRecallMsg.addBody(emCustomMsgBody);
            emRecallMsg.setTo(emMessage.conversationId());
            emRecallMsg.setChatType(emMessage.getChatType());

            // The callback is attached before sendMessage below so the outcome of that send
            // reaches it.
            emRecallMsg.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    // On success the original is marked recalled, and the recall request itself is
                    // removed from the local conversation.
                    MntEaseRecallManager.localRecallUpdate(emMessage);
                    String msgId = emRecallMsg.getMsgId();
                    conversation.removeMessage(msgId);
                    if (recallResultListener != null) {
                        recallResultListener.onRecall(true);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    // On failure the original stays unmarked, but the recall request is still
                    // removed from the conversation.
                    String msgId = emRecallMsg.getMsgId();
                    Log.e("TAG","msgId = " + msgId);
                    conversation.removeMessage(msgId);
                    if (recallResultListener != null) {
                        recallResultListener.onRecall(false);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });

            String groupName = MntEaseRecallManager.getStringAttribute(emMessage, "gn");
            // Push text: name "Tom" in group "Team" gives "Team\n\"Tom\" 撤回了一条消息". Without a group
            // name, only the quoted-name line is used.
            String content = "\"" + MntEaseRecallManager.getStringAttribute(emMessage, "n") + "\" 撤回了一条消息";

            APNSbean apnsbean = new APNSbean();
            if (!TextUtils.isEmpty(groupName)) {
                content = groupName + "\n" + content;
            }
            apnsbean.setEm_push_content(content);
            apnsbean.setEm_push_mutable_content(true);

            APNSextern apnSextern = new APNSextern();
            apnSextern.setRecallID(emMessage.getMsgId());
            apnsbean.setExtern(apnSextern.toString());
            // The push payload is built by parsing the bean's string form. If that string is not
            // valid JSON, the exception reaches the outer catch and the recall is never sent.
            emRecallMsg.setAttribute(MntExtendedAttribute.APNS_EXT, new JSONObject(apnsbean.toString()));
            EMClient.getInstance().chatManager().sendMessage(emRecallMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**是否为接收到需要撤回的消息*/
    public static boolean isReceivingRecallMessage(EMMessage message) {
        // True only for an incoming EVENT_RECALL message with a non-empty recall_id.
        return !TextUtils.isEmpty(fetchRecallIdAttribute(message)) && isDirectReceive(message);
    }

    /**是否为已发送的撤回消息*/
    public static boolean isSendRecallMessage(EMMessage message) {
        // Reads the long mark set by localRecallUpdate, and only sent messages with a positive
        // mark count.
        long recallTime = 0L;
        try {
            recallTime = message.getLongAttribute("recall");
        } catch (Exception e) {
            recallTime = 0L;
        }

        return recallTime > 0L && message.direct() == EMMessage.Direct.SEND;
    }

    /**是否为接收到的撤回类型的消息*/
    public static boolean isReceivedRecallMessage(EMMessage message) {
        // Reads the mark as a string; an empty result, from a missing attribute or a failed read,
        // or the value "0", does not count.
        String recallTime = getStringAttribute(message, "recall");
        return !TextUtils.isEmpty(recallTime) && isDirectReceive(message) && !TextUtils.equals(recallTime, "0");
    }

    /**
     * 撤回消息收到后调用
     *
     * @param context  context
     * @param message  message
     */
    public static void onRecallReceived(Context context, EMMessage message) {
        try {
            String recallId = MntEaseRecallManager.fetchRecallIdAttribute(message);
            // Only incoming messages that carry a recall id are handled; everything else is
            // ignored silently.
            if (message.direct() == EMMessage.Direct.RECEIVE && !TextUtils.isEmpty(recallId)) {
                // Starts as true, so when the target is not found locally or the lookup throws,
                // the broadcast is still sent.
                boolean senderMatches = true;

                try {
                    // Any chat type other than one-to-one is looked up as a group conversation,
                    // and the false argument means a missing conversation is not created.
                    EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.Chat ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
                    EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), type, false);
                    if (null != emConversation) {
                        EMMessage recallMessage = MntEaseRecallManager.getLocalRecallMessage(emConversation, recallId);
                        if (recallMessage != null) {
                            // The recall is applied only when it comes from the same sender as the
                            // target, so a recall from anyone else neither marks the target nor
                            // broadcasts.
                            senderMatches = TextUtils.equals(recallMessage.getFrom(), message.getFrom());
                        }
                        if (recallMessage != null && senderMatches) {
                            // Marks the target with the receipt time, clears its unread flag,
                            // persists it and drops any stored @-mention entry for it.
                            recallMessage.setAttribute("recall", System.currentTimeMillis());
                            recallMessage.setUnread(false);
                            EMClient.getInstance().chatManager().updateMessage(recallMessage);

                            HxChatHelper.deleteAtMessageByMsgId(context,emConversation.conversationId(),recallMessage.getMsgId());
                        }

                        // The recall request itself is removed from local history whether or not a
                        // target was found.
                        emConversation.removeMessage(message.getMsgId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (senderMatches) {
                    // Listeners receive the recalled target's id, not the recall request's id.
                    Intent intent = new Intent(MESSAGE_RECALL);
                    intent.putExtra(MESSAGE_ID, recallId);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取本地的消息
     * @param conversation
     * @param messageId
     * @return
     */
    public static EMMessage getLocalRecallMessage(EMConversation conversation, String messageId) {
        // Tries the conversation's own lookup by id first. Failing that, it searches stored
        // messages for one whose "tmi" attribute equals the id.
        if (conversation != null && !TextUtils.isEmpty(messageId)) {
            EMMessage conversationMessage = conversation.getMessage(messageId, false);
            if (conversationMessage != null) {
                return conversationMessage;
            } else {
                // dayMills is 3600000 ms, one hour, so the search spans one hour before to one
                // hour after now, capped at 100000 messages.
                long now = System.currentTimeMillis();
                long dayMills = 3600000L;
                long endTime = System.currentTimeMillis() + dayMills;
                long startTime = now - dayMills;
                conversation.searchMsgFromDB(startTime, endTime, 100000);
                List<EMMessage> messages = conversation.searchMsgFromDB(startTime, endTime, 100000);
                EMMessage recallMessage = null;
                int i = 0;
                int len = messages.size();

                // Returns the first match in search order, or null when none matches.
                while(i < len) {
                    EMMessage message = messages.get(i);
                    String recallId = message.getStringAttribute("tmi", "");
                    if (TextUtils.equals(recallId, messageId)) {
                        recallMessage = message;
                        break;
                    }

                    ++i;
                }
                return recallMessage;
            }
        } else {
            // A null conversation or an empty id returns null.
            return null;
        }
    }

}
