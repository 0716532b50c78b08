// Stand-in for the EaseUI chat kit: the list of conversations, newest last message first, each row with the
// peer's (or group's) avatar and name, the last message, its time, the unread count and "[有人@我]".
// setUpView() fills conversationList and shows it; refresh() reloads it.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the list in this stub; EaseUI's fragment also holds a title bar, a search box that filters
 * the list and a bar shown while the connection is lost.
 */
public class EaseConversationListFragment extends Fragment {
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationList conversationListView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationListView = new EaseConversationList(getContext());
        return conversationListView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected void setUpView() {
        // No taps are routed here; EaseUI's setUpView also hooks the list's item clicks to the
        // fragment's conversation click listener.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
    }

    /** Reloads the conversations (on the main thread). */
    public void refresh() {
        if (conversationListView == null) {
            return;
        }
        conversationListView.post(() -> {
            conversationList.clear();
            conversationList.addAll(loadConversationList());
            conversationListView.refresh();
        });
    }

    /** The conversations with messages, newest last message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() != null) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    /** The list view of the conversations. */
    public static class EaseConversationList extends ListView {
        private List<EMConversation> conversations = new ArrayList<>();
        private final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public EMConversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is built on every call and convertView is ignored, where EaseUI's
                // adapter reuses rows.
                return row(getItem(position));
            }
        };

        public EaseConversationList(Context context) {
            super(context);
        }

        public void init(List<EMConversation> conversations) {
            this.conversations = conversations;
            setAdapter(adapter);
        }

        public void refresh() {
            adapter.notifyDataSetChanged();
        }

        public EMConversation getItem(int position) {
            return position < conversations.size() ? conversations.get(position) : null;
        }

        private View row(EMConversation conversation) {
            Context context = getContext();
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            ImageView avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(4 * pad, 4 * pad));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView name = new TextView(context);
            TextView message = new TextView(context);
            texts.addView(name);
            texts.addView(message);
            TextView time = new TextView(context);
            row.addView(time);
            TextView unread = new TextView(context);
            unread.setPadding(pad, 0, 0, 0);
            row.addView(unread);

            EMMessage last = conversation.getLastMessage();
            String id = conversation.conversationId();
            String avatarUrl;
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                name.setText(last.getStringAttribute("gn", id));
                avatarUrl = last.getStringAttribute("ga", null);
            } else {
                EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
                EaseUser user = provider == null ? null : provider.getUser(id);
                String fromMessage = last.direct() == EMMessage.Direct.RECEIVE ? last.getStringAttribute("n", null) : null;
                name.setText(user != null && user.getNickname() != null && !id.equals(user.getNickname()) ? user.getNickname()
                        : fromMessage != null ? fromMessage : id);
                avatarUrl = user != null && user.getAvatar() != null ? user.getAvatar()
                        : last.direct() == EMMessage.Direct.RECEIVE ? last.getStringAttribute("a", null) : null;
            }
            Glide.with(context).load(avatarUrl).into(avatar);
            String digest = EaseCommonUtils.getMessageDigest(last);
            message.setText(EaseAtMessageHelper.get().hasAtMe(id) ? "[有人@我] " + digest : digest);
            // A fixed month-day pattern in this stub; EaseUI shows a relative time string, such as
            // only the hour for today or "yesterday" with the hour.
            time.setText(DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            int count = conversation.getUnreadMsgCount();
            unread.setText(count > 0 ? String.valueOf(count) : "");
            return row;
        }
    }
}
