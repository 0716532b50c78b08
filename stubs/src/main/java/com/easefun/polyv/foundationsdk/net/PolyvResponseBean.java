// Stand-in for the Polyv SDK: a failed answer (code and message).
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
    private int code;
    private String message;
    private T data;

    public PolyvResponseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
