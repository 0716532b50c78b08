/*
 * Immutable after construction: code identifies the event and data carries an optional payload.
 */
package com.welriren.mylib.base;

/**
 * EventBus消息：code区分事件，data为携带的数据
 */
public class EventMessage<T> {

    private int code;
    private T data;

    /**
     * Leaves data null.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
