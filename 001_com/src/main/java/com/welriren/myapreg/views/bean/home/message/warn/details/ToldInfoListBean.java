/*
 * Holds one doctor's instruction and a parsed copy of its JSON payload. The raw string messageJson
 * is the stored data. localMessageObj is derived from it by setMessageJson and marked transient,
 * so the deserializer neither reads nor writes it. Because the deserializer sets fields directly,
 * a freshly parsed object has localMessageObj null until setMessageJson is called with the same
 * string. ListBean is an independent row type that shares no fields with the outer class.
 */
package com.welriren.myapreg.views.bean.home.message.warn.details;

import com.google.gson.Gson;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.ToldDetailBean;

/** 医生的一条医嘱; messageJson 是 ToldDetailBean 的 JSON */
public class ToldInfoListBean {
    private String id;
    private String createTime;
    /**
     * messageType is an Integer, so it is null when absent.
     */
    private Integer messageType;
    private String messageContent;
    private String messageJson;
    private String userName;
    private String userHeadImg;
    private String userHospital;
    private String userPosition;
    private String targetUserName;
    private String relationName;
    /**
     * A cache derived from messageJson; keep the two in step by changing messageJson only through
     * the setter.
     */
    private transient ToldDetailBean localMessageObj;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageJson() {
        return messageJson;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserHospital() {
        return userHospital;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getRelationName() {
        return relationName;
    }

    /**
     * Stores the string first and then parses it with a new Gson, so after a normal call the two
     * fields agree, and null clears the cache. Malformed JSON throws from fromJson after
     * messageJson has already been replaced, leaving the old localMessageObj in place.
     */
    public void setMessageJson(String messageJson) {
        this.messageJson = messageJson;
        this.localMessageObj = messageJson == null ? null : new Gson().fromJson(messageJson, ToldDetailBean.class);
    }

    public ToldDetailBean getLocalMessageObj() {
        return localMessageObj;
    }

    /** 旧版医嘱列表的一项 */
    public static class ListBean {
        private String id;
        private String createTime;
        private String messageContent;
        private String messageUrl;
        private String messageServiceId;
        private String messageSendId;
        /**
         * messageSendApp and messageReadState are ints, so each reads 0 when absent.
         */
        private int messageSendApp;
        private int messageReadState;
        private String userName;
        private String userHeadImg;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public String getMessageServiceId() {
            return messageServiceId;
        }

        public String getMessageSendId() {
            return messageSendId;
        }

        public int getMessageSendApp() {
            return messageSendApp;
        }

        public int getMessageReadState() {
            return messageReadState;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }
    }
}
