/*
 * Presenter that only keeps its view in the inherited mView field and sends no requests.
 */
package com.welriren.myapreg.views.activity.mine.set.account.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;

/**
 * 账号与安全
 */
public class AccountAndSecurityPresenter extends BasePresenter<AccountAndSecurityView> {

    public AccountAndSecurityPresenter(AccountAndSecurityView view) {
        this.mView = view;
    }
}
