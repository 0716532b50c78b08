/*
 * MonthCalendar calls this with the newly selected day, whether it came from a tap or a page-turn
 * default.
 */
package com.welriren.myapreg.views.custom.mcalendar.listener;

import org.joda.time.DateTime;

/**
 * 月历中选中了某天
 */
public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);
}
