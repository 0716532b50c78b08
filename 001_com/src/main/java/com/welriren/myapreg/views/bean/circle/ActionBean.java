package com.welriren.myapreg.views.bean.circle;

/** 圈子页活动列表的一行（行只显示图片，不读字段） */
public class ActionBean {
}
