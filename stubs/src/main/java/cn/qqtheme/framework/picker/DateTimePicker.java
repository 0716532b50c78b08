// Stand-in for AndroidPicker: the date and time pickers' base and their mode constants.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public abstract class DateTimePicker extends WheelPicker {
    /** DatePicker: year, month and day wheels. */
    public static final int YEAR_MONTH_DAY = 0;
    /** TimePicker: hour (0-23) and minute wheels. */
    public static final int HOUR_24 = 3;

    public DateTimePicker(Activity activity) {
        super(activity);
    }

    protected static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
