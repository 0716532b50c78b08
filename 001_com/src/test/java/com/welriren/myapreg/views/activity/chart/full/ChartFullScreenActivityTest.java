/*
 * Checks the full-screen glucose day chart: readings written into the store for the member are
 * plotted for the chosen day, and logged meals become labelled vertical limit lines. The x axis is
 * minutes since midnight, as the asserted values show, and readings with no value or from another
 * day are left out. A day without readings must leave the chart without data once loading has
 * ended.
 */
package com.welriren.myapreg.views.activity.chart.full;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.views.DietTestSupport.eat;
import static com.welriren.myapreg.views.DietTestSupport.memberId;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

import java.time.LocalDate;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The full-screen CGM glucose day chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class ChartFullScreenActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** A sensor reading of the day (as the transmitter's uploads leave them); value null: a gap. */
    private void reading(String day, String time, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("sugarDate", day);
        p.addProperty("sugarTime", time);
        p.addProperty("sugarValue", value);
        // Stored under memberId rather than the customer id; a null value is added as JSON null.
        app.server().store().records(memberId(), "dynamicSugar").add(p);
    }

    private static ChartFullScreenActivity open(String day) {
        ChartFullScreenActivity.actionStart(host(), day);
        return start(ChartFullScreenActivity.class, started(ChartFullScreenActivity.class));
    }

    @Test
    public void theDaysReadingsAreDrawnPastAGapWithTheMealTimes() {
        app.login();
        String today = LocalDate.now().toString();
        reading(today, "07:00", "5.2");
        // This null gap is dropped rather than drawn, which leaves three points on the curve.
        reading(today, "07:05", null);
        reading(today, "07:10", "5.6");
        reading(today, "08:00", "7.1");
        // Yesterday's reading must not appear on today's chart.
        reading(LocalDate.now().minusDays(1).toString(), "09:00", "6.0");
        // Breakfast eaten from 07:30, which becomes the single meal line.
        eat("F03", "燕麦粥", "1", 200, "07:30", "07:50");
        ChartFullScreenActivity chart = open(today);
        BackgroundLineChart line = chart.findViewById(R.id.line_chart);
        waitFor("the curve", () -> line.getLineData() != null);
        ILineDataSet curve = line.getLineData().getDataSets().get(0);
        assertEquals(3, curve.getEntryCount());
        Entry last = curve.getEntryForIndex(2);
        // 08:00 is 8 × 60 = 480 minutes and 07:00 is 420, while y is the reading itself.
        assertEquals(480f, last.getX(), 0.01);
        assertEquals(7.1f, last.getY(), 0.01);
        assertEquals(420f, curve.getEntryForIndex(0).getX(), 0.01);
        List<LimitLine> meals = line.getXAxis().getLimitLines();
        assertEquals(1, meals.size());
        assertEquals("早餐", meals.get(0).getLabel());
        // The meal line sits at its start time, 07:30, which is 450 minutes.
        assertEquals(450f, meals.get(0).getLimit(), 0.01);
        click(chart.findViewById(R.id.close));
        assertTrue(chart.isFinishing());
    }

    @Test
    public void aDayWithoutReadingsShowsAnEmptyChart() {
        app.login();
        ChartFullScreenActivity chart = open(LocalDate.now().toString());
        BackgroundLineChart line = chart.findViewById(R.id.line_chart);
        AppTestSupport.idle();
        // The progress dialog closing shows the request has ended, so the missing line data means
        // an empty day rather than a slow load.
        waitFor("the answer", () -> !chart.progress.isShowing());
        assertNull(line.getLineData());
    }
}
