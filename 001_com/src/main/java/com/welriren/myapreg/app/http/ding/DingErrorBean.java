/*
 * Body of a robot text message. The getters and setters follow the msgtype and text.content JSON
 * shape, and TextBean is the nested text object.
 */
package com.welriren.myapreg.app.http.ding;

/** 钉钉机器人消息: {"msgtype":"text","text":{"content":...}} */
public class DingErrorBean {
    private String msgtype;
    private TextBean text;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    /**
     * A static nested class, so it can be created or parsed without an outer instance.
     */
    public static class TextBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
