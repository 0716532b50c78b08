// Stand-in for the EaseUI chat kit: helpers on chat types and users.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

public class EaseCommonUtils {
    /** The kit's chat type (1 one-to-one, 2 group) as a conversation type. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // Any value but 1 gives GroupChat here; EaseUI maps its chat room type to ChatRoom.
        return chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
    }

    /** Index letter: the upper-case first letter of the nickname, "#" when it does not start with a letter. */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        // Names starting with a Chinese character get "#" here; EaseUI takes the first pinyin
        // letter of such names.
        user.setInitialLetter(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
    }

    /**
     * The text a row or the conversation list shows for a message: "撤回了一条消息" once recalled, a text's words,
     * a custom message's title or text parameter, else the app's label for it ("[图片]", "[链接]"...).
     */
    public static String getMessageDigest(EMMessage message) {
        if (MntEaseRecallManager.isSendRecallMessage(message)) {
            return "你撤回了一条消息";
        }
        if (MntEaseRecallManager.isReceivedRecallMessage(message)) {
            return "\"" + message.getStringAttribute("n", "") + "\" 撤回了一条消息";
        }
        if (message.getBody() instanceof EMCustomMessageBody) {
            Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
            if (params != null && params.get("title") != null) {
                return "[分享] " + params.get("title");
            }
            for (String key : new String[]{"TEXT", "text"}) {
                if (params != null && params.get(key) != null) {
                    return params.get(key);
                }
            }
        }
        return HxChatHelper.getMessageText(message);
    }
}

