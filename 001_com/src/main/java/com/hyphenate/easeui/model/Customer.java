/*
 * Holds the user info attached to chat messages in one-letter fields, so the JSON that toJson
 * builds with Gson is keyed a, n, s, t and ui. It is Serializable, so it can be passed in Intents
 * and Bundles.
 */
package com.hyphenate.easeui.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 聊天消息扩展中的用户信息：a头像、n名称、s性别、t用户类型、ui用户id
 */
public class Customer implements Serializable {

    private String a;
    private String n;
    /**
     * s and t are 0 when never set, and Gson writes that 0 rather than leaving the key out.
     */
    private int s;
    private int t;
    private String ui;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    /**
     * A null a, n or ui is left out of the output, which matches Gson's default.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
