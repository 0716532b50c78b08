/*
 * Contract a screen gives its presenter: dialog control, error text, a Context and a lifecycle
 * transformer.
 */
package com.welriren.myapreg.app.base.view;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleTransformer;

public interface BaseView {

    void showDialog();
    void hintDialog();
    void onError(String errorMsg);
    Context getActContext();
    LifecycleTransformer bindToLife();
}
