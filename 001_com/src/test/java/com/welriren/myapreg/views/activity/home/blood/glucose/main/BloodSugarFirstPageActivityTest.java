/*
 * Opens the glucose page for a logged-in user and checks that a value added by hand from it shows
 * up everywhere. The value is added through BSAddActivity for the after-breakfast period and saved
 * to the store. The test then checks the period's slot, the chart and the month calendar. Every
 * check polls, because the page loads its data asynchronously after each change. Picking a past
 * day and then today in the calendar shows that the slot follows the chosen date.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeTests.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.home.HomeTests;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;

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

/** The glucose page by day (8 periods), by period (chart) and by month (calendar); adding by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BloodSugarFirstPageActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void valueAddedByHandShowsInItsSlotChartAndCalendar() {
        app.login();
        ActivityController<BloodSugarFirstPageActivity> screen = Robolectric.buildActivity(BloodSugarFirstPageActivity.class).setup();
        BloodSugarFirstPageActivity page = screen.get();
        // On a day with no readings the slot's text view is hidden.
        waitFor("empty day", () -> page.tvAfterBreakfast.getVisibility() == View.GONE);

        click(page.findViewById(R.id.rl_add_by_band));
        // next takes the screen started by the tap and returns it as a running BSAddActivity.
        BSAddActivity add = next(BSAddActivity.class);
        ((EditText) add.findViewById(R.id.et_value)).setText("7.2");
        click(add.findViewById(R.id.rtv_beakfast_after));
        // The normal range appears only after the chosen period's range is fetched, so this also
        // shows the period was taken.
        waitFor("normal range", () -> "4.4-6.7 mmol/L".equals(text(add, R.id.tv_wellnum)));
        click(add.findViewById(R.id.tv_other));
        waitFor("saved", add::isFinishing);

        List<JsonObject> stored = app.server().store().records(GreenDaoManager.findMemberId(), "sugars");
        assertEquals(1, stored.size());
        // The stored period is "2" for the after-breakfast button, and the compare flag is "1" for
        // 7.2, which is above 6.7, the top of the shown range.
        assertEquals("2", stored.get(0).get("sugarTimeInterval").getAsString());
        assertEquals("1", stored.get(0).get("sugarCompare").getAsString());

        // the saved period's slot shows the value in red (above range); the chart switches to 早餐后 with its point
        waitFor("slot", () -> "7.2".equals(page.tvAfterBreakfast.getText().toString()));
        // Colors are compared as resolved ints: the text color must equal the red resource.
        assertEquals(page.getResources().getColor(R.color.colorFF1B1B), page.tvAfterBreakfast.getCurrentTextColor());
        // The chart has no data until it loads; then its first data set holds the one point.
        waitFor("chart", () -> page.lineChart.getLineData() != null
                && page.lineChart.getLineData().getDataSets().get(0).getEntryCount() == 1);

        // a past day in the calendar: empty slots; back to today: the value again, and today marked in the month
        click(page.findViewById(R.id.tv_date));
        // The calendar's day callback is called directly with yesterday at the start of the day,
        // as a tap would do.
        page.monthcalendar.onClickCurrentMonth(DateTime.now().minusDays(1).withTimeAtStartOfDay());
        waitFor("past day", () -> page.tvAfterBreakfast.getVisibility() == View.GONE);
        page.monthcalendar.onClickCurrentMonth(DateTime.now().withTimeAtStartOfDay());
        waitFor("today", () -> page.tvAfterBreakfast.getVisibility() == View.VISIBLE);
        // Pausing and resuming makes the page reload the month's marked days.
        screen.pause().resume();
        // listbean is private; it holds the marked days as yyyy-MM-dd strings, the form that
        // LocalDate.toString gives.
        waitFor("month marks", () -> ReflectionHelpers.<List<String>>getField(page, "listbean").contains(DateTime.now().toLocalDate().toString()));
    }
}
