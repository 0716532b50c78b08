/*
 * Classifies chat user ids by prefix, turns a message into a short preview string, and keeps a
 * per-conversation record of @-mention messages in shared preferences. The preview overloads
 * chain: the optional title goes first, then the optional sender name, then a body text chosen by
 * message type. The mention record is one JSON string stored under
 * MntExtendedAttribute.CHAT_ATMESSAGE. It maps a conversation id to a list of small maps holding
 * message id, time and sender name. Each cache or delete call reads the whole map through
 * getAtMessage, changes it and writes the whole JSON back.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HxChatHelper {
    //患者
    public static final int USER_TYPE_PATIENT = 1;
    //健康顾问
    public static final int USER_TYPE_HEALTH_ADVISOR = 2;
    //医生
    public static final int USER_TYPE_DOCTOR = 3;
    public static final int USER_TYPE_MAJIA = 5;

    public static final int TYPE_ERROR = 0;
    public static final int TYPE_PATIENT = 1;
    public static final int TYPE_HEALTHER = 2;
    public static final int TYPE_DOCTOR = 3;
    public static final int TYPE_OPERATOR = 4;

    public static String PATIENT_TAG = "c_";
    public static String DOCTOR_TAG = "d_";
    public static String HEALTHER_TAG = "h_";
    public static String Operator_TAG = "o_";

    public static boolean imLoginStatus = false;

    public static boolean isLoggedIn() {
        // True only when the public imLoginStatus flag is set and the SDK also reports a
        // remembered login; neither alone is enough.
        return imLoginStatus && EMClient.getInstance().isLoggedInBefore();
    }

    public static void canNotUseChatAction() {
        ToastUtils.showLong("聊天服务器未登陆成功，无法使用聊天功能，请开启获取设备信息权限");
    }

    /**
     * Maps an id prefix to a USER_TYPE_* value, with both h_ and o_ counting as health advisor.
     * Any other id, including an empty string, gives 0, and a null id throws NullPointerException.
     */
    public static int getUserType(String hxCode) {
        if (hxCode.startsWith(PATIENT_TAG)) {
            return USER_TYPE_PATIENT;
        } else if (hxCode.startsWith(DOCTOR_TAG)) {
            return USER_TYPE_DOCTOR;
        } else if (hxCode.startsWith(HEALTHER_TAG) || hxCode.startsWith(Operator_TAG)) {
            return USER_TYPE_HEALTH_ADVISOR;
        } else {
            return 0;
        }
    }

    /**
     * A non-empty title goes on its own first line. For example, title "Group A", name "Tom" and
     * text "hi" give "Group A\nTom: hi".
     */
    public static String getMessageText(EMMessage message, String name, String msgTitle) {
        if (TextUtils.isEmpty(msgTitle)) {
            return getMessageText(message, name);
        } else {
            return msgTitle + "\n" + getMessageText(message, name);
        }
    }

    public static String getMessageText(EMMessage message, String name) {
        // An empty or null name drops the "name: " prefix entirely.
        if (TextUtils.isEmpty(name)) {
            return getMessageText(message);
        } else {
            return name + ": " + getMessageText(message);
        }
    }

    /**
     * Only text messages show their real content. Voice and image become bracketed labels and
     * custom messages are labelled by event. Any other type, such as video, file or location,
     * matches no case and yields an empty string.
     */
    public static String getMessageText(EMMessage message) {
        String content = "";
        switch (message.getType()) {
            case TXT:
                content = ((EMTextMessageBody) message.getBody()).getMessage();
                break;
            case VOICE:
                content = "[语音]";
                break;
            case IMAGE:
                content = "[图片]";
                break;
            case CUSTOM:
                // A custom-typed message whose body is not an EMCustomMessageBody gets the link
                // label.
                if (message.getBody() instanceof EMCustomMessageBody) {
                    String customEvent = ((EMCustomMessageBody) message.getBody()).event();
                    //如果自定义消息事件是MNTPhoto，显示为图片信息
                    switch (customEvent) {
                        case MntExtendedAttribute.EVENT_PHOTO:
                            content = "[图片]";
                            break;
                        case MntExtendedAttribute.EVENT_VOICE:
                            content = "[语音]";
                            break;
                        // Recommended products share the health-guidance label; every unlisted
                        // custom event falls to the link label.
                        case MntExtendedAttribute.EVENT_RECOMMENTED_PRODUCTS:
                        case MntExtendedAttribute.EVENT_HEALTH_GUIDANCE:
                            content = "[健康指导]";
                            break;
                        default:
                            content = "[链接]";
                            break;
                    }
                } else {
                    content = "[链接]";
                }
                break;
        }
        return content;
    }

    //----------------------------------聊天@消息管理
    public static void cacheAtMessage(Context context, EMMessage message) {
        Gson gson = new Gson();
        Map<String, List<Map<String, String>>> atMap = getAtMessage(context);
        // With no stored blob yet, a new map is written holding just this conversation and its
        // one-entry list.
        if (atMap == null) {
            List<Map<String, String>> mapList = new ArrayList<>();
            mapList.add(getStringObjectMap(message));
            Map<String, List<Map<String, String>>> childAtMap = new HashMap<>();
            childAtMap.put(message.conversationId(), mapList);
            String json = gson.toJson(childAtMap);
            SharePreferenceUtils.put(context, MntExtendedAttribute.CHAT_ATMESSAGE, json);
        } else {
            // Appends to the existing list, creating it when the conversation has none. Duplicates
            // are not checked, so caching the same message twice stores two entries.
            List<Map<String, String>> mapList = atMap.get(message.conversationId());
            if (mapList == null) {
                mapList = new ArrayList<>();
            }
            mapList.add(getStringObjectMap(message));
            atMap.put(message.conversationId(), mapList);

            String json = gson.toJson(atMap);
            SharePreferenceUtils.put(context, MntExtendedAttribute.CHAT_ATMESSAGE, json);
        }
    }

    /**
     * Builds a stored entry from the message id, the time in milliseconds as a string and the "n"
     * name attribute. If reading "n" throws, none of the three puts run and an empty map is
     * returned, so that entry carries no id to match later.
     */
    private static Map<String, String> getStringObjectMap(EMMessage message) {
        Map<String, String> atMessageMap = new HashMap<>();
        String msgid = message.getMsgId();
        String msgtime = message.getMsgTime() + "";
        String msgname = "";

        try {
            msgname = message.getStringAttribute("n");
            atMessageMap.put(MntExtendedAttribute.MESSAGE_ID, msgid);
            atMessageMap.put(MntExtendedAttribute.MESSAGE_TIME, msgtime);
            atMessageMap.put(MntExtendedAttribute.Name, msgname);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return atMessageMap;
    }

    /**
     * Returns null when nothing is stored, since the default is an empty string. Gson parses into
     * a raw Map, so nested values come back as Gson's own LinkedTreeMap and ArrayList types behind
     * an unchecked generic type.
     */
    public static Map<String, List<Map<String, String>>> getAtMessage(Context context) {
        String message = (String) SharePreferenceUtils.get(context, MntExtendedAttribute.CHAT_ATMESSAGE, "");
        if (TextUtils.isEmpty(message)) {
            return null;
        } else {
            Gson gson = new Gson();
            Map<String, List<Map<String, String>>> map = gson.fromJson(message, Map.class);
            return map;
        }
    }

    public static List<Map<String, String>> getAtList(Context context, String conversationId) {
        // Returns null both when no blob exists and when the conversation has no list.
        Map<String, List<Map<String, String>>> atMap = getAtMessage(context);
        if (atMap == null) {
            return null;
        } else {
            List<Map<String, String>> mapList = atMap.get(conversationId);
            return mapList;
        }
    }

    //    清除droid端存储的@消息记录
    public static void deleteAtMessageByHxCode(Context context, String conversationId) {
        // Keeps the conversation key but stores an empty list for it, then rewrites the blob.
        // Nothing happens when no blob exists.
        Map<String, List<Map<String, String>>> atMap = getAtMessage(context);
        if (atMap != null) {
            List<Map<String, String>> mapList = atMap.get(conversationId);
            if (mapList == null) {
                mapList = new ArrayList<>();
            }
            mapList.clear();

            atMap.put(conversationId, mapList);

            Gson gson = new Gson();
            String json = gson.toJson(atMap);
            SharePreferenceUtils.put(context, MntExtendedAttribute.CHAT_ATMESSAGE, json);
        }
    }

    //    清除droid端存储的@消息记录
    public static void deleteAtMessageByMsgId(Context context, String conversationId,String msgId) {
        // Removes only the first entry whose stored message id equals msgId, and writes back only
        // when something was removed. Any exception, such as one from a malformed blob, is
        // swallowed, so the caller never sees a failure.
        try{
            Map<String, List<Map<String, String>>> atMap = getAtMessage(context);
            if (atMap != null) {
                List<Map<String, String>> mapList = atMap.get(conversationId);
                if (mapList == null) {
                    mapList = new ArrayList<>();
                }
                Map<String, String> temp = null;
                for (int i = 0; i<mapList.size();i++){
                    Map<String, String> map = mapList.get(i);
                    if (TextUtils.equals(msgId,map.get(MntExtendedAttribute.MESSAGE_ID))){
                        temp = map;
                        break;
                    }
                }
                if (temp!=null){
                    mapList.remove(temp);
                    atMap.put(conversationId, mapList);
                    Gson gson = new Gson();
                    String json = gson.toJson(atMap);
                    SharePreferenceUtils.put(context, MntExtendedAttribute.CHAT_ATMESSAGE, json);
                }
            }
        }catch (Exception e){

        }
    }

}
