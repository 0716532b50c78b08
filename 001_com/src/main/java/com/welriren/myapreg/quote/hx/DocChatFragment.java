/*
 * Consultation chat screen that combines history supplied from outside with the live conversation
 * kept by the chat SDK. setMessageList fills history, and refreshList rebuilds the displayed array
 * from history plus the local conversation, then scrolls to the end. The page type and input
 * visibility chosen in getInstance are applied only when the base class creates and initialises
 * the message list, so they must be set before the view exists. Outgoing messages are tagged in
 * sendMessage, and sendRecallMessageToServer sends a recall and then cleans up after it.
 */
package com.welriren.myapreg.quote.hx;

import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.quote.hx.presenter.PatientChatRowVoicePlayer;
import com.welriren.myapreg.quote.hx.view.DocChatMessageList;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.fragment.find.consult.utils.Param;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 问诊聊天：服务器的聊天记录（setMessageList）与本次会话的消息按时间合并显示；发出的消息带订单号（toid）。
 * 诊疗详情页（PAGE_TYPE_TREATMENT）只读，病历卡片遮挡姓名
 */
public class DocChatFragment extends EaseChatFragment {
    /** 问诊科室宫格（ConsultationSectionActivity）：产科问题的图标与名称，下标一一对应 */
    public static final Integer[] doctordrawables = Param.obstetrics.toArray(new Integer[0]);
    /**
     * toArray copies each Param list once when the class loads, so later changes to those lists
     * are not seen here.
     */
    public static final String[] doctorStrings = Param.obstetricsString.toArray(new String[0]);
    private String pageType = "PAGE_TYPE_NORMAL";
    private DocChatMessageList docMessageList;
    /**
     * Server history with nulls removed. refreshList copies it and never changes it.
     */
    private final List<EMMessage> history = new ArrayList<>();
    private String orderId;
    /**
     * Remembered so that a visibility chosen before the view exists is applied later in
     * initMessageList.
     */
    private boolean inputVisible = true;
    private boolean shouldBlockClick;

    public static DocChatFragment getInstance() {
        return new DocChatFragment();
    }

    public static DocChatFragment getInstance(String pageType) {
        DocChatFragment fragment = new DocChatFragment();
        fragment.pageType = pageType;
        // Any page type other than PAGE_TYPE_TREATMENT, including null, keeps the input menu
        // shown.
        fragment.inputVisible = !"PAGE_TYPE_TREATMENT".equals(pageType);
        return fragment;
    }

    /** 当前订单：发出的消息带其订单号 */
    public void setOrderDetailAndMsgBean(OrderDetailAndMsgBean orderDetailAndMsgBean) {
        // Keeps only the order code. Later sends use whichever order id was set last, by this
        // method or by setOrderId.
        orderId = orderDetailAndMsgBean.getOrderCode();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** 服务器的聊天记录 */
    public void setMessageList(List<EMMessage> messages) {
        // Replaces the history rather than appending to it. Before the list view exists only the
        // data is stored, and initMessageList shows it later.
        history.clear();
        for (EMMessage message : messages) {
            if (message != null) {
                history.add(message);
            }
        }
        if (docMessageList != null) {
            refreshList();
        }
    }

    public void setEaseChatInputMenuVisible(boolean visible) {
        inputVisible = visible;
        if (inputMenu != null) {
            inputMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideInputMenu() {
        setEaseChatInputMenuVisible(false);
    }

    /** 只读：消息的点击、长按都不响应 */
    public void setShouldBlockClick(boolean shouldBlockClick) {
        this.shouldBlockClick = shouldBlockClick;
    }

    @Override
    protected View createMessageListView() {
        docMessageList = new DocChatMessageList(getContext());
        docMessageList.setPageType(pageType);
        return docMessageList;
    }

    @Override
    protected void initMessageList() {
        setEaseChatInputMenuVisible(inputVisible);
        // When chatFragmentHelper is absent, no custom row provider is passed, and the adapter
        // picks every row type itself.
        docMessageList.init(toChatUsername, chatType, chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider());
        docMessageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // In read-only mode the click is reported as handled, so nothing else reacts to
                // it.
                if (shouldBlockClick) {
                    return true;
                }
                // The base fragment's listener gets the first chance; only when it declines is a
                // custom voice message played here.
                if (itemClickListener.onBubbleClick(message)) {
                    return true;
                }
                if (message.getBody() instanceof EMCustomMessageBody
                        && MntExtendedAttribute.EVENT_VOICE.equals(((EMCustomMessageBody) message.getBody()).event())) {
                    PatientChatRowVoicePlayer.getInstance(getContext()).play(message, null);
                    return true;
                }
                return false;
            }

            @Override
            public void onBubbleLongClick(EMMessage message, View view) {
                if (!shouldBlockClick) {
                    itemClickListener.onBubbleLongClick(message, view);
                }
            }

            @Override
            public void onUserAvatarClick(EMMessage message) {
                if (!shouldBlockClick) {
                    itemClickListener.onUserAvatarClick(message);
                }
            }
        });
        refreshList();
    }

    /** 聊天记录与本次会话的消息（同一消息只显示一次），按时间排列 */
    @Override
    public void refreshList() {
        if (docMessageList == null) {
            return;
        }
        List<EMMessage> messages = new ArrayList<>(history);
        Set<String> ids = new HashSet<>();
        for (EMMessage message : history) {
            ids.add(message.getMsgId());
        }
        // The create flag true means a chat with no local messages still yields a conversation.
        // Every refresh also marks all of its messages read.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        for (EMMessage message : conversation.getAllMessages()) {
            // Set.add returns false for an id already seen, so a message that is both in history
            // and in the local conversation appears once, as the history copy.
            if (ids.add(message.getMsgId())) {
                messages.add(message);
            }
        }
        // List.sort is stable: with times 10, 5 and 10 the result is 5 and then both 10s in their
        // prior order, with history entries before local ones.
        messages.sort((a, b) -> Long.compare(a.getMsgTime(), b.getMsgTime()));
        docMessageList.setMessage(messages.toArray(new EMMessage[0]));
        docMessageList.refreshSelectLast();
    }

    /** 对方撤回：记录中的原消息（消息 id 或服务器 id tmi）标为已撤回 */
    @Override
    protected void onRecallReceived(String recallId) {
        // The original message is marked recalled first, and then the whole merged list is
        // rebuilt.
        docMessageList.recallMessage(recallId);
        refreshList();
    }

    @Override
    protected void sendMessage(EMMessage message) {
        if (orderId != null) {
            // The order id is set before the base class sends, so it travels with the message.
            // With no order id the message goes out untagged.
            message.setAttribute(MntExtendedAttribute.TOID, orderId);
        }
        super.sendMessage(message);
    }

    /** 发出撤回消息；成功后原消息标为已撤回，撤回消息本身不显示 */
    public void sendRecallMessageToServer(EMMessage recallMessage, EMMessage message) {
        // The callback is attached before sendMessage, so the outcome is not missed.
        recallMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The recall time is stored on the original message and written back through
                // updateMessage, so the change is kept in the local store.
                message.setAttribute(MntExtendedAttribute.Recall, System.currentTimeMillis());
                EMClient.getInstance().chatManager().updateMessage(message);
                done();
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showMessage("撤回失败");
                done();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            // Runs on success and on failure alike: the recall message is removed from its local
            // conversation so it never shows as a bubble, and then refreshOnUi is called.
            private void done() {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(recallMessage.conversationId());
                if (conversation != null) {
                    conversation.removeMessage(recallMessage.getMsgId());
                }
                refreshOnUi();
            }
        });
        EMClient.getInstance().chatManager().sendMessage(recallMessage);
    }
}
