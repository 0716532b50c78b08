/*
 * Builds and sends custom chat messages through the Hyphenate EMClient, and handles taps on the
 * bubbles those messages produce. Both sendShare overloads pack a ShareBean into a "MNTPost" body
 * and tag it with the current customer's attributes. They differ only in where the target and the
 * group attributes come from: an existing message or a picked chat item. Send results reach the
 * caller through OnShareCompletionListener. onShareBubbleClickAction reads the same parameter keys
 * back to choose which page to open.
 */
package com.welriren.myapreg.views.bean.ushare;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.share.select.impl.ShareChatItem;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;

import java.util.HashMap;
import java.util.Map;

public class ShareUtil {

    /**
     * Shares into the conversation that emMessage belongs to. Only single and group chats are
     * accepted; for any other chat type a toast is shown, nothing is sent, and the listener is
     * never called.
     */
    public static void sendShare(Context context, EMMessage emMessage, ShareBean shareBean, OnShareCompletionListener listener) {
        Map<String, String> avParams = new HashMap<>();
        avParams.put("title", shareBean.getCarTitle());
        avParams.put("thumbnail", shareBean.getImage());
        avParams.put("content", shareBean.getCarContent());
        avParams.put("url", shareBean.getLink());
        avParams.put("isSticky", shareBean.getIsSticky());
        avParams.put("postID", shareBean.getCarId());
        avParams.put("cusType", shareBean.getCustType()); //post 为文章 0；课程为 1；资讯为 2

        avParams.put("price", shareBean.getPrice());
        avParams.put("markprice", shareBean.getMarkprice());

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);

        // The sender's id, avatar, name and sex go in as extension attributes on every share, so
        // the receiving side can show who shared without a lookup.
        Customer customer = CacheManager.getCustomer();
        message.setAttribute("ui", MntExtendedAttribute.getUserID(customer));
        message.setAttribute("a", MntExtendedAttribute.getAvatar(customer));
        message.setAttribute("n", MntExtendedAttribute.getName(customer));
        message.setAttribute("s", MntExtendedAttribute.getSex(customer));
        message.setAttribute("t", "1"); //APP类型

        // For groups, the "ga", "gn" and "gt" attributes are copied from the source message. All
        // three sit in one try block, so if "ga" is missing, "gn" and "gt" are skipped too and the
        // message is still sent without them.
        if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
            try {
                passAttribute(emMessage, message, "ga");
                passAttribute(emMessage, message, "gn");
                passAttribute(emMessage, message, "gt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (emMessage.getChatType() != EMMessage.ChatType.Chat) {
            ToastUtil.showMessage("不支持聊天室分享");
            return;
        }

        // The "MNTPost" event name, together with the avParams keys, is the contract that
        // onShareBubbleClickAction later reads back through cusType, postID, isSticky, title and
        // url.
        EMCustomMessageBody aBody = new EMCustomMessageBody("MNTPost");
        aBody.setParams(avParams);
        message.addBody(aBody);
        // The reply is addressed to the source message's conversation id, and its chat type is
        // copied from that message, so it lands in the same conversation.
        message.setTo(emMessage.conversationId());
        message.setChatType(emMessage.getChatType());
        // The callback is attached before sendMessage, so the result is reported for this send.
        // Error codes 215, 602 and 605 become messages for being muted by an admin, not being in
        // or having been removed from the group, and the group no longer existing; every other
        // code gives a generic unknown-error text.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                String errorString = "未知异常";
                switch (i) {
                    case 215:
                        errorString = "您已被管理员禁言";
                        break;
                    case 602:
                        errorString = "未加入或已被移除群组";
                        break;
                    case 605:
                        errorString = "群组已不存在";
                        break;
                }
                listener.onError(errorString);

            }

            @Override
            public void onProgress(int i, String s) {

            }


        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Works the same as the overload above, but the target comes from a chat item picked in a
     * share picker. The recipient and the chat type are taken from doctorHxCode and isGroupChat,
     * and this overload has no chat-room case.
     */
    public static void sendShare(Context context, ShareChatItem emMessage, ShareBean shareBean, OnShareCompletionListener listener) {
        Map<String, String> avParams = new HashMap<>();
        avParams.put("title", shareBean.getCarTitle());
        avParams.put("thumbnail", shareBean.getImage());
        avParams.put("content", shareBean.getCarContent());
        avParams.put("url", shareBean.getLink());
        avParams.put("isSticky", shareBean.getIsSticky());
        avParams.put("postID", shareBean.getCarId());
        avParams.put("cusType", shareBean.getCustType()); //post 为文章 0；课程为 1；资讯为 2

        avParams.put("price", shareBean.getPrice());
        avParams.put("markprice", shareBean.getMarkprice());

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);

        Customer customer = CacheManager.getCustomer();
        message.setAttribute("ui", MntExtendedAttribute.getUserID(customer));
        message.setAttribute("a", MntExtendedAttribute.getAvatar(customer));
        message.setAttribute("n", MntExtendedAttribute.getName(customer));
        message.setAttribute("s", MntExtendedAttribute.getSex(customer));
        message.setAttribute("t", "1"); //APP类型
        if (emMessage.isGroupChat()) {
            message.setAttribute("ga", emMessage.getDoctorHead());
            message.setAttribute("gn", emMessage.getDoctorName());
            // Here the group avatar, name and type are read from the item's doctor fields instead
            // of from a received message. "gt" is stored as an int attribute.
            message.setAttribute("gt", emMessage.getClusterType().intValue());
        }

        EMCustomMessageBody aBody = new EMCustomMessageBody("MNTPost");
        aBody.setParams(avParams);
        message.addBody(aBody);
        message.setTo(emMessage.getDoctorHxCode());
        // The chat type is derived only from isGroupChat, so every item that is not a group is
        // sent as a single chat.
        message.setChatType(emMessage.isGroupChat() ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                String errorString = "未知异常";
                switch (i) {
                    case 215:
                        errorString = "您已被管理员禁言";
                        break;
                    case 602:
                        errorString = "未加入或已被移除群组";
                        break;
                    case 605:
                        errorString = "群组已不存在";
                        break;
                }
                listener.onError(errorString);

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public interface OnShareCompletionListener {
        void onSuccess();

        void onError(String error);
    }

    /**
     * Sends a bare custom event with the given params. It adds no sender attributes and no status
     * callback, so the caller is never told whether the send succeeded.
     */
    public static void sendCustomMessage(String to, String event, EMMessage.ChatType chatType, Map<String, String> avParams) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody aBody = new EMCustomMessageBody(event);
        aBody.setParams(avParams);
        message.addBody(aBody);
        message.setTo(to);
        message.setChatType(chatType);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * getStringAttribute throws when the key is absent from the source message, and that exception
     * propagates out to the caller.
     */
    private static void passAttribute(EMMessage from, EMMessage to, String forKey) throws Exception {
        to.setAttribute(forKey, from.getStringAttribute(forKey));
    }

    /**
     * Chooses a page from the "cusType" value in the bubble's params. A missing or unrecognised
     * cusType, null included, falls through to the course branch. For example, {cusType:"2",
     * title:"T", url:"U"} opens U titled T in the web view.
     */
    public static void onShareBubbleClickAction(Context context, Map<String, String> filed) {
        String viewType = filed.get("cusType");
        if ("0".equals(viewType)) {  //帖子 post
            String postID = filed.get("postID");
            String isSticky = filed.get("isSticky");
            String title = filed.get("title");
            String url;
            // TextUtils.equals accepts null, so a missing isSticky opens the normal post detail
            // page.
            if (TextUtils.equals(isSticky, "1")) {  //置顶
                url = "https://portal.example/article/topPostDetail";
                WebViewActivity.actionStart(context, title, url, CacheManager.getCustId(), postID, null, null, null);
            } else {
                url = "https://portal.example/article/postDetail";
                WebViewActivity.actionStart(context, title, url, CacheManager.getCustId(), postID, null, null, null);
            }

        } else if ("2".equals(viewType)) { //文章 science
            String title = filed.get("title");
            String url = filed.get("url");
            WebViewActivity.actionShowLink(context, title, url);
        } else {
            //课程 course
            String postID = filed.get("postID");
            // The course branch uses a fixed title, "course details", and passes only postID,
            // ignoring any title or url in the params.
            String title = "课程详情";
            WebViewActivity.actionCommodityCourse(context, title, postID, null);

        }
    }
}
