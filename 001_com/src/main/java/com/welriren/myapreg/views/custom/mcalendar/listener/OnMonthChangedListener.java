/*
 * MonthCalendar calls this after each page turn, passing the first day of the new month.
 */
package com.welriren.myapreg.views.custom.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * 翻到了另一个月，dateTime为该月中的一天
 */
public interface OnMonthChangedListener {
    void onMonthChanged(DateTime dateTime);
}
