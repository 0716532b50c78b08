package com.welriren.myapreg.views.activity.home.message.interaction.bean;

/** 未读互动消息数 (调用它的 presenter 尚缺) */
public class UnreadInteractMsgNumBean {
}
