/*
 * Receives Huawei HMS push token updates and gives each non-empty token to the chat client to send
 * to its server. A null or empty token is only logged as a failure.
 */
package com.welriren.tjl.easevideo.common.service;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * huawei hms push service
 */
public class HMSPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        if (token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "service register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            EMLog.e("HWHMSPush", "service register huawei hms push token fail!");
        }
    }
}
