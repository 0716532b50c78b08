package com.welriren.myapreg.views.activity.mine.set.account.impl;

import com.welriren.myapreg.app.base.view.BaseView;

/**
 * 注销账号的身份验证页
 */
public interface FetchVCView extends BaseView {
    /**
     * 账号已注销
     */
    void onLogoutSuccess(Boolean result);

    /**
     * 验证码已发送
     */
    void onSendValidCode();
}
