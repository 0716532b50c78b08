/*
 * Computes an expected delivery day string from a stored date by adding 252 days plus a caller
 * offset, using DateUtil for parsing, arithmetic and formatting.
 */
package com.welriren.myapreg.utils;

import java.util.Date;

public class BusinessUtil {

    /**
     * 预计分娩日期
     *
     * @param dueTime 日期字符串
     * @param format  dueTime的格式，如果是yyyy-MM-dd HH:mm:ss的格式，可以设置为 null，其余的格式使用该参
     * @param day     根据返回的日子 + 天数
     */
    public static String getExpectedDateConfinement(String dueTime, String format, int day) {
        if (dueTime == null) {
            return null;
        }

        String t = dueTime;
        // A null format means dueTime is already "yyyy-MM-dd HH:mm:ss". Otherwise it is re-parsed
        // into that layout first.
        if (format != null) {
            t = DateUtil.changeFormat(dueTime, format, "yyyy-MM-dd HH:mm:ss");
        }

        Date dueDate = DateUtil.stringToDate(t);
        // day = 28 adds 280 days in total; day = 0 adds 252. Only the date part is returned.
        Date dateNow = DateUtil.operationDateForDay(dueDate, 252 + day);

        return DateUtil.dateToString(dateNow, "yyyy-MM-dd");
    }
}
