/*
 * code and message are strings, and value carries the Session object parsed from the same reply;
 * value is null when its key is absent.
 */
package com.welriren.myapreg.views.bean.login;

import com.welriren.myapreg.db.Session;

/**
 * 旧接口"我的用户信息"的应答：code、message 与用户信息 value
 */
public class LoginBean {
    private String code;
    private String message;
    private Session value;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Session getValue() {
        return value;
    }
}
