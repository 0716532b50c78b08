/*
 * Converts between date strings, Date objects and epoch timestamps with SimpleDateFormat. Every
 * method builds its own formatter, so the methods share no state. Most use the default locale and
 * time zone; long2Str and str2Long use Locale.CHINA. Parse failures are printed and turned into
 * null, 0 or false, except in dateToStamp, which throws. "yyyy-MM-dd HH:mm:ss" is the common text
 * form: the two date-arithmetic methods round-trip through stampToDate and stringToDate.
 */
package com.welriren.myapreg.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";

    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";


    /**
     * 把时间毫秒数返回为秒 时间戳
     */
    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }

    /**
     * 计算获取秒 时间戳
     */
    public static int getSecondTimestampMath(Date date) {
        if (null == date) {
            return 0;
        }
        // Integer division truncates, so 1500000000999 ms gives 1500000000.
        return Integer.valueOf(String.valueOf(date.getTime() / 1000));
    }

    /**
     * 将时间转换为时间戳
     *
     * @param time : 时间 ,如：2015-01-19 15:52:53
     */
    public static String dateToStamp(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");         
        Date date = simpleDateFormat.parse(time);
        if (date != null) {
            return String.valueOf(date.getTime());
        } else {
            return null;
        }
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = Long.parseLong(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 将字符串转为Date
     */
    public static Date stringToDate(String strDate) {
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = fmt.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }

        return date;
    }

    /**
     * 将str按照pattern提取出Date
     *
     * @param str         时间字符串
     * @param pattern     稀奇古怪的的时间格式
     */
    public static Date getDateByString(String str, String pattern) {
        DateFormat fmt = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = fmt.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * 将Date按照pattern格式化成字符串
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
    * 将 Date 格式化成 "yyyy-MM-dd" 字符串
    *
    */
    public static String dateToStringYMD(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 将 Date 格式化成 "HH:mm" 字符串
     *
     */
    public static String dateToStringHm(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    /**
     * 将指定的日期字符串changeFormat替换为sdfFormat
     *
     * @param changeFormat 原来的格式
     * @param sdfFormat    新的格式
     */
    public static String changeFormat(String dateString,
                                      String changeFormat, String sdfFormat) {
        if (dateString == null)
            return null;

        SimpleDateFormat sdfChangeFormat = new SimpleDateFormat(changeFormat);
        SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
        Date date = null;
        try {
            date = sdfChangeFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        String result = null;
        if (date != null)
            result = sdf.format(date);

        return result;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss类型切割为pattern并转为字符串
     *
     */
    public static String stringSplitDateString(String str, String pattern) {
        SimpleDateFormat formatSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatDest = new SimpleDateFormat(pattern);
        String result = null;
        Date date = null;
        try {
            date = formatSource.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date != null)
            result = formatDest.format(date);
        return result;
    }


    public static String getStringByDate(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String dateString = null;
        if (date != null) {
            dateString = formatter.format(date);
        }
        return dateString;
    }

    /**
     * 比较两个日期的大小
     *
     * @return date1 > date2 = true
     */
    public static boolean isDateOneBigger(String date1, String date2) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(date1);
            d2 = format.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (d1 != null && d2 != null)
            return d1.getTime() > d2.getTime();
        else return false;
    }

    /**
     * 对日期进行加减
     * @param date
     * @param day 加减入参
     * @return
     */
    public static Date operationDateForDay(Date date, int day) {
        if (date == null) {
            return null;
        }

        // The 24L makes the product long: 252 days is 21,772,800,000 ms, which exceeds the int
        // range. A negative day moves backwards.
        String dateStr = date.getTime() + day * 24L * 3600 * 1000 + "";
        // 将时间戳转为指定格式Date
        String newDate = stampToDate(dateStr);

        return stringToDate(newDate);
    }

    /**
     * 对日期进行加减
     * @param date
     * @param milliSecond 加减入参
     * @return
     */
    public static Date operationDate(Date date, int milliSecond) {
        if (date == null) {
            return null;
        }

        // The int is widened to long when it is added.
        String dateStr = date.getTime() + milliSecond + "";
        // 将时间戳转为指定格式Date
        String newDate = stampToDate(dateStr);

        return stringToDate(newDate);
    }

    /**
     * 获取单位："分钟"
     * @param time 格式："hh:mm"
     * @return
     */
    public static int getMinutes(String time) {
        List<String> list = new ArrayList<>();

        // "08:30" gives 8*60+30 = 510 and "45" gives 45. "8:" splits to ["8"], because trailing
        // empty strings are dropped, and gives 8. Three or more parts match no case and return 0.
        if (time.contains(":")) {
            list = Arrays.asList(time.split(":"));
        } else {
            list.add(time);
        }

        int minuteCount = 0;
        switch (list.size()) {
            case 1 :{
                minuteCount = Integer.parseInt(list.get(0));
            }
            break;
            case 2 : {

                int hour = Integer.parseInt(list.get(0));
                hour = hour * 60;
                int minute = Integer.parseInt(list.get(1));
                minuteCount = hour + minute;

                break;
            }

        }
        return minuteCount;
    }

    /**
     * long 转 string
     *
     * @param timeStamp  时间戳单位毫秒
     * @param isContainTime 是否包含时分
     * @return [日期转换 {@link SimpleDateFormat}]
     */
    public static String long2Str(long timeStamp, boolean isContainTime) {
        return long2Str(timeStamp, getFormatPattern(isContainTime));
    }

    private static String long2Str(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * str 转 long
     *
     * @param timeStr     时间字符串
     * @param isContainTime 是否包含时分
     * @return [日期转换 {@link SimpleDateFormat}]
     */
    public static long str2Long(String timeStr, boolean isContainTime) {
        return str2Long(timeStr, getFormatPattern(isContainTime));
    }

    public static long str2Long(String timeStr, String pattern) {
        // Any failure, including null or mismatched text, returns 0 because Throwable is caught.
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(timeStr).getTime();
        } catch (Throwable tr) {
            return 0;
        }
    }

    /**
     * Returns [year, month] two months earlier. Months are 1 to 12. Month 5 gives (year, 3), month
     * 2 gives (year-1, 12) and month 1 gives (year-1, 11).
     */
    public static List<Integer> getTwoMonthBeforeDate(int year , int month){
        List<Integer> list = new ArrayList<>();
        if(month>2){
            list.add(year);
            list.add(month-2);
        }else{
            list.add(year-1);
            list.add(month+10);
        }
        return list;
    }

    /*
     *这是日期转时间戳的方法
     */
    public static String getCurrentTimestamp(Date date) {
        // Null gives an empty string, not null.
        if (date == null) {
             return "";
        } else {
            long ts = date.getTime();
            String time = String.valueOf(ts);
            return time;
        }
    }

    /**
     * 判断是否包含时分
     */
    public static String getFormatPattern(boolean isContainTime) {
        if (isContainTime) {
            return DATE_FORMAT_PATTERN_YMD_HM;
        } else {
            return DATE_FORMAT_PATTERN_YMD;
        }
    }

}
