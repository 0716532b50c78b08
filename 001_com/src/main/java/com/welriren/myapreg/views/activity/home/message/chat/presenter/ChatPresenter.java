/*
 * Chat screen presenter that only stores the view it is given in the inherited mView field.
 */
package com.welriren.myapreg.views.activity.home.message.chat.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.views.activity.home.message.chat.view.ChatView;

public class ChatPresenter extends BasePresenter<ChatView> {
    public ChatPresenter(ChatView mView) {
        this.mView = mView;
    }
}
