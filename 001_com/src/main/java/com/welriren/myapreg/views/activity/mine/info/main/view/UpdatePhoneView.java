/*
 * Callbacks for a phone-change screen: success with a message object, error text, and an
 * onYzmSuccess flag.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface UpdatePhoneView extends BaseView {
    void onSuccess(Object msg);

    void onError(String err);

    void onYzmSuccess(Boolean isSuccess);
}
