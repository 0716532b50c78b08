package com.welriren.myapreg.service;

import cn.jpush.android.service.JCommonService;

/**
 * 配置应用内接收极光推送消息的服务
 * JCommonService -> Service
 */
public class XService extends JCommonService {
}
