/*
 * Logs headset plug changes, reading the "state" and "microphone" int extras, where any non-zero
 * value counts as true. A missing extra counts as false.
 */
package com.welriren.tjl.easevideo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class Headsetreceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获得当前耳机插入状态 (0为未插入, 1为已插入)
        boolean headsetConnected = intent.getIntExtra("state", 0) != 0;
        // 获得耳机类型
        String headsetName = intent.getStringExtra("name");

        // 如果当前有麦克风
        boolean hasMicrophone = intent.getIntExtra("microphone", 0) != 0;

        EMLog.d("HeadsetReceiver",String.format("耳机插入: %b, 有麦克风: %b", headsetConnected,hasMicrophone));
    }
}
