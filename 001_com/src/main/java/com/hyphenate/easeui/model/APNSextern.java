/*
 * Holds one recalled message id. toString gives its Gson JSON, with recallID as the key.
 */
package com.hyphenate.easeui.model;

import com.google.gson.Gson;

/**
 * 推送附加数据：被撤回消息的 id
 */
public class APNSextern {
    private String recallID;

    public void setRecallID(String recallID) {
        this.recallID = recallID;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
