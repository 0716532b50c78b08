/*
 * Shows the chat conversation list and reports the conversation the user taps to a listener given
 * at construction. search and clearSearch store a filter text and call refresh, which reloads the
 * list through loadConversationList. That override takes the full list from the base class and
 * keeps only conversations whose display name, built by nameOf from message attributes and the
 * user profile provider, contains the text.
 */
package com.welriren.myapreg.quote.hx;

import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享到聊天：选择一个会话；可按会话名称（好友昵称、群名）搜索
 */
public class ConversationShareFragment extends EaseConversationListFragment {

    public interface OnSelectListener {
        void onSelected(EMConversation conversation);
    }

    private final OnSelectListener listener;
    private String searchText;

    public ConversationShareFragment(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Replaces the base class item click handler, so a tap only hands the conversation to the
        // listener. A null item or a null listener makes the tap do nothing.
        conversationListView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            EMConversation conversation = conversationListView.getItem(position);
            if (conversation != null && listener != null) {
                listener.onSelected(conversation);
            }
        });
    }

    public void search(String text) {
        searchText = text;
        refresh();
    }

    public void clearSearch() {
        searchText = null;
        refresh();
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = super.loadConversationList();
        // Null or empty text means no filter, so the base list comes back unchanged.
        if (searchText == null || searchText.isEmpty()) {
            return list;
        }
        List<EMConversation> found = new ArrayList<>();
        for (EMConversation conversation : list) {
            // This is a case-sensitive substring match: with searchText "An", the name "Anna"
            // matches but "anna" does not.
            if (nameOf(conversation).contains(searchText)) {
                found.add(conversation);
            }
        }
        return found;
    }

    private static String nameOf(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // Group conversations take their name from the gn attribute of the last message, or an
            // empty string when that attribute is absent.
            return last.getStringAttribute("gn", "");
        }
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        String name = provider == null ? null : provider.getUser(conversation.conversationId()).getNickname();
        EMMessage fromPeer = conversation.getLatestMessageFromOthers();
        // The nickname from the profile provider is followed by the n attribute of the peer's
        // latest message, and each missing part counts as empty. With nickname "mom" and attribute
        // "doc" the searched name is "momdoc", so the search "md" matches across the join.
        return (name == null ? "" : name) + (fromPeer == null ? "" : fromPeer.getStringAttribute("n", ""));
    }
}
