// Stand-in for the EaseUI chat kit: makes one row of the chat list and handles what happens to its message
// (a tap on the bubble, a message received). The row's tap goes to the list's click listener first.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;
    private Context context;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        context = cxt;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        chatRow.setTag(this);
        return chatRow;
    }

    /** Fills the row with the message; taps reach the listener, then (unless it took them) onBubbleClick. */
    public void setup(final EMMessage message, int position, final EaseChatMessageList.MessageListItemClickListener listener,
                      EaseMessageListItemStyle itemStyle) {
        chatRow.setUpView(message, position, listener, itemStyle);
        chatRow.setOnClickListener(v -> {
            if (listener == null || !listener.onBubbleClick(message)) {
                onBubbleClick(message);
            }
        });
        chatRow.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onBubbleLongClick(message, v);
            }
            return true;
        });
        // Sent messages get no handling in this stub; EaseUI's presenter also follows a sent
        // message's status to update the row.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    protected void handleReceiveMessage(EMMessage message) {
    }

    public void onBubbleClick(EMMessage message) {
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    public Context getContext() {
        return context;
    }
}
