/*
 * Shows a doctor chat as a RelativeLayout that inflates a list layout and feeds one conversation's
 * messages to a DocMessageAdapter. The constructors inflate the layout and, when XML attributes
 * are present, read the row style. init(String, int, EaseCustomChatRowProvider) must run next,
 * because it opens the conversation and creates the adapter. Before that, the refresh methods and
 * the listener and provider setters skip quietly, while clearMessages, setMessage, recallMessage
 * and getItem call the adapter directly. The page type must be set before init to reach the
 * adapter, and on the treatment page setMessage also resizes the list to fit its rows.
 */
package com.welriren.myapreg.quote.hx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.DocMessageAdapter;
import com.welriren.myapreg.quote.hx.util.ListViewUtil;

/**
 * im消息展示
 */
public class DocChatMessageList extends RelativeLayout {
    protected static final String TAG = "EaseChatMessageList";
    protected Context context;
    protected ListView listView;
    /**
     * Built only by parseStyle, so the one-argument constructor leaves it null and the nickname
     * accessors depend on an instance created with attributes.
     */
    protected EaseMessageListItemStyle itemStyle;
    protected DocMessageAdapter messageAdapter;

    protected String toChatUsername;
    protected EMConversation conversation;
    /**
     * Holds the int passed to init as docIm, which also goes to the adapter and to
     * getConversationType.
     */
    protected int chatType;

    //当前页面------------------
    private String pageType = "PAGE_TYPE_NORMAL";


    public String getPageType() {
        return pageType;
    }

    /**
     * Only a value set before init reaches the adapter. A later change affects only the resize
     * check in setMessage.
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
//--------------------------------

    public DocChatMessageList(Context context) {
        super(context);
        init(context);
    }

    public DocChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseStyle(context, attrs);
        init(context);
    }

    public DocChatMessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored, and construction goes through the two-argument constructor.
        this(context, attrs);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as root attaches the inflated layout as a child, so findViewById on the
        // next line finds the list inside it.
        LayoutInflater.from(context).inflate(R.layout.doc_chat_message_list, this);
        listView = (ListView) findViewById(R.id.list);
    }


    /**
     * clear messages
     */
    public void clearMessages() {
        messageAdapter.clearMessages();
    }


    /**
     * set messages
     *
     * @param messages
     */
    public void setMessage(EMMessage... messages) {
        //诊疗详情界面需按内容重设列表高度
        if (messages != null) {
            messageAdapter.setMessages(messages);
            // Resizing runs after the adapter holds the new messages, so the measurement counts
            // them. The 10 dp is added to the summed height.
            if (isTreatmentDetail()) {
                ListViewUtil.setListViewHeightBasedOnChildren(listView, 10);
            }
        }
    }

    private boolean isTreatmentDetail() {
        if ("PAGE_TYPE_TREATMENT".equals(pageType)) {
            return true;
        }
        return false;
    }


    /**
     * init widget
     */
    public void init(String imGroupId, int docIm, EaseCustomChatRowProvider customChatRowProvider) {
        this.chatType = docIm;
        this.toChatUsername = imGroupId;
        // true creates an empty local conversation when none exists for the id.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(docIm), true);
        messageAdapter = new DocMessageAdapter(context, toChatUsername, docIm, listView);
        messageAdapter.setItemStyle(itemStyle);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        // This is the only place the page type is handed to the adapter.
        messageAdapter.setPageType(pageType);
        listView.setAdapter(messageAdapter);
        // Scrolls to the newest message once the adapter is attached.
        refreshSelectLast();
    }


    protected void parseStyle(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseChatMessageList);
        EaseMessageListItemStyle.Builder builder = new EaseMessageListItemStyle.Builder();
        // Indices 2 and 3 give the avatar and nickname flags, with defaults true and false. The
        // drawable at index 0 is used for both the own and the other bubble.
        builder.showAvatar(ta.getBoolean(2, true))
                .showUserNick(ta.getBoolean(3, false))
                .myBubbleBg(ta.getDrawable(0))
                .otherBuddleBg(ta.getDrawable(0));
        itemStyle = builder.build();
        // Recycled only after every value has been read into the builder.
        ta.recycle();
    }

    //撤回消息
    public void recallMessage(String tmi) {
        // Walks from the newest message backwards and marks only the first one whose id or "tmi"
        // attribute equals tmi, stamping a "recall" attribute with the current time.
        for (int i = messageAdapter.messages.size() - 1; i >= 0; i--) {
            EMMessage item = messageAdapter.messages.get(i);
            String msgId = item.getMsgId();
            String tmiAttribute = item.getStringAttribute("tmi", "");

            if (TextUtils.equals(tmi, msgId) || TextUtils.equals(tmi, tmiAttribute)) {
                item.setAttribute("recall", System.currentTimeMillis());
                break;
            }
        }
        // Rows rebind so the recall mark can show. This also runs when nothing matched.
        refresh();
    }


    /**
     * refresh list
     */
    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    /**
     * refresh list and move to the last
     */
    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }

    /**
     * refresh list and seek to the given position
     */
    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refreshSeekTo(position);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public EMMessage getItem(int position) {
        // Needs the adapter that init creates.
        return messageAdapter.getItem(position);
    }

    /**
     * 是否显示用户昵称
     */
    public void setShowUserNick(boolean showUserNick) {
        this.itemStyle.setShowUserNick(showUserNick);
    }

    public boolean isShowUserNick() {
        return itemStyle.isShowUserNick();
    }

    /**
     * 设置列表item点击事件
     */
    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        // A listener passed before init is dropped, not stored for later.
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    /**
     * 设置自定义消息展示
     */
    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider) {
        if (messageAdapter != null) {
            messageAdapter.setCustomChatRowProvider(rowProvider);
        }
    }
}
