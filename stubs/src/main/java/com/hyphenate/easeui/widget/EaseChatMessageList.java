// Stand-in for the EaseUI chat kit: the message list of one conversation (one-to-one or group), oldest first.
// Rows come from the screen's custom row provider, else the plain text row; refresh() reloads the conversation.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView in this stub, unlike EaseUI's message list, which is a layout wrapping its list in a
 * swipe-to-refresh view that loads older messages.
 */
public class EaseChatMessageList extends ListView {

    /** Taps on the rows of the list. */
    public interface MessageListItemClickListener {
        /** True when the tap is handled (the row's own handling is skipped). */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message, View view);

        void onUserAvatarClick(EMMessage message);
    }

    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private final EaseMessageListItemStyle itemStyle = new EaseMessageListItemStyle.Builder().showAvatar(true).build();

    public EaseChatMessageList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Shows the conversation with the user or group (chatType 1 or 2), creating it if new. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider provider) {
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        rowProvider = provider;
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
        adapter.notifyDataSetChanged();
    }

    /** Reloads the conversation's messages (marking them read). */
    public void refresh() {
        messages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        setSelection(messages.size() - 1);
    }

    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // A new row on every call, and no row type is asked of the provider; EaseUI's adapter
            // reuses convertView by the provider's row types.
            EaseChatRowPresenter presenter = rowProvider == null ? null : rowProvider.getCustomChatRow(message, position, this);
            if (presenter == null) {
                presenter = new EaseChatTextPresenter();
            }
            presenter.createChatRow(getContext(), message, position, this);
            presenter.setup(message, position, itemClickListener, itemStyle);
            return presenter.getChatRow();
        }
    }
}
