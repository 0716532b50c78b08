// Stand-in for the Polyv SDK: runs a request and hands its value or error to the callback.
package com.easefun.polyv.foundationsdk.net;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvResponseExcutor {
    public static <T> Disposable excuteUndefinData(Observable<T> request, PolyvrResponseCallback<T> callback) {
        return request.subscribe(callback::onSuccess, callback::onError);
    }
}
