/*
 * Three-outcome callback for old-style requests. Every outcome carries the caller's tag, so one
 * listener can tell its requests apart.
 */
package com.welriren.mylib.net;

/**
 * 旧接口请求回调，tag为发起请求时的标记
 */
public interface OKCallback {

    /**
     * 成功，data为返回的整段JSON字符串
     */
    void onDataChanged(String tag, Object data);

    void onError(String tag, String msg);

    /**
     * 成功但value为空
     */
    void onNoData(String tag, String msg);
}
