// Stand-in for the Hyphenate IM SDK: chat manager; keeps conversations in memory, "sends" by storing,
// and takes a peer's message through receive(EMMessage).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations live in memory for the process: nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // deleteMessages is ignored and the conversation and its messages simply leave memory,
        // while Hyphenate removes the stored messages only when it is true.
        return conversations.remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversation(message.conversationId(), message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
    }

    /**
     * Stores the message in its conversation (cmd messages are not stored) and reports through its
     * status callback: SUCCESS when logged in and addressed, else FAIL.
     */
    public void sendMessage(EMMessage message) {
        EMClient client = EMClient.getInstance();
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        if (message.getTo() != null && !(message.getBody() instanceof EMCmdMessageBody)) {
            conversationOf(message).insertMessage(message);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (!client.isLoggedInBefore() || message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                int code = client.isLoggedInBefore() ? EMError.INVALID_USER_NAME : EMError.USER_NOT_LOGIN;
                callback.onError(code, client.isLoggedInBefore() ? "no recipient" : "not logged in");
            }
            return;
        }
        // The callback runs synchronously on the caller's thread before sendMessage returns, and
        // onProgress is never called, while Hyphenate sends in the background and calls back from
        // another thread.
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Puts the changed message back in place of the stored one with its id. */
    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation == null || conversation.getMessage(message.getMsgId(), false) == null) {
            return false;
        }
        conversation.insertMessage(message);
        return true;
    }

    /**
     * A message arriving from a peer (how a reply comes in): a cmd message goes to each listener's
     * onCmdMessageReceived; any other is stored unread in its conversation and goes to onMessageReceived.
     */
    public void receive(EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        List<EMMessage> messages = Collections.singletonList(message);
        if (message.getBody() instanceof EMCmdMessageBody) {
            for (EMMessageListener listener : listeners) {
                listener.onCmdMessageReceived(messages);
            }
            return;
        }
        message.setUnread(true);
        conversationOf(message).insertMessage(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }
}
