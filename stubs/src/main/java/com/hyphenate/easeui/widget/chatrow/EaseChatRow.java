// Stand-in for the EaseUI chat kit: one message row of the chat list. A subclass inflates its views into the row
// (onInflateView, onFindViewById) and fills them from the message (onSetUpView); updateView redraws the status.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseMessageListItemStyle itemStyle;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
    }

    /** Binds the row to a message (rows are reused by the list) and fills it. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseMessageListItemStyle itemStyle) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemStyle = itemStyle;
        // Only the subclass fills the row here; EaseUI's row also sets the time stamp, avatar and
        // nickname first.
        onSetUpView();
        onViewUpdate(message);
    }

    /** Redraws the row for the message's new status (on the main thread). */
    public void updateView(final EMMessage msg) {
        post(() -> onViewUpdate(msg));
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
