// Stand-in for the Polyv SDK: the outcome of a request.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T data);

    public void onFailure(PolyvResponseBean<T> bean) {
    }

    public void onError(Throwable e) {
    }
}
