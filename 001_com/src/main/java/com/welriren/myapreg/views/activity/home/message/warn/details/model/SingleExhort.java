package com.welriren.myapreg.views.activity.home.message.warn.details.model;

import com.google.gson.Gson;

/** 一条医嘱; messageJson 是 ToldDetailBean 的 JSON */
public class SingleExhort {
    private String messageJson;
    private transient ToldDetailBean messageJsonObj;

    public String getMessageJson() {
        return messageJson;
    }

    public void setMessageJson(String messageJson) {
        this.messageJson = messageJson;
        this.messageJsonObj = messageJson == null ? null : new Gson().fromJson(messageJson, ToldDetailBean.class);
    }

    public ToldDetailBean getMessageJsonObj() {
        return messageJsonObj;
    }
}
