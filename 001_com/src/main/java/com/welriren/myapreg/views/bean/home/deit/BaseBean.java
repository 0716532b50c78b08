/*
 * Carries the response code and message as strings, so compare code with equals, not ==.
 */
package com.welriren.myapreg.views.bean.home.deit;

/**
 * 旧接口返回的外层：code、message（value由子类定义）
 */
public class BaseBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
