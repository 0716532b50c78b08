/*
 * Runs the account-closing check as two requests. sendCode asks the server to text a code to the
 * given phone, and logoutApp sends the phone and code to close the account. Each call shows the
 * view's dialog and runs the request through RxUtil's scheduler helper and the view's lifecycle
 * binding. It hides the dialog before it reports success or the error message to the view, so the
 * dialog closes on both paths.
 */
package com.welriren.myapreg.views.activity.mine.set.account.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号：向本人手机发验证码，凭验证码注销
 */
public class FetchVCPresenter extends BasePresenter<FetchVCView> {

    public FetchVCPresenter(FetchVCView view) {
        this.mView = view;
    }

    public void sendCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("custPhone", phone);
        // 13：注销账号
        params.put("checkType", "13");
        mView.showDialog();
        getApi().sendMsg(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        // The returned Boolean is ignored, so any successful response counts as a
                        // sent code.
                        mView.hintDialog();
                        mView.onSendValidCode();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                    }
                });
    }

    public void logoutApp(String phone, String code) {
        LogoutRequest request = new LogoutRequest();
        request.setCustPhone(phone);
        request.setCheckNum(code);
        mView.showDialog();
        getApi().logoutApp(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        mView.hintDialog();
                        // Unlike sendCode, this passes the server's Boolean on, so the view
                        // decides what a false result means.
                        mView.onLogoutSuccess(data);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                    }
                });
    }
}
