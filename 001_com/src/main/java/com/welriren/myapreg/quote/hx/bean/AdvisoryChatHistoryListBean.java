/*
 * Holds one chat-history record as plain mutable fields, each with a getter and a setter and no
 * checks or logic, so any value stays null until something sets it. Every top-level value is a
 * String except customParams, a CustomParamsBean, and ext, the nested ExtBean, which can in turn
 * point at an ApnsExtern. OrderDetailAndMsgBean keeps a list of these records as its chat history.
 */
package com.welriren.myapreg.quote.hx.bean;

/**
 * 聊天记录 bean
 */
public class AdvisoryChatHistoryListBean {

    private String chatType;
    private String conversationID;
    private String customEvent;
    /**
     * The setter stores the reference it is given, not a copy, so later changes to that
     * CustomParamsBean show through this record.
     */
    private CustomParamsBean customParams;
    private String direction;
    /**
     * Null when nothing was set, so callers must check getExt() before reading ExtBean fields
     * through it.
     */
    private ExtBean ext;
    private String from;
    private String messageId;
    private String status;
    private String text;
    private String timestamp;
    private String to;

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getCustomEvent() {
        return customEvent;
    }

    public void setCustomEvent(String customEvent) {
        this.customEvent = customEvent;
    }

    public CustomParamsBean getCustomParams() {
        return customParams;
    }

    public void setCustomParams(CustomParamsBean customParams) {
        this.customParams = customParams;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Kept as text, so sorting records by it as strings matches numeric order only when all values
     * have the same length; for example "999" sorts after "1000", so parse it before comparing.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }


    /**
     * Groups extra per-message attributes in ten fields; eight are Strings, em_apns_ext is an
     * ApnsExtern and tauto is a Boolean, all behind plain accessors with no checks.
     */
    public static class ExtBean {

        private String a;
        private ApnsExtern em_apns_ext;
        private String n;
        private String recall;
        private String s;
        /**
         * Boxed Boolean, so it stays null until set; assigning isTauto() straight to a primitive
         * boolean then throws NullPointerException.
         */
        private Boolean tauto;
        private String tmi;
        private String toid;
        private String ui;
        private String t;

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public ApnsExtern getEm_apns_ext() {
            return em_apns_ext;
        }

        public void setEm_apns_ext(ApnsExtern em_apns_ext) {
            this.em_apns_ext = em_apns_ext;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getRecall() {
            return recall;
        }

        public void setRecall(String recall) {
            this.recall = recall;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public Boolean isTauto() {
            return tauto;
        }

        public void setTauto(Boolean tauto) {
            this.tauto = tauto;
        }

        public String getTmi() {
            return tmi;
        }

        public void setTmi(String tmi) {
            this.tmi = tmi;
        }

        public String getToid() {
            return toid;
        }

        public void setToid(String toid) {
            this.toid = toid;
        }

        public String getUi() {
            return ui;
        }

        public void setUi(String ui) {
            this.ui = ui;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }


}
