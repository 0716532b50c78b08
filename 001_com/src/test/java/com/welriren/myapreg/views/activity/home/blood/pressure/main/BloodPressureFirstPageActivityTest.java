/*
 * Adds blood pressure readings by hand from the blood pressure page through BPAddActivity. It then
 * checks how the page shows the day: the latest reading heads the day, and earlier ones go to the
 * list below. The test also checks the year chart's points and today's mark in the month calendar.
 * Each add waits for the add screen to finish, and each view check polls, since the page reloads
 * asynchronously.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeTests.userPause;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.HomeTests;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Readings recorded by hand from the blood pressure page; the day, the calendar and the year chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BloodPressureFirstPageActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private static void addByHand(BloodPressureFirstPageActivity page, String sys, String dia, String rate) {
        // The tap opens BPAddActivity; next returns that started screen so its fields can be
        // filled.
        click(page.findViewById(R.id.rl_add_by_band));
        BPAddActivity add = next(BPAddActivity.class);
        ((EditText) add.findViewById(R.id.et_hvalue)).setText(sys);
        ((EditText) add.findViewById(R.id.et_lvalue)).setText(dia);
        ((EditText) add.findViewById(R.id.et_Hart_value)).setText(rate);
        click(add.findViewById(R.id.tv_other));
        // The add screen finishes only after the save, so the page's reload is triggered after
        // this.
        waitFor("saved", add::isFinishing);
    }

    @Test
    public void readingsShowForTheDayInTheCalendarAndTheYearChart() {
        app.login();
        ActivityController<BloodPressureFirstPageActivity> screen = Robolectric.buildActivity(BloodPressureFirstPageActivity.class).setup();
        BloodPressureFirstPageActivity page = screen.get();
        // An empty day shows "+" in place of the systolic value.
        waitFor("empty day", () -> "+".equals(page.tvBigPressure.getText().toString()));

        addByHand(page, "145", "92", "72");
        waitFor("day", () -> "145".equals(page.tvBigPressure.getText().toString()));
        assertEquals("92", page.tvSmallPressure.getText().toString());
        assertEquals("72", page.tvHeartBeat.getText().toString());
        // A systolic value of 145 is shown in the red color.
        assertEquals(page.getResources().getColor(R.color.colorFF1B1B), page.tvBigPressure.getCurrentTextColor());

        // a later reading heads the day; the earlier one moves to the list below
        userPause();
        addByHand(page, "118", "76", "");
        waitFor("latest first", () -> "118".equals(page.tvBigPressure.getText().toString()));
        // The reading had no heart rate, so "- -" is shown.
        assertEquals("- -", page.tvHeartBeat.getText().toString());
        // The list below holds only the earlier reading, not the one heading the day.
        assertEquals(1, page.lvBpInfo.getAdapter().getCount());
        // Both readings are points in the year chart's first data set.
        waitFor("year chart", () -> page.lineChart.getLineData() != null
                && page.lineChart.getLineData().getDataSets().get(0).getEntryCount() == 2);

        // back on the page: today is marked in the month's calendar
        screen.pause().resume();
        waitFor("month marks", () -> ReflectionHelpers.<List<String>>getField(page, "listbean").contains(DateTime.now().toLocalDate().toString()));
    }
}
