// Stand-in for the Hyphenate IM SDK: callback of an IM operation (login, sending a message).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
