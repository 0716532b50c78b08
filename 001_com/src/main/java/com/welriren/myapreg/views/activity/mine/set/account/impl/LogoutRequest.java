package com.welriren.myapreg.views.activity.mine.set.account.impl;

/** 注销账号请求 (调用它的 presenter 尚缺) */
public class LogoutRequest {
}
