/*
 * Connects the app to the EaseUI chat SDK through one lazily created shared instance. `imLogin`
 * reads the stored session credentials, calls `init`, and then logs in; on success it loads groups
 * and conversations and sets the login flags. `init` sets up the SDK options, profile provider,
 * global listeners and call receiver. The listeners turn SDK events into app-local broadcasts
 * through the `LocalBroadcastManager` that `init` creates, so `init` has to succeed before any
 * listener fires. Static converters translate between server chat-history beans and `EMMessage` in
 * both directions, carrying the short-keyed ext attributes across.
 */
package com.welriren.myapreg.quote.hx;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ReflectUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.exceptions.HyphenateException;
import com.welriren.myapreg.app.http.ApiController;
import com.welriren.myapreg.db.Doctor;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.bean.AdvisoryChatHistoryListBean;
import com.welriren.myapreg.quote.hx.bean.ApnsExtern;
import com.welriren.myapreg.quote.hx.bean.CustomParamsBean;
import com.welriren.myapreg.utils.CleanDataUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.tjl.easevideo.receiver.CallReceiver;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环信EaseUI帮助类
 */
public class HxEaseuiHelper {
    /**
     * 清除webViewCache
     */
    public static final String CLEAR_WEBVIEW_CACHE = "clearWebViewCache";
    /**
     * Command action that carries an `orderCode` attribute; `onCmdMessageReceived` rebroadcasts it
     * as `REFRESH_PITENT_INFO`.
     */
    public static final String FINISH_ORDER = "teleOrderDidFinish";
    public static final String PATIENT_ADD = "addPatient";
    /**
     * `PATIENT_SUCCESS` and `PATIENT_DEL` fall through to the same `doctorChange` broadcast in
     * `onCmdMessageReceived`.
     */
    public static final String PATIENT_SUCCESS = "addPatientSuccess";
    public static final String PATIENT_FAIL = "addPatientFail";
    public static final String PATIENT_DEL = "delPatient";

    /**
     * 修改患者信息
     */
    public static final String PATIENT_UPDATE = "updatePatient";

    /**
     * 添加圈子消息
     */
    public static final String COMMUNITY_ADD = "addCommunitySuccess";

    /**
     * 添加群组消息
     */
    public static final String MNTJoinGroupChat = "MNTJoinGroupChat";
    // 全局Context
    private Context appContext;
    /**
     * Created on first use by `getInstance` and kept for the life of the process.
     */
    private static HxEaseuiHelper instance;
    /**
     * Null until `init` succeeds; `getNotifier` and `onMessageReceived` dereference it without a
     * check.
     */
    private EaseUI easeUI;
    /**
     * Assigned in `init`; every listener below sends its broadcasts through it, so the listeners
     * depend on `init` having run.
     */
    private LocalBroadcastManager broadcastManager;

    private Gson gson = new Gson();

    /**
     * Non-null once registered; `initCallReceiver` uses it to avoid registering a second receiver.
     */
    private CallReceiver callReceiver;

    /**
     * Set true by a successful `imLogin` and false by a forced disconnect; `isLoggedIn` combines
     * it with the SDK's own state.
     */
    private Boolean isLogin = false;

    /**
     * Synchronized, so concurrent first calls cannot build two instances and split the listeners
     * and flags between them.
     */
    public static synchronized HxEaseuiHelper getInstance() {
        if (instance == null) {
            instance = new HxEaseuiHelper();
        }
        return instance;
    }

    /**
     * Everything after the first `init` call runs only when that call returns true; on false, the
     * context, broadcaster, providers, listeners and receiver keep whatever values they had
     * before.
     */
    public void init(Context context) {
        EMOptions options = initChatOptions();
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;

            broadcastManager = LocalBroadcastManager.getInstance(appContext);
            easeUI = EaseUI.getInstance();
            easeUI.init(appContext, options);
            EMClient.getInstance().setDebugMode(false);
            setEaseUIProviders();
            registerGlobalListeners();
            initCallReceiver(context);
        }
    }

    /**
     * The session must hold a non-empty chat code and password, otherwise only a toast appears and
     * `onImLogin` is never called. On a login error the callback is likewise skipped and only the
     * code and message are shown.
     */
    public static void imLogin(BaseActivity mContext, OnImLogin onImLogin) {
        Session session = GreenDaoManager.getInstance().getSession();
        if (session != null && !TextUtils.isEmpty(session.getCustHxCode()) && !TextUtils.isEmpty(session.getCustHxPwd())) {
            // `init` runs on every login attempt, so the SDK is prepared before `login` is called.
            HxEaseuiHelper.getInstance().init(mContext);

            EMClient.getInstance().login(session.getCustHxCode(), session.getCustHxPwd(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded into memory before the flags and
                    // callback, so code run from `onLoginSuccess` finds the local chat data
                    // already in place.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    HxEaseuiHelper.getInstance().setLogin(true);
                    HxChatHelper.imLoginStatus = true;
                    onImLogin.onLoginSuccess();
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtil.showMessage("登录聊天服务器失败！code=" + i + ",message=" + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else {
            ToastUtil.showMessage("登录聊天服务器失败！");
        }
    }

    public interface OnImLogin {
        void onLoginSuccess();
    }

    /**
     * Auto-login is off, so a session is only restored through `imLogin`. Read receipts are on,
     * delivery receipts are off, and group invitations are not accepted automatically.
     */
    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // 设置是否自动接受群组邀请
        options.setAcceptInvitationAlways(false);
        // 设置是否需要已读回执
        options.setRequireAck(true);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        options.setAutoLogin(false);
        options.setUseRtcConfig(true);
        return options;
    }

    /**
     * The filter is built on every call but used only on the first. The receiver goes on the
     * application context, so it does not depend on the lifetime of the context passed in.
     */
    private void initCallReceiver(Context mContext) {
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // One receiver instance is reused. It is registered once, on the application context.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();

            //注册通话广播接收者
            mContext.getApplicationContext().registerReceiver(callReceiver, callFilter);
        }
    }

    private void setEaseUIProviders() {
        // set profile provider if you want easeUI to handle avatar and nickname
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }

        });
    }

    /**
     * Resolves a chat id in three steps. The current user gets the avatar and name from the stored
     * session, which therefore must exist. A doctor found in the local database gets the doctor's
     * name and avatar. Any other id gets a bare `EaseUser` with only an initial letter set.
     */
    private EaseUser getUserInfo(String username) {
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            EaseUser easeUser = new EaseUser(username);
            easeUser.setAvatar(GreenDaoManager.getInstance().getSession().getCustHeadSculpture());
            easeUser.setNickname(GreenDaoManager.getInstance().getSession().getCustName());
            return easeUser;
        }
        EaseUser user = null;
        Doctor client = GreenDaoManager.getInstance().getDoctor(username);
        if (client != null) {
            user = new EaseUser(username);
            user.setNickname(client.getDocName());
            user.setAvatar(client.getDocHeadSculpture());
        }
        if (user == null) {
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }
        return user;
    }

    /**
     * Runs once per successful `init`; the add-style calls attach a new listener instance each
     * time they run.
     */
    private void registerGlobalListeners() {
        EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
        EMClient.getInstance().groupManager().addGroupChangeListener(new MyGroupChangeListener());
        EMClient.getInstance().addConnectionListener(new MyConnectionListener());
        EMClient.getInstance().chatManager().addMessageListener(new MyMessageListener());
    }

    /**
     * Both the local flag and the SDK's remembered login must hold. After a forced logout the flag
     * is false, so this returns false even if the SDK still remembers a session.
     */
    public boolean isLoggedIn() {
        return isLogin && EMClient.getInstance().isLoggedInBefore();
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }

    /**
     * No contact events are acted on; every callback here is empty.
     */
    public class MyContactListener implements EMContactListener {

        @Override
        public void onContactAdded(String username) {
        }

        @Override
        public void onContactDeleted(final String username) {
        }

        @Override
        public void onContactInvited(String username, String reason) {
        }

        @Override
        public void onFriendRequestAccepted(String username) {
        }

        @Override
        public void onFriendRequestDeclined(String username) {
        }
    }

    /**
     * Only removal from a group and automatic acceptance of a group invitation lead to action, a
     * reload of the chat list from the server; every other group event is ignored.
     */
    public class MyGroupChangeListener implements EMGroupChangeListener {
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            new ApiController(null).getChatList();
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            //群被解散
        }

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
            //新的群邀请
        }

        @Override
        public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
            //同意加群申请
        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
            //拒绝加群申请
        }

        @Override
        public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {
            // 用户申请加入群聊
        }

        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {
            // 用户拒绝加群邀请
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String s, String s1, String s2) {
            new ApiController(null).getChatList();
        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
            // 增加禁言成员
        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {
            //移除禁言成员
        }

        @Override
        public void onWhiteListAdded(String groupId, List<String> whitelist) {
            // 增加白名单成员
        }

        @Override
        public void onWhiteListRemoved(String groupId, List<String> whitelist) {
            //删除白名单成员
        }

        @Override
        public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {
            // 全体禁言

        }

        @Override
        public void onAdminAdded(String groupId,
                                 String administrator) {
        }

        @Override
        public void onAdminRemoved(String s, String s1) {

        }

        @Override
        public void onOwnerChanged(String s, String s1, String s2) {

        }

        @Override
        public void onMemberJoined(String s, String s1) {

        }

        @Override
        public void onMemberExited(String s, String s1) {

        }

        @Override
        public void onAnnouncementChanged(String s, String s1) {

        }

        @Override
        public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {

        }

        @Override
        public void onSharedFileDeleted(String s, String s1) {

        }
    }

    /**
     * Only two error codes count as a forced logout, signing in on another device and removal of
     * the user. For either, both login flags are cleared and one logout broadcast is sent. Other
     * disconnect codes are left alone.
     */
    public class MyConnectionListener implements EMConnectionListener {
        /**
         * 连接错误
         *
         * @param i 错误码
         */
        @Override
        public void onDisconnected(int i) {
            if (i == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // The chained assignment clears the shared `imLoginStatus` first and then the
                // local flag, keeping the two in step.
                isLogin = HxChatHelper.imLoginStatus = false;
                broadcastManager.sendBroadcast(new Intent("com.welriren.myapreg.logout"));
            } else if (i == EMError.USER_REMOVED) {
                isLogin = HxChatHelper.imLoginStatus = false;
                broadcastManager.sendBroadcast(new Intent("com.welriren.myapreg.logout"));
            }
        }

        @Override
        public void onConnected() {

        }
    }

    /**
     * Turns SDK message events into notifications, cached @-mentions and app broadcasts; `init`
     * must have set `easeUI` and `broadcastManager` before any callback arrives.
     */
    public class MyMessageListener implements EMMessageListener {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // For each message, recall handling and tone/vibration always run. A status-bar
            // notification is posted only when no activity is in the foreground. One-to-one
            // messages are also broadcast one by one, with the message attached as the
            // `doc_message` extra.
            for (EMMessage message : messages) {
                MntEaseRecallManager.onRecallReceived(appContext, message);
                // in background, do not refresh UI, notify it in notification bar
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                if (!easeUI.hasForegroundActivies()) {
                    getNotifier().notify(message);
                }
                if (EMMessage.ChatType.Chat == message.getChatType()) {
                    Intent intent = new Intent("com.welriren.myapreg.newDocMessage");
                    intent.putExtra("doc_message", message);
                    broadcastManager.sendBroadcast(intent);
                }
            }
            // The @-mention cache and the single `newMessage` broadcast run once per batch, after
            // every message has been handled.
            parseMessages(messages);
            broadcastManager.sendBroadcast(new Intent("com.welriren.myapreg.newMessage"));
        }

        /**
         * Stores each message that mentions the current user through `HxChatHelper`, so it can be
         * looked up later; other messages pass through untouched.
         */
        private void parseMessages(List<EMMessage> messages) {
            for (int i = 0; i < messages.size(); i++) {
                // 缓存@我的消息
                EMMessage message = messages.get(i);
                if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                    HxChatHelper.cacheAtMessage(appContext, message);
                }
            }
        }


        /**
         * Every message here is treated as a command message, since its body is cast to
         * `EMCmdMessageBody`. The action must be non-null, because a `String` switch throws on
         * null. Actions not listed in the switch are logged and otherwise ignored.
         */
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
                final String action = cmdMessageBody.action();//action可以自定义
                Log.e(Constants.HXTAG, "action===" + action);
                // Raw ext map of the command; only the `COMMUNITY_ADD` branch reads it.
                Map ems = message.ext();
                switch (action) {
                    case CLEAR_WEBVIEW_CACHE:
                        CleanDataUtil.clearWebViewCache(appContext);
                        break;
                    case FINISH_ORDER://通知就诊人信息刷新
                        try {
                            // If reading `orderCode` throws, the stack trace is printed and no
                            // refresh broadcast is sent for this message.
                            String orderCode = message.getStringAttribute("orderCode");
                            Intent it = new Intent("REFRESH_PITENT_INFO");
                            it.putExtra("orderCode", orderCode);
                            broadcastManager.sendBroadcast(it);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        break;
                    case PATIENT_SUCCESS:
                    case PATIENT_DEL://通知移动端患者已添加/删除
                        broadcastManager.sendBroadcast(new Intent("com.welriren.myapreg.doctorChange"));
                        break;
                    case COMMUNITY_ADD://圈子消息
                        EMCustomMessageBody body = new EMCustomMessageBody("MNTJoinGroupChat");
                        // The `commu2ClusterList` ext value is turned back into a string and
                        // parsed by Gson into a list of maps, one per cluster.
                        List<Map> clusterList = gson.fromJson(ems.get("commu2ClusterList").toString(), List.class);
                        // Each cluster gets a locally built incoming custom message that welcomes
                        // the current customer by name. It is inserted into that cluster's group
                        // conversation, which is created if it does not exist yet. For example,
                        // two clusters give two inserted messages in two conversations, followed
                        // by one `newMessage` and one `circleChange` broadcast.
                        for (Map map : clusterList) {
                            Map<String, String> params = new HashMap<>();
                            params.put("NAME", CacheManager.getCustomer().getCustName());
                            params.put("TEXT", "欢迎加入本群");

                            String hxCode = (String) map.get("clusterHxCode");
                            params.put("HEAD", (String) map.get("clusterHeadPortrait"));
                            params.put("GROUPNAME", (String) map.get("clusterName"));
                            body.setParams(params);
                            EMMessage mMessage = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
                            mMessage.addBody(body);
                            mMessage.setAttribute("ga", (String) map.get("clusterHeadPortrait"));
                            mMessage.setAttribute("gn", (String) map.get("clusterName"));
                            mMessage.setAttribute("gt", "3");
                            mMessage.setAttribute("ui", GreenDaoManager.getInstance().getSession().getCustId());
                            mMessage.setAttribute("t", "1");
                            EMConversation conversation = EMClient.getInstance()
                                    .chatManager().getConversation(hxCode, EMConversation.EMConversationType.GroupChat, true);
                            mMessage.setTo(hxCode);
                            conversation.insertMessage(mMessage);
                        }
                        broadcastManager.sendBroadcast(new Intent("com.welriren.myapreg.newMessage"));
                        broadcastManager.sendBroadcast(new Intent("com.welriren.myapreg.circleChange"));
                        break;

                    default:
                        break;
                }
            }

        }

        public void onMessageRead(List<EMMessage> messages) {
        }

        public void onMessageDelivered(List<EMMessage> message) {
        }

        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    }

    /**
     * Only valid after `init` has succeeded, because `easeUI` is null until then.
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    /**
     * Builds the custom params by reflection over every field declared on `CustomParamsBean`. Each
     * non-null `String` field becomes an entry keyed by its field name; for example, field `f`
     * holding "x" becomes `f`→"x". A field that is not a `String`, or that cannot be read, is
     * logged and skipped, so params may end up partial or empty. Chat type "1" gives a one-to-one
     * chat; any other value gives a group chat.
     */
    private static EMMessage converCustomEMMessage(AdvisoryChatHistoryListBean item) {
        EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        setMessage(item, emMessage);

        String event = item.getCustomEvent();
        CustomParamsBean paramsBean = item.getCustomParams();


        Map<String, String> params = new HashMap<>();
        Field[] fields = CustomParamsBean.class.getDeclaredFields();
        String fieldName;
        String value;
        for (Field itemField : fields) {
            try {
                fieldName = itemField.getName();
                itemField.setAccessible(true);
                value = (String) itemField.get(paramsBean);
                if (value != null) {
                    params.put(fieldName, value);
                }
            } catch (Exception e) {
                Log.e("chatlog", e.getMessage());
            }
        }

        EMCustomMessageBody body = new EMCustomMessageBody(event);
        body.setParams(params);
        emMessage.addBody(body);
        emMessage.setTo(item.getTo());
        emMessage.setChatType(TextUtils.equals("1", item.getChatType()) ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
        return emMessage;
    }

    /**
     * Maps the server status codes "0" to "3" onto SDK states; any other non-null code falls back
     * to `SUCCESS`. A null code throws in the switch, and `converToEMMessage` turns that into a
     * null result.
     */
    private static EMMessage.Status getMsgStatus(String status) {
        switch (status) {
            case "0":
                return EMMessage.Status.CREATE;
            case "1":
                return EMMessage.Status.INPROGRESS;
            case "2":
                return EMMessage.Status.SUCCESS;
            case "3":
                return EMMessage.Status.FAIL;
        }
        return EMMessage.Status.SUCCESS;
    }

    /**
     * Uses the item text as the body, then lets `setMessage` overwrite the time, ext, id, status,
     * sender, recipient and direction from the bean.
     */
    private static EMMessage converToTextMessage(AdvisoryChatHistoryListBean item, String content) {

        EMMessage emMessage = EMMessage.createTxtSendMessage(item.getText(), content);

        setMessage(item, emMessage);
        return emMessage;
    }

    /**
     * An empty custom event means a text message; otherwise a custom message is built. Every
     * exception is swallowed and the method returns null, so callers must handle null. For
     * example, a timestamp of "abc" makes `Long.parseLong` throw inside `setMessage`, and the
     * result is null.
     */
    public static EMMessage converToEMMessage(AdvisoryChatHistoryListBean item, String content) {
        EMMessage message = null;
        //无自定义事件时转为文本消息，否则转为自定义消息
        try {
            if (TextUtils.isEmpty(item.getCustomEvent())) {
                message = converToTextMessage(item, content);
            } else {
                message = converCustomEMMessage(item);
            }
        } catch (Exception e) {

        }
        if (message == null) {
            return null;
        }
        Log.e("chatlog", "converToEMMessage msgID: " + message.getMsgId() + " ext: " + message.ext().toString());
        return message;
    }

    /**
     * Always marks the bean as chat type "0", direction "0" and status "0", with the cached
     * customer's chat code as sender, whatever the message says. Since `setMessage` reads
     * direction "0" as `SEND`, converting the bean back yields an outgoing message.
     */
    public static AdvisoryChatHistoryListBean converToAdvisoryChatHistoryListBean(EMMessage item) {

        AdvisoryChatHistoryListBean bean = new AdvisoryChatHistoryListBean();

        bean.setChatType("0");
        AdvisoryChatHistoryListBean.ExtBean extBean = new AdvisoryChatHistoryListBean.ExtBean();
        bean.setConversationID(item.conversationId());
        bean.setDirection("0");
        bean.setTo(item.getTo());
        bean.setFrom(CacheManager.getCustomer().getCustHxCode());
        bean.setMessageId(item.getMsgId());
        bean.setStatus("0");

        if (item.getBody() instanceof EMTextMessageBody) {
            EMTextMessageBody body = (EMTextMessageBody) item.getBody();
            bean.setText(body.getMessage());
        } else if (item.getBody() instanceof EMCustomMessageBody) {
            //事件自定义消息体
            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) item.getBody();
            Map<String, String> params = customMessageBody.getParams();
            String event = customMessageBody.event();
            if (event != null && params != null) {
                CustomParamsBean paramsBean = new CustomParamsBean();
                // Copies each param onto the field of the same name. A key with no matching field
                // throws, is logged, and is skipped, so the other params are still copied.
                ReflectUtils obj = ReflectUtils.reflect(paramsBean);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    try {
                        obj.field(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        Log.e("chatlog", e.getMessage());
                    }
                }

                bean.setCustomEvent(event);
                bean.setCustomParams(paramsBean);
            }
        }

        // The ext bean is attached only at the end of this block. If any read throws, for example
        // when `em_apns_ext` has no `em_push_content`, the bean is returned with no ext at all.
        try {
            String ui = MntEaseRecallManager.getStringAttribute(item, "ui");
            String n = MntEaseRecallManager.getStringAttribute(item, "n");
            String a = MntEaseRecallManager.getStringAttribute(item, "a");
            String s = MntEaseRecallManager.getStringAttribute(item, "s");

            String toid = MntEaseRecallManager.getStringAttribute(item, "toid");

            String t = MntEaseRecallManager.getStringAttribute(item, "t");

            extBean.setA(a);
            extBean.setUi(ui);
            extBean.setN(n);
            extBean.setS(s);
            extBean.setToid(toid);
            extBean.setT(t);

            JSONObject jsonObject = item.getJSONObjectAttribute("em_apns_ext");
            ApnsExtern apnsExtern = new ApnsExtern();
            // The mutable-content flag is always set to true, whatever the message held.
            apnsExtern.setEm_push_mutable_content(true);
            apnsExtern.setEm_push_content(jsonObject.getString("em_push_content"));
            if (!TextUtils.isEmpty(jsonObject.optString("extern"))) {
                apnsExtern.setExtern(jsonObject.optString("extern"));
            }
            extBean.setEm_apns_ext(apnsExtern);
            bean.setExt(extBean);

        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Copies the bean onto the message. An empty timestamp means the current time; otherwise it is
     * parsed as a number of milliseconds. The `tauto` attribute is added only when true, and
     * `recall` is added as a long only when it is non-empty. `getExt()` must be non-null, since it
     * is read without a check.
     */
    private static void setMessage(AdvisoryChatHistoryListBean item, EMMessage emMessage) {
        emMessage.setMsgTime(TextUtils.isEmpty(item.getTimestamp()) ? System.currentTimeMillis()
                : Long.parseLong(item.getTimestamp()));

        emMessage.setAttribute("a", item.getExt().getA());
        emMessage.setAttribute("n", item.getExt().getN());
        emMessage.setAttribute("s", item.getExt().getS());
        emMessage.setAttribute("ui", item.getExt().getUi());
        emMessage.setAttribute("toid", item.getExt().getToid());
        emMessage.setAttribute("tmi", item.getExt().getTmi());
        emMessage.setAttribute("t", item.getExt().getT());
        if (item.getExt().isTauto()) {
            emMessage.setAttribute("tauto", true);
        }

        String recall = item.getExt().getRecall();
        if (!TextUtils.isEmpty(recall)) {
            emMessage.setAttribute("recall", Long.parseLong(recall));
        }

        // The push ext is rebuilt with only the non-empty content and extern values, plus the
        // mutable flag, which is always true.
        ApnsExtern emap = item.getExt().getEm_apns_ext();
        if (emap != null) {
            JSONObject json = new JSONObject();
            try {

                if (!TextUtils.isEmpty(emap.getEm_push_content())) {
                    json.put("em_push_content", emap.getEm_push_content());

                }
                if (!TextUtils.isEmpty(emap.getExtern())) {
                    json.put("extern", emap.getExtern());
                }
                json.put("em_push_mutable_content", true);
                emMessage.setAttribute("em_apns_ext", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Replaces the id that the SDK generated when the message was created with the bean's
        // message id.
        emMessage.setMsgId(item.getMessageId());

        emMessage.setStatus(getMsgStatus(item.getStatus()));
        emMessage.setTo(item.getTo());

        emMessage.setFrom(item.getFrom());

        // Only direction "0" gives `SEND`; null, empty or any other value, for example "1", gives
        // `RECEIVE`.
        emMessage.setDirection(TextUtils.isEmpty(item.getDirection()) || !TextUtils.equals(item.getDirection(), "0") ? EMMessage.Direct.RECEIVE : EMMessage.Direct.SEND);

        Log.e("chatlog", "setMessage msgID: " + emMessage.getMsgId() + "ext: " + emMessage.ext().toString());
    }
}
