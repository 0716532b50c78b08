/*
 * Callback through which SelectContactPresenter hands the fetched share-chat list to the screen.
 */
package com.welriren.myapreg.views.activity.share.select.impl;

import com.welriren.myapreg.app.base.view.BaseView;

import java.util.List;

public interface SelectContactView extends BaseView {
    public void showShareChatList(List<ShareChatItem> list);
}
