/*
 * Builds a six-week grid of 42 days around one month. A tapped day goes to the listener method for
 * its month: the shown one, the one before, or the one after.
 */
package com.welriren.myapreg.views.custom.mcalendar.view;

import android.content.Context;

import com.welriren.myapreg.views.custom.mcalendar.listener.OnClickMonthViewListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 一个月：从该月1日所在周的周日起，共6周
 */
public class MonthView extends CalendarView {

    private final LocalDate month;
    private final OnClickMonthViewListener listener;

    public MonthView(Context context, DateTime dateTime, OnClickMonthViewListener listener) {
        super(context);
        this.listener = listener;
        month = dateTime.toLocalDate().withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 gives 0 for Sunday. A month starting on a
        // Wednesday (3) steps back three days to the Sunday before it.
        LocalDate first = month.minusDays(month.getDayOfWeek() % 7);
        for (int i = 0; i < 42; i++) {
            dates.add(first.plusDays(i));
        }
    }

    @Override
    protected boolean isCurrent(LocalDate date) {
        return date.getYear() == month.getYear() && date.getMonthOfYear() == month.getMonthOfYear();
    }

    @Override
    protected void onClickDate(LocalDate date) {
        // Without a listener, taps do nothing.
        if (listener == null) {
            return;
        }
        DateTime dateTime = date.toDateTimeAtStartOfDay();
        if (isCurrent(date)) {
            listener.onClickCurrentMonth(dateTime);
        } else if (date.isBefore(month)) {
            listener.onClickLastMonth(dateTime);
        } else {
            listener.onClickNextMonth(dateTime);
        }
    }
}
