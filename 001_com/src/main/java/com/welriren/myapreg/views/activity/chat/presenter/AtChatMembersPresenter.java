/*
 * Presenter for the at-members chat view; the constructor stores the view in the inherited mView
 * field.
 */
package com.welriren.myapreg.views.activity.chat.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.views.activity.chat.view.AtMembersView;

public class AtChatMembersPresenter extends BasePresenter<AtMembersView> {
    public AtChatMembersPresenter(AtMembersView iView) {
        mView = iView;
    }
}
