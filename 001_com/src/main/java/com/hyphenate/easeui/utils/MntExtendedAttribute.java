/*
 * Holds the attribute keys and custom event names used by the chat code, plus a process-wide
 * current Customer used to stamp outgoing messages. decorateMessage copies that customer's avatar,
 * name, sex, user type and id onto a message under the short keys. It does nothing until
 * setCustomer has stored a customer. The name, avatar, id and sex helpers read from a Customer
 * type of another library, which is not converted to the stored one here. extendAttributePrinter
 * writes a message's profile and group attributes to the error log.
 */
package com.hyphenate.easeui.utils;

import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.Customer;

public class MntExtendedAttribute {
    private final static String TAG = MntExtendedAttribute.class.getSimpleName();

    /**
     * CHAT_ATMESSAGE names the shared-preferences entry where HxChatHelper keeps @-mention
     * records, and MESSAGE_TIME and MESSAGE_ID key each stored entry; these three are not final.
     */
    public static String CHAT_ATMESSAGE = "chatatmessage";
    public static String MESSAGE_TIME = "msgtime";
    public static String MESSAGE_ID = "msgid";
    public static final String UserID = "ui";
    public static final String Name = "n";
    public static final String Avatar = "a";
    public static final String Sex = "s";
    public static final String Recall = "recall";
    public static final String UserType = "t";

    //    custom flag as the key of customize message
    public static final String EVENT_SHARE = "MNTPost";
    public static final String EVENT_CARD = "MNTTelemedicineCard";
    public static final String EVENT_STATUS = "MNTStatusText";
    public static final String EVENT_VOICE = "MNTVoice";
    public static final String EVENT_PHOTO = "MNTPhoto";
    public static final String EVENT_APPRAISE = "MNTTelemedicineAppraise";
    public static final String EVENT_GROUP_CHAT = "MNTJoinGroupChat";
    public static final String EVENT_HEALTH_GUIDANCE = "MNTHealthGuidance";
    public static final String EVENT_RECOMMENTED_PRODUCTS = "MNTDoctorProducts";
    /**
     * Event of the recall requests built and read by MntEaseRecallManager.
     */
    public static final String EVENT_RECALL = "MNTRecall";

    //    customize key for getting the param
    public static final String GroupName = "gn";
    public static final String GroupAvatar = "ga";
    public static final String GroupType = "gt";
    public static final String LOCALPATH = "localPath";
    public static final String REMOTEPATH = "remotePath";
    public static final String DURATION = "duration";
    public static final String TOID = "toid";
    public static final String AGE = "age";
    public static final String DESC = "desc";
    public static final String TAUTO = "tauto";
    public static final String PRODUCT_JSON = "json";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String SIZE = "size";
    public static final String STASUS = "status";

    /**
     * Param in a recall body that holds the recalled message id.
     */
    public static final String RecallId = "recall_id";

    /**
     * Attribute that MntEaseRecallManager.getLocalRecallMessage matches when a recall target is
     * not found by its id.
     */
    public static final String TMI = "tmi";

    public static final String TEXT = "text";

    public static final String REPORTS = "reports";
    public static final String STYLE = "style";
    public static final String LEVEL = "level";

    // APNS数据存储格式
    public static final String APNS_EXT = "em_apns_ext";

    // APNS
    public static final String APNSEXT = "em_apns_ext";

    /**
     * Current user for outgoing messages; it stays null until setCustomer receives a non-null
     * value.
     */
    private static Customer customer;

    public static String getName(com.welriren.mylib.user.Customer customer) {
        // Prefers the nickname and falls back to the real name when the nickname is empty.
        if (!TextUtils.isEmpty(customer.getCustNickname())) {
            return customer.getCustNickname();
        } else {
            return customer.getCustName();
        }
    }

    public static String getAvatar(com.welriren.mylib.user.Customer customer) {
        return customer.getCustHeadSculpture();
    }

    public static String getUserID(com.welriren.mylib.user.Customer customer) {
        return customer.getCustId();
    }

    public static int getSex(com.welriren.mylib.user.Customer customer) {
        // A missing or non-numeric sex string gives 0.
        int sex = 0;
        try {
            if (!TextUtils.isEmpty(customer.getCustSex())) {
                sex = Integer.parseInt(customer.getCustSex());
            }
        } catch (Exception e) {

        }
        return sex;
    }

    private static String getStringAttribute(EMMessage message, String kKey) {
        // The log shows "no data" when the attribute is missing or the read fails.
        String value = "no data";
        try {
            value = message.getStringAttribute(kKey);
        } catch (Exception e) {

        }
        return value;
    }

    private static int getIntegerAttribute(EMMessage message, String kKey) {
        // Gives -1 both for a missing key and on failure.
        int value = -1;
        try {
            value = message.getIntAttribute(kKey, -1);
        } catch (Exception e) {

        }
        return value;
    }

    public static void extendAttributePrinter(EMMessage message) {
        StringBuffer buffer = new StringBuffer();
        // Sex and group type are read as integers and the rest as strings.
        buffer.append("\nAttribute n = " + getStringAttribute(message, Name))
                .append("\nAttribute a = " + getStringAttribute(message, Avatar))
                .append("\nAttribute ui = " + getStringAttribute(message, UserID))
                .append("\nAttribute s = " + getIntegerAttribute(message, Sex))
                .append("\nAttribute t = " + getStringAttribute(message, UserType))
                .append("\nAttribute gn = " + getStringAttribute(message, GroupName))
                .append("\nAttribute ga = " + getStringAttribute(message, GroupAvatar))
                .append("\nAttribute gt = " + getIntegerAttribute(message, GroupType));

        Log.e(TAG, buffer.toString());
    }

    public static Customer getCustomer() {
        return customer;
    }

    public static String getCallExt() {
        // Returns an empty string when no customer is set.
        if (customer != null) {
            return customer.toJson();
        }
        return "";
    }

    public static void decorateMessage(EMMessage message) {
        Customer customer = MntExtendedAttribute.getCustomer();
        // Messages decorated before a customer is set carry no profile attributes.
        if (customer != null) {
            message.setAttribute(MntExtendedAttribute.Avatar, customer.getA());
            message.setAttribute(MntExtendedAttribute.Name, customer.getN());
            message.setAttribute(MntExtendedAttribute.Sex, customer.getS());
            message.setAttribute(MntExtendedAttribute.UserType, customer.getT());
            message.setAttribute(MntExtendedAttribute.UserID, customer.getUi());
        }
    }

    public static void setCustomer(Customer customer) {
        // The first non-null customer object itself is kept. Later calls copy id, avatar, name and
        // sex into it and set the user type to 3 regardless of the argument's type. A null
        // argument after that is ignored, so the stored customer cannot be cleared here.
        if (MntExtendedAttribute.customer == null) {
            MntExtendedAttribute.customer = customer;
        } else {
            if (customer == null) {
                return;
            }
            MntExtendedAttribute.customer.setUi(customer.getUi());
            MntExtendedAttribute.customer.setA(customer.getA());
            MntExtendedAttribute.customer.setN(customer.getN());
            MntExtendedAttribute.customer.setS(customer.getS());
            MntExtendedAttribute.customer.setT(3);
        }
    }
}
