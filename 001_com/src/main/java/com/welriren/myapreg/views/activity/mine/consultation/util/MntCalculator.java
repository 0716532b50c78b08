/*
 * Converts a number of seconds, given as a decimal string, into Chinese day, hour and minute text,
 * leaving out any unit that is zero. Both static methods split the total the same way. The chat
 * variant also keeps the leftover seconds and puts spaces around each unit.
 */
package com.welriren.myapreg.views.activity.mine.consultation.util;

public class MntCalculator {

    public static String formFinishTime(String time) {
        StringBuffer timeFinish = new StringBuffer();
        try {
            // Null or non-numeric input throws here and is caught below, so the result is an empty
            // string. Negative input makes every unit zero or negative, so nothing is appended.
            // Example: "90061" gives 1天1小时1分, and the leftover second is dropped.
            int timeInt  = Integer.valueOf(time);
            int day      = timeInt / (24 * 3600);
            int hour     = (timeInt-(day*3600*24))/3600;
            int minute   = (timeInt - (day*3600*24) - (hour*3600)) / 60;

            if (day > 0) {
                timeFinish.append(day + "天");
            }
            if (hour > 0) {
                timeFinish.append(hour + "小时");
            }
            if (minute > 0) {
                timeFinish.append(minute + "分");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeFinish.toString();
    }

    /**
     * 获取会话剩余时间
     * @param time 剩余时间 秒数
     */
    public static String formChatFinishTime(String time) {
        StringBuffer timeFinish = new StringBuffer();
        try {
            int timeInt  = Integer.valueOf(time);
            int day      = timeInt / (24 * 3600);
            int hour     = (timeInt-(day*3600*24))/3600;
            int minute   = (timeInt - (day*3600*24) - (hour*3600)) / 60;
            // Example: "3605" gives day 0, hour 1, minute 0 and second 5, so the result is "1 小时 5
            // 秒 " with a trailing space.
            int second = timeInt - (day*3600*24) - (hour*3600) - (minute*60);

            if (day > 0) {
                timeFinish.append(day + " 天 ");
            }
            if (hour > 0) {
                timeFinish.append(hour + " 小时 ");
            }
            if (minute > 0) {
                timeFinish.append(minute + " 分 ");
            }
            if (second > 0) {
                timeFinish.append(second + " 秒 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeFinish.toString();
    }
    }
