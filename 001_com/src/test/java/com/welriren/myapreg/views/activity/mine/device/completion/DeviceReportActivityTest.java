/*
 * Robolectric tests of the day's monitoring report. Readings are placed in the stub server's
 * dynamicSugar records the way the monitoring screen uploads them, and a breakfast entry is added
 * through DietTestSupport.eat. The tests then open the report and read its twelve table cells,
 * their colours, the chart data, and the intents for the web report and the full-screen chart. A
 * day without readings must show dashes, no curve, an unclickable report button and no full-screen
 * icon.
 */
package com.welriren.myapreg.views.activity.mine.device.completion;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.DietTestSupport.eat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.chart.full.ChartFullScreenActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The monitoring report of a day (table around the meals, curve, report page) and its full-screen chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceReportActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** A reading of today as the monitoring screen uploads it. */
    private void reading(String time, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("sugarDate", DateUtil.getStringByDate(new Date(), "yyyy-MM-dd"));
        p.addProperty("sugarTime", time);
        p.addProperty("sugarType", "2");
        p.addProperty("sugarValue", value);
        // The record is added straight into the store, so it is already there when the screen asks
        // the server.
        app.server().store().records(CacheManager.getCustId(), "dynamicSugar").add(p);
    }

    private static DeviceReportActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceReportActivity.class);
        return Robolectric.buildActivity(DeviceReportActivity.class, intent).setup().get();
    }

    /** The 12 cells: before half an hour, 1 h after, 2 h after; each average, highest, lowest, target. */
    private static List<String> table(DeviceReportActivity screen) {
        List<String> cells = new ArrayList<>();
        // getTabTextView gives the cells in table order, so the joined list reads as three groups
        // of average, highest, lowest and target.
        for (TextView t : screen.getTabTextView()) {
            cells.add(t.getText().toString());
        }
        return cells;
    }

    @Test
    public void theDayIsSummedUpAroundTheMealsAndCharted() {
        app.login();
        // The breakfast entry's times set the meal the three groups are measured around.
        eat("F03", "燕麦粥", "1", 200, "07:30", "07:50");
        reading("07:10", "5.0");
        reading("07:20", "5.6");
        reading("08:30", "8.2");
        reading("09:35", "6.1");
        DeviceReportActivity screen = open();
        BackgroundLineChart chart = screen.findViewById(R.id.line_chart);
        // The curve is filled once the server answers, off the main thread, so the test waits for
        // line data before reading the table.
        waitFor("the curve", () -> chart.getLineData() != null);
        // The 07:10 and 07:20 readings fall in the before-meal group: average (5.0 + 5.6) / 2 =
        // 5.3, highest 5.6, lowest 5.0. The later groups hold one reading each, so all three
        // values repeat 8.2 and 6.1.
        assertEquals("[5.3, 5.6, 5.0, ≤5.3, 8.2, 8.2, 8.2, ≤7.8, 6.1, 6.1, 6.1, ≤6.7]", table(screen).toString());
        int red = screen.getResources().getColor(R.color.colorFF3300);
        int green = screen.getResources().getColor(R.color.color4fc771);
        // The before-meal average of 5.3 is within ≤5.3 and shows green; the highest value, 5.6,
        // and the 1 h average, 8.2, which is above ≤7.8, show red.
        assertEquals(green, screen.getTabTextView().get(0).getCurrentTextColor());
        assertEquals(red, screen.getTabTextView().get(1).getCurrentTextColor());
        assertEquals(red, screen.getTabTextView().get(4).getCurrentTextColor());
        LineData data = chart.getLineData();
        // One curve entry per reading of the day: four.
        assertEquals(4, data.getDataSets().get(0).getEntryCount());
        assertEquals("早餐", chart.getXAxis().getLimitLines().get(0).getLabel());

        assertTrue(screen.findViewById(R.id.btn_report).isClickable());
        click(screen.findViewById(R.id.btn_report));
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("监测报告", report.getStringExtra("title"));
        // param1 is "CGM", the customer id, "-" and today's date; param2 is the bare customer id.
        assertEquals("CGM" + CacheManager.getCustId() + "-" + DateUtil.getStringByDate(new Date(), "yyyy-MM-dd"), report.getStringExtra("param1"));
        assertEquals(CacheManager.getCustId(), report.getStringExtra("param2"));

        // the full-screen chart of the same day
        click(screen.findViewById(R.id.iv_full_screen));
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChartFullScreenActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen activity is built from the intent the report started, so it loads the
        // same day and shows the same four entries.
        ChartFullScreenActivity fullScreen = Robolectric.buildActivity(ChartFullScreenActivity.class, full).setup().get();
        BackgroundLineChart big = fullScreen.findViewById(R.id.line_chart);
        waitFor("the full-screen curve", () -> big.getLineData() != null);
        assertEquals(4, big.getLineData().getDataSets().get(0).getEntryCount());
    }

    @Test
    public void aDayWithoutReadingsHasNoReport() {
        app.login();
        DeviceReportActivity screen = open();
        // With no readings there is no curve to wait for, so the test waits for the progress
        // dialog to close, and idle() then runs the UI updates that were posted.
        waitFor("the answer", () -> !screen.progress.isShowing());
        AppTestSupport.idle();
        assertNull(((BackgroundLineChart) screen.findViewById(R.id.line_chart)).getLineData());
        // Every measured cell is "-", but the three targets still show.
        assertEquals("[-, -, -, ≤5.3, -, -, -, ≤7.8, -, -, -, ≤6.7]", table(screen).toString());
        assertFalse(screen.findViewById(R.id.btn_report).isClickable());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_full_screen).getVisibility());
    }
}
