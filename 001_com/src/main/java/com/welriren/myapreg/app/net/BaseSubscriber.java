/*
 * Unwraps JsonResponse envelopes by their code, passing the value of a successful response to
 * onNextT and turning every other outcome into a message for onErrorT. Subclasses implement only
 * those two callbacks. onComplete does nothing, and transport failures also end up in onErrorT.
 */
package com.welriren.myapreg.app.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.model.JsonResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<JsonResponse<T>> {
    private static final String SUCCESS_CODE = "0";

    private static final String TIMEOUT_CODE = "909001";
    private static final String INTERNAL_ERROR_CODE = "999999";

    private static final String DEFAULT_ERROR_MESSAGE = "哎呀，出错了！";

    @Override
    public void onNext(JsonResponse<T> response) {
        // A null or empty code counts as a failure and shows the default message, since there is
        // nothing to switch on.
        if (TextUtils.isEmpty(response.getCode())) {
            onErrorT(DEFAULT_ERROR_MESSAGE);
        } else {
            switch (response.getCode()) {
                case SUCCESS_CODE:
                    onNextT(response.getValue());
                    break;
                case TIMEOUT_CODE:
                    //发送广播，通知服务端已登出
                    Intent intent = new Intent("com.welriren.myapreg.serverLogout");
                    LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
                    onErrorT(response.getMessage());
                    break;
                case INTERNAL_ERROR_CODE:
                    onErrorT(DEFAULT_ERROR_MESSAGE);
                    break;
                default:
                    String message = response.getMessage();
                    // Falls back to the default message when the server gives an empty one, so
                    // onErrorT never receives an empty string from this branch.
                    onErrorT(TextUtils.isEmpty(message) ? DEFAULT_ERROR_MESSAGE : message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network or parsing failures have no envelope, so they map to a fixed retry message. The
        // exception text is only logged.
        onErrorT("网络请求失败,请重试");
        Log.e("NetError","网络请求失败====="+e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onNextT(T t);

    public abstract void onErrorT(String message);

}
