// Stand-in for the EaseUI chat kit: lets a chat screen draw some messages with its own rows.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** How many row types the provider adds. */
    int getCustomChatRowTypeCount();

    /** The message's row type (1..count), or 0 to leave it to the kit. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter for the message's row, or null to leave it to the kit. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
