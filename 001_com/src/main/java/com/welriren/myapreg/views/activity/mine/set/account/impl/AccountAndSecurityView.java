package com.welriren.myapreg.views.activity.mine.set.account.impl;

import com.welriren.myapreg.app.base.view.BaseView;

/**
 * 账号与安全页（只有跳转，无网络请求）
 */
public interface AccountAndSecurityView extends BaseView {
}
