// Stand-in for AndroidPicker: hour (0-23) and minute wheels; the picked time goes to the listener as "HH", "mm".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

public class TimePicker extends DateTimePicker {
    private int hour, minute;
    private String hourLabel = "时", minuteLabel = "分";
    private OnTimePickListener listener;

    /** mode: HOUR_24, the only mode the code uses. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setLabel(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        return row(wheel(0, 23, hour, null, (p, o, v) -> hour = v), label(hourLabel),
                wheel(0, 59, minute, null, (p, o, v) -> minute = v), label(minuteLabel));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(twoDigits(hour), twoDigits(minute));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
