/*
 * Clears the unread state of one chat conversation through the EMClient chat manager.
 */
package com.hyphenate.easeui.widget.chatrow.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * 环信会话的未读消息
 */
public class HxMessageCountHelper {

    /**
     * 把一个会话（单聊或群组）的消息都标为已读；没有这个会话时什么也不做
     */
    public static void markAllMessagesAsRead(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // A missing conversation gives null, so the call is skipped.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}
