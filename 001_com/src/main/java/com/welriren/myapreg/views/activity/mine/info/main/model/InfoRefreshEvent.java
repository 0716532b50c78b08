package com.welriren.myapreg.views.activity.mine.info.main.model;

/**
 * EventBus事件：个人信息已修改，个人信息页重新加载
 */
public class InfoRefreshEvent {
}
