/*
 * msgNum is a string, so counts must be parsed before adding them; a non-numeric value makes that
 * parsing fail.
 */
package com.welriren.myapreg.views.bean.home.message.main;

/**
 * 一类消息的未读数：msgType如“系统消息”，msgNum为未读条数
 */
public class MessageKindBean {

    private String msgType;
    private String msgNum;

    public String getMsgType() {
        return msgType;
    }

    public String getMsgNum() {
        return msgNum;
    }
}
