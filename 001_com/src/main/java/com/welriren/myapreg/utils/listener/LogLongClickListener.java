/*
 * Turns on logging after the third long press. The count and flag are static, so presses on every
 * view using this listener add up, and nothing here turns logging off again.
 */
package com.welriren.myapreg.utils.listener;

import android.view.View;

import com.blankj.ALog;

/**
 * 打开开发者模式
 */
public class LogLongClickListener implements View.OnLongClickListener {
    /**
     * 点击次数
     */
    private static int showLogCount = 0;
    
    public static boolean showLog = false;

    @Override
    public boolean onLongClick(View v) {
        try {
            showLogCount++;
            if (showLogCount >= 3) {
                /*显示log*/
                showLog = true;
                ALog.getConfig().setLogSwitch(true).setConsoleSwitch(true);
            } 
        } catch (Exception e) {
        }
        // Returning true consumes the long click.
        return true;
    }
}
