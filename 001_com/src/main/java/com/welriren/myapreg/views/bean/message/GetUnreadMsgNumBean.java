package com.welriren.myapreg.views.bean.message;

/** 未读消息数 (无调用者) */
public class GetUnreadMsgNumBean {
}
