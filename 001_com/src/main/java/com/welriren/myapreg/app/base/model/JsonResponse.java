/*
 * Generic wrapper for every reply. code is a string, so success is checked as text against "0",
 * and T is the type of value.
 */
package com.welriren.myapreg.app.base.model;

/**
 * 接口统一返回：code为"0"时成功，value为数据
 */
public class JsonResponse<T> {

    private String code;
    private String message;
    private T value;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getValue() {
        return value;
    }
}
