// Stand-in for AndroidPicker: year/month/day wheels within a range; the picked date (kept inside the range)
// goes to the listener as "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends DateTimePicker {
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;
    private OnYearMonthDayPickListener listener;
    private NumberPicker dayWheel;

    /** mode: YEAR_MONTH_DAY, the only mode the code uses. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View makeCenterView() {
        NumberPicker yearWheel = wheel(startYear, endYear, year, null, (p, o, v) -> {
            year = v;
            fitDays();
        });
        NumberPicker monthWheel = wheel(1, 12, month, null, (p, o, v) -> {
            month = v;
            fitDays();
        });
        dayWheel = wheel(1, daysIn(year, month), day, null, (p, o, v) -> day = v);
        return row(yearWheel, label("年"), monthWheel, label("月"), dayWheel, label("日"));
    }

    private void fitDays() {
        int max = daysIn(year, month);
        day = Math.min(day, max);
        dayWheel.setMaxValue(max);
        dayWheel.setValue(day);
    }

    @Override
    protected void onSubmit() {
        int picked = year * 10000 + month * 100 + day;
        int start = startYear * 10000 + startMonth * 100 + startDay;
        int end = endYear * 10000 + endMonth * 100 + endDay;
        if (picked < start) {
            setSelectedItem(startYear, startMonth, startDay);
        } else if (picked > end) {
            setSelectedItem(endYear, endMonth, endDay);
        }
        day = Math.min(day, daysIn(year, month));
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year), twoDigits(month), twoDigits(day));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
