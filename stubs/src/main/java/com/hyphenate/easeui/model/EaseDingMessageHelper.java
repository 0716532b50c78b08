// Stand-in for the EaseUI chat kit: group read receipts ("ding" messages). The stand-in IM sends no receipts,
// so it keeps none and delete has nothing to remove.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    /** Drops the receipts kept for the conversation. */
    public void delete(EMConversation conversation) {
    }
}
