/*
 * Presenter for the message screen that only stores its view in the inherited mView field.
 */
package com.welriren.myapreg.views.activity.home.message.message;

import com.welriren.myapreg.app.base.presenter.BasePresenter;

public class NewMessagePresenter extends BasePresenter<NewMessageView> {
    public NewMessagePresenter(NewMessageView view){
        this.mView=view;
    }
}
