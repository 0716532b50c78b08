/*
 * Supplies the doctor chat ListView from an in-memory message list. setMessages replaces the list,
 * and each refresh method calls notifyDataSetChanged, some of them also scrolling the ListView.
 * For every position, getView asks the custom row provider for a presenter first and falls back to
 * presenterOf, which chooses one by the custom message event and the page type. The presenter then
 * builds the row, binds it with the click listener and style, and returns the view.
 */
package com.welriren.myapreg.quote.hx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.welriren.myapreg.quote.hx.presenter.EaseChatCardPresenter;
import com.welriren.myapreg.quote.hx.presenter.EaseChatCardWithMaskPresenter;
import com.welriren.myapreg.quote.hx.presenter.EaseChatPatientImagePresenter;
import com.welriren.myapreg.quote.hx.presenter.EaseChatRatingPresenter;
import com.welriren.myapreg.quote.hx.presenter.EaseChatStatusPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 问诊聊天消息列表的适配器：病历卡片（诊疗详情页遮挡姓名）、评价、状态、图片消息用各自的行，其余为文字行
 */
public class DocMessageAdapter extends BaseAdapter {
    private final Context context;
    private final ListView listView;
    /**
     * Public, and reassigned by setMessages, so a reference taken earlier may point to a list the
     * adapter no longer shows.
     */
    public List<EMMessage> messages = new ArrayList<>();
    private EaseMessageListItemStyle itemStyle;
    private EaseCustomChatRowProvider customChatRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private String pageType;

    public DocMessageAdapter(Context context, String toChatUsername, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public void setItemStyle(EaseMessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider customChatRowProvider) {
        this.customChatRowProvider = customChatRowProvider;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Notifies so that rows already shown are rebuilt with the new listener.
        notifyDataSetChanged();
    }

    public void setMessages(EMMessage... messages) {
        // Copied into a new ArrayList so clearMessages can clear it later; a list from
        // Arrays.asList alone is fixed-size and would reject clear.
        this.messages = new ArrayList<>(Arrays.asList(messages));
        notifyDataSetChanged();
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        notifyDataSetChanged();
        // Scrolls to the last row: with 5 messages it selects position 4.
        listView.setSelection(messages.size() - 1);
    }

    public void refreshSeekTo(int position) {
        notifyDataSetChanged();
        listView.setSelection(position);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // The custom provider wins whenever it returns a presenter; only a null answer falls
        // through to presenterOf.
        EaseChatRowPresenter presenter = customChatRowProvider == null ? null : customChatRowProvider.getCustomChatRow(message, position, this);
        if (presenter == null) {
            presenter = presenterOf(message);
        }
        // Each call makes a new presenter and row, and convertView is never reused, so scrolling
        // builds fresh views.
        presenter.createChatRow(context, message, position, this);
        presenter.setup(message, position, itemClickListener, itemStyle);
        return presenter.getChatRow();
    }

    private EaseChatRowPresenter presenterOf(EMMessage message) {
        // A message without a custom body gets an empty event, which matches no case and falls to
        // the text row.
        String event = message.getBody() instanceof EMCustomMessageBody ? ((EMCustomMessageBody) message.getBody()).event() : "";
        switch (event) {
            case MntExtendedAttribute.EVENT_CARD:
                // On the treatment page, card rows use the masked presenter. Any other page type,
                // including null, gets the plain card presenter.
                return "PAGE_TYPE_TREATMENT".equals(pageType) ? new EaseChatCardWithMaskPresenter() : new EaseChatCardPresenter();
            case MntExtendedAttribute.EVENT_APPRAISE:
                return new EaseChatRatingPresenter();
            case MntExtendedAttribute.EVENT_STATUS:
                return new EaseChatStatusPresenter();
            case MntExtendedAttribute.EVENT_PHOTO:
                return new EaseChatPatientImagePresenter();
            default:
                return new EaseChatTextPresenter();
        }
    }
}
