/*
 * Static helpers that convert between epoch timestamps, Date objects and text, each one building a
 * new SimpleDateFormat per call with the device's default locale and time zone. getInterval turns
 * a timestamp in seconds into a relative label such as "just now", seconds, minutes or hours ago,
 * and falls back to a month-day time string once a day has passed. The parse and format helpers
 * return null or an empty string for empty input instead of throwing, except stringToStamp, which
 * passes on the ParseException.
 */
package com.welriren.myapreg.views.activity.courseshare.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 返回秒值时间戳
     */
    public static long getTs() {
        long msTs = System.currentTimeMillis();
        // Integer division drops the milliseconds, e.g. 12345678 ms becomes 12345 s.
        long ts = msTs / 1000;
        return ts;
    }

    /**
     * 根据当前时间戳返回时间间隔
     */
    public static String getInterval() {
        long ts = getTs();
        return getInterval(ts);
    }

    /**
     * The argument is in seconds, not milliseconds; it is scaled by 1000 before the difference is
     * taken.
     */
    public static String getInterval(long timestamp) {
        String str = "";
        long currentTime = System.currentTimeMillis();
        long time = timestamp * 1000;
        long diff = (currentTime - time) / 1000; //秒
        if (diff < 10 && diff >= 0) { //0-10秒内的显示
            str = "刚刚";
        } else if (diff < 60 && diff >= 10) { //10秒-1分钟内的显示
            str = (int) (diff % 60) + "秒前";
        } else if (diff / 60 < 60 && diff / 60 > 0) { //1分钟-1小时内的显示
            str = (int) (diff % 3600 / 60) + "分钟前";
        } else {
            // Example: diff = 7200 gives t = 2, so the label is "2小时前"; once diff reaches 86400, t
            // is 24 or more and the date branch is used.
            long t = diff / 3600;
            if (t < 24 && t >= 0) { //1-24小时内的显示
                str = (int) (t) + "小时前";
            } else {//超过24小时的显示
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                str = sdf.format(new Date(time));
            }
        }
        return str;
    }

    public static String getDateString(long milliseconds) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(milliseconds));
    }

    public static String getDateTimeString(long milliseconds) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(milliseconds));
    }

    public static String getDateDM(long milliseconds){
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(milliseconds));
    }


    /**
     * Returns null for empty text, and also when parsing fails, because the exception is caught
     * and only printed.
     */
    public static Date parse(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }

        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  date;
    }

    public static String format(Date date, String format) {
        String str = "";
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            str = sdf.format(date);
        }
        return str;
    }

    /**
     * 2018-12-20T12:32:00
     * -->
     * 2018-12-20 12:32
     */
    public static String format(String dateStr) {
        // Expects at least 16 characters: the "T" is replaced and the seconds are cut off, so
        // "2018-12-20T12:32:00" becomes "2018-12-20 12:32".
        return dateStr != null ? dateStr.replace("T", " ").substring(0, 16) : "";
    }

    public static String getCurrentTimestamp(Date date) {
        return date != null ? String.valueOf(date.getTime()) : "";
    }

    /**
     * 格式化时间得到时间戳
     */
    public static long stringToStamp(String s, String format) throws ParseException {
        long re = 0;
        //时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = sdf.parse(s);
        if (null != date) {
            re = date.getTime();
        }
        return re;
    }

    public static int getSecondTimestamp(Date date) {
        int re = 0;
        if (null == date) {
            return re;
        }
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();

        // Removes the last three digits of the millisecond string to get seconds, e.g. "12345678"
        // becomes "12345"; values of three digits or fewer give 0.
        if (length > 3) {
            String ret = timestamp.substring(0, length - 3);
            re = Integer.parseInt(ret);
        }
        return re;
    }

}
