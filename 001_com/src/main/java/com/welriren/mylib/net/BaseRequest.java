/*
 * OkHttp callback base for the older request style. Network results arrive on OkHttp's thread and
 * are posted to the main thread. From there they go to disposeResponseBody on HTTP success, or to
 * disposeErr with the tag on failure. Subclasses can override onSucceed and onFailed to intercept
 * either path.
 */
package com.welriren.mylib.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 旧接口请求基类：OkManager的回调切回主线程，成功交给disposeResponseBody，失败交给disposeErr
 */
public abstract class BaseRequest implements Callback {

    protected Context context;
    protected String tag;
    /**
     * Bound to the main looper so every subclass hook runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseRequest(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mHandler.post(() -> onFailed("网络请求失败,请重试"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the calling thread before posting, because the main thread must
        // not do network reads. A missing body becomes an empty string.
        final String result = response.body() == null ? "" : response.body().string();
        final boolean isSucceed = response.isSuccessful();
        final int code = response.code();
        mHandler.post(() -> {
            if (isSucceed) {
                onSucceed(result);
            } else {
                // Non-2xx codes fail with the code in the message; for example, 500 gives the
                // server-error text ending in (500).
                onFailed("服务器异常(" + code + ")");
            }
        });
    }

    protected void onSucceed(String result) {
        disposeResponseBody(result);
    }

    protected void onFailed(String msg) {
        disposeErr(tag, msg);
    }

    /**
     * 解析返回内容
     */
    protected abstract void disposeResponseBody(String result);

    /**
     * 业务成功
     */
    protected abstract void disposeResponse(String tag, String result);

    /**
     * 请求或业务失败
     */
    protected abstract void disposeErr(String tag, String msg);
}
