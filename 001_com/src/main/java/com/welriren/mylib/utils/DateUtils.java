/*
 * Date helpers built on SimpleDateFormat with Locale.CHINA: formatting now or a given Date, and
 * shifting a day-precision date string. getNextDay and getBeforeDay parse their count and pass it,
 * negated for the earlier day, to addDays. addDays parses, adds on a Calendar and formats back.
 */
package com.welriren.mylib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间按pattern格式化
     */
    public static String getUserDate(String pattern) {
        // Each call builds its own formatter, so no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 当前年月 yyyy-MM
     */
    public static String getStringMonth() {
        return getUserDate("yyyy-MM");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * date(yyyy-M-d)之后days天，返回yyyy-MM-dd
     */
    public static String getNextDay(String date, String days) {
        // A non-numeric days string throws NumberFormatException before any date work.
        return addDays(date, Integer.parseInt(days));
    }

    /**
     * date(yyyy-M-d)之前days天，返回yyyy-MM-dd
     */
    public static String getBeforeDay(String date, String days) {
        return addDays(date, -Integer.parseInt(days));
    }

    private static String addDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TO_STRING_SHORT_PATTERN, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and the calendar keeps the current
            // time from Calendar.getInstance(), so the days are added to now.
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add rolls over month and year ends: adding 1 to the last day of a month gives
        // the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }
}
