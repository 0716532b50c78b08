/*
 * Loads the chats a topic can be shared to and hands them to SelectContactView. getShareChatList
 * shows a dialog and requests the list for topicId through the API. The request runs on the
 * schedulers from RxUtil and is bound to the view's lifecycle. Both outcomes close the dialog,
 * then either deliver the list or toast the error text.
 */
package com.welriren.myapreg.views.activity.share.select.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;

import java.util.List;

public class SelectContactPresenter extends BasePresenter<SelectContactView> {

    public SelectContactPresenter(SelectContactView mView) {
        this.mView = mView;
    }


    /**
     * Every call builds a new RetrofitHelper, and each showDialog is matched by exactly one
     * hintDialog on either path.
     */
    public void getShareChatList(String topicId) {
        mView.showDialog();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi()
                .getShareChatList(topicId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribe(new BaseSubscriber<List<ShareChatItem>>() {
                    @Override
                    public void onNextT(List<ShareChatItem> list) {
                        mView.hintDialog();
                        mView.showShareChatList(list);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });
    }

}
