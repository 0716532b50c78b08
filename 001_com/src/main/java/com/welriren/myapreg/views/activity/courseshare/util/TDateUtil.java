/*
 * Static helpers that convert between Date objects, millisecond and second timestamps, and
 * formatted strings, plus a relative "time ago" label in Chinese. Each call builds its own
 * SimpleDateFormat, so no state is shared between calls.
 */
package com.welriren.myapreg.views.activity.courseshare.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TDateUtil {
    public static long getTs() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getInterval() {
        return getInterval(getTs());
    }

    /**
     * Takes seconds, not milliseconds, and the gap to now picks the label: 0–9 s gives 刚刚, 10–59 s
     * gives seconds, under an hour gives minutes, under a day gives hours, and anything older
     * gives month-day and time. For example, a ts 7,200 s old gives 7200/60 = 120, which fails the
     * minute test, and 7200/3600 = 2 gives 2小时前.
     */
    public static String getInterval(long ts) {
        long ctime = System.currentTimeMillis(); // 毫秒
        ts *= 1000;
        long intervalInSec = (ctime - ts) / 1000;  // 间隔时间 秒
        String str = "刚刚";
        if (intervalInSec < 10 && intervalInSec >= 0) {
            str = "刚刚";
        } else if (intervalInSec < 60 && intervalInSec >= 10) { // 1分钟内
            str = (int) (intervalInSec % 60) + "秒前";
        } else if (intervalInSec / 60 < 60 && intervalInSec / 60 > 0) { // 1小时内
            str = (int) (intervalInSec % 3600 / 60) + "分钟前";
        } else if (intervalInSec / 3600 < 24 && intervalInSec / 3600 >= 0) { // 一天内
            str = (int) (intervalInSec / 3600) + "小时前";
        } else {    // 一天以前
            SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
            str = f.format(new Date(ts));
        }
        return str;
    }

    public static String getDateString(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(new Date(ms));
    }

    public static String getDateTimeString(long ms){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return f.format(new Date(ms));
    }
    public static String getDateDM(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        return f.format(new Date(ms));
    }

    /**
     * Returns null for an empty string or for text that does not match the pattern; in the second
     * case the stack trace is printed and swallowed.
     */
    public static Date parse(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(format);
            return f.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String format(Date date, String format) {
        return date!=null? new SimpleDateFormat(format).format(date): "";
    }

    /**
     * Turns a value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm by swapping the T for a
     * space and keeping the first 16 characters. A non-null string shorter than 16 characters
     * throws.
     */
    public static String format(String date){
        return date!=null?date.replace("T"," ").substring(0,16): "";
    }

    public static String getCurrentTimestamp(Date date){
        if(date==null){
            return "";
        }
        return String.valueOf(date.getTime());
    }

    /**
     * Unlike parse, a mismatch propagates ParseException to the caller, and the result is in
     * milliseconds.
     */
    public static long stringToStamp(String date,String patten)throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        Date d = sdf.parse(date);
        return d!=null ? d.getTime() : 0;
    }


    /*date转为10位秒时间戳*/
    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        // Drops the last three digits of the millisecond value as text, which for positive times
        // equals dividing by 1000, so 1500 ms becomes 1. A value of three digits or fewer gives 0.
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.parseInt(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }


}
