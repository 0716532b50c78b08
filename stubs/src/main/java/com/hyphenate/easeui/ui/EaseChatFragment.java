// Stand-in for the EaseUI chat kit's chat screen, with the company's customisations the app calls: the message
// list of one conversation (arguments "userId", "chatType" 1 one-to-one / 2 group) above an input row (video
// button for one-to-one chats, text, 发送). Sent texts carry the sender's attributes from the arguments
// (a, n, s, t, ui; ga, gn, gt in groups) and the @-mentioned hx names ("em_at_list"); typing "@" in a group
// asks the screen for a member (OnAtAction). Received messages and recalls refresh the list. Taps go to the
// screen's helper; health guidance and product cards open through it.
package com.hyphenate.easeui.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseHealthGuidance;
import com.hyphenate.easeui.model.EaseRecommendedProduct;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        /** The sender's hx name and user id ("ui"). */
        void onAvatarClick(String username, String userId);

        void onAvatarLongClick(String username);

        /** True when the tap is handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message, View view);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void onCommodityClick(EaseRecommendedProduct product);

        void onHealthGuidanceClick(EMMessage message, EaseHealthGuidance healthGuidance);
    }

    public interface VoiceVideoClickListener {
        void onVideoClicked();

        void onPhoneCallClicked();
    }

    public interface OnAtAction {
        void onAtPerson();
    }

    protected String toChatUsername;
    protected int chatType;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected MntPermissionListener permissionListener;
    protected VoiceVideoClickListener voiceVideoClickListener;
    protected OnAtAction onAtAction;
    protected EaseChatMessageList messageList;
    protected View inputMenu;
    protected EditText editText;
    protected Button videoButton;
    private final ArrayList<String> atIds = new ArrayList<>();

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                    refreshOnUi();
                    return;
                }
            }
        }
    };

    private final BroadcastReceiver recallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRecallReceived(intent.getStringExtra(MntEaseRecallManager.MESSAGE_ID));
        }
    };

    protected final EaseChatMessageList.MessageListItemClickListener itemClickListener = new EaseChatMessageList.MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            if (chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message)) {
                return true;
            }
            return onCardClick(message);
        }

        @Override
        public void onBubbleLongClick(EMMessage message, View view) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(message, view);
            }
        }

        @Override
        public void onUserAvatarClick(EMMessage message) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarClick(message.getFrom(), message.getStringAttribute(MntExtendedAttribute.UserID, ""));
            }
        }
    };

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    public void setMntPermissionListener(MntPermissionListener listener) {
        permissionListener = listener;
    }

    public void setVoiceVideoClickListener(VoiceVideoClickListener listener) {
        voiceVideoClickListener = listener;
    }

    public void setOnAtAction(OnAtAction action) {
        onAtAction = action;
    }

    /** The hx names @-mentioned in the text being written. */
    public ArrayList<String> getIds() {
        return atIds;
    }

    /** Replaces the "@" just typed by "@name " and mentions the member. */
    public void backspaceAndAtPerson(String name, String hxId) {
        Editable text = editText.getText();
        int at = editText.getSelectionStart();
        if (at > 0 && text.charAt(at - 1) == '@') {
            text.delete(at - 1, at);
            at--;
        }
        text.insert(Math.max(at, 0), "@" + name + " ");
        if (!atIds.contains(hxId)) {
            atIds.add(hxId);
        }
    }

    public void refreshList() {
        messageList.refresh();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The stub builds its screen in code as a message list above one row holding a video
        // button, a text field and a send button, unlike the kit's fragment, which inflates its
        // own layout with an input menu offering voice, emoji and an extend menu.
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createMessageListView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(context);
        videoButton = new Button(context);
        videoButton.setText("视频");
        editText = new EditText(context);
        editText.setHint("请输入");
        Button send = new Button(context);
        send.setText("发送");
        input.addView(videoButton);
        input.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        root.addView(input);
        inputMenu = input;
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content.trim())) {
                sendTextMessage(content);
                editText.setText("");
            }
        });
        videoButton.setOnClickListener(v -> {
            if (voiceVideoClickListener != null && (permissionListener == null || permissionListener.isAllPermissionsOk())) {
                voiceVideoClickListener.onVideoClicked();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chatType == 2 && count == 1 && s.charAt(start) == '@' && onAtAction != null) {
                    onAtAction.onAtPerson();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", 1);
        videoButton.setVisibility(chatType == 1 && voiceVideoClickListener != null ? View.VISIBLE : View.GONE);
        initMessageList();
    }

    /** The list view of the messages (a screen of its own may show another). */
    protected View createMessageListView() {
        messageList = new EaseChatMessageList(getContext());
        return messageList;
    }

    protected void initMessageList() {
        messageList.init(toChatUsername, chatType, chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider());
        messageList.setItemClickListener(itemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(recallReceiver, new IntentFilter(MntEaseRecallManager.MESSAGE_RECALL));
        refreshList();
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(recallReceiver);
        super.onPause();
    }

    protected void refreshOnUi() {
        View view = getView();
        if (view != null) {
            view.post(this::refreshList);
        }
    }

    /** A message of the list was recalled by its sender (its id or server id). */
    protected void onRecallReceived(String recallId) {
        refreshList();
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (!atIds.isEmpty() && content.contains("@")) {
            message.setAttribute(EaseAtMessageHelper.AT_LIST, new JSONArray(atIds));
        }
        atIds.clear();
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        for (String key : new String[]{"a", "n", "s", "t", "ui", "ga", "gn", "gt"}) {
            Object value = args.get(key);
            if (value != null && (chatType == 2 || !key.startsWith("g"))) {
                message.setAttribute(key, value.toString());
            }
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshList();
    }

    /** Health guidance and recommended product cards open through the helper; true when handled. */
    protected boolean onCardClick(EMMessage message) {
        if (chatFragmentHelper == null || !(message.getBody() instanceof EMCustomMessageBody)) {
            return false;
        }
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Gson gson = new Gson();
        String params = gson.toJson(body.getParams());
        if (MntExtendedAttribute.EVENT_HEALTH_GUIDANCE.equals(body.event())) {
            chatFragmentHelper.onHealthGuidanceClick(message, gson.fromJson(params, EaseHealthGuidance.class));
            return true;
        } else if (MntExtendedAttribute.EVENT_RECOMMENTED_PRODUCTS.equals(body.event())) {
            chatFragmentHelper.onCommodityClick(gson.fromJson(params, EaseRecommendedProduct.class));
            return true;
        }
        return false;
    }
}
