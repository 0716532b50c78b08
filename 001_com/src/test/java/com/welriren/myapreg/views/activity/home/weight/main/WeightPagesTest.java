/*
 * Opens the weight card from HealthMonitorActivity, which leads to WeightFirstPageActivity for a
 * pregnant member or to WeightNormalPersonActivity otherwise. A weight added by hand through
 * WeightAddActivity must then show as today's value and as one chart point. One test checks the
 * gain band's boundary data sets and their fill limits after a drawn frame. Another feeds empty
 * and out-of-range values to WeightAddActivity and checks the toast for each, and that nothing
 * reaches the server.
 */
package com.welriren.myapreg.views.activity.home.weight.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeTests.text;
import static com.welriren.myapreg.views.activity.home.HomeTests.userPause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.HealthMonitorActivity;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.mylib.utils.DateUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Weight recorded from the weight page the health monitor opens (pregnant or not), and the value rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeightPagesTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The health monitor's weight card, once the summary tells whether the member is pregnant. */
    private static void openFromMonitor(String cardName) {
        // Built without extras; the card's name then tells which page the click will open.
        HealthMonitorActivity monitor = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        // the card is named 体重 before the summary comes too: wait for the summary's answer itself
        waitFor("summary", () -> !monitor.progress.isShowing() && cardName.equals(((TextView) monitor.findViewById(R.id.uvg_weight)
                .findViewById(R.id.tv_name)).getText().toString()));
        // Clicking only after the summary arrives means the card opens the page that matches the
        // member's state.
        click(monitor.findViewById(R.id.uvg_weight));
    }

    private static void addByHand(Activity page, String value) {
        // Opens the add screen with the page's own button. The value is saved with tv_other, and
        // the helper waits until the screen finishes before checking the success toast.
        click(page.findViewById(R.id.rl_add_by_band));
        WeightAddActivity add = next(WeightAddActivity.class);
        ((EditText) add.findViewById(R.id.et_value)).setText(value);
        click(add.findViewById(R.id.tv_other));
        waitFor("saved", add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** The points of the weight line, the chart's last set. */
    private static int points(Activity page) {
        // Returns 0 before any data is set. Otherwise the count comes from the last set, because
        // the band boundaries come first and the weight line comes last.
        BackgroundLineChart chart = page.findViewById(R.id.line_chart);
        if (chart.getLineData() == null) {
            return 0;
        }
        List<ILineDataSet> sets = chart.getLineData().getDataSets();
        return sets.get(sets.size() - 1).getEntryCount();
    }

    @Test
    public void pregnantWeightShowsWithGainAssessmentAndChart() {
        app.login();
        openFromMonitor("孕期体重");
        WeightFirstPageActivity page = next(WeightFirstPageActivity.class);
        userPause();
        addByHand(page, "58.5");
        // The large number is the value just saved, shown as it was typed.
        waitFor("today's weight", () -> "58.5".equals(text(page, R.id.tv_large_num)));
        assertEquals("孕期增重合适", text(page, R.id.tv_weight_state));
        waitFor("chart", () -> points(page) == 1);
    }

    @Test
    public void theGainBandIsLeftOpenBetweenItsBoundariesUnderTheWeightLine() {
        app.login();
        openFromMonitor("孕期体重");
        WeightFirstPageActivity page = next(WeightFirstPageActivity.class);
        userPause();
        addByHand(page, "58.5");
        waitFor("chart", () -> points(page) == 1);
        BackgroundLineChart chart = page.findViewById(R.id.line_chart);
        // a frame drawn works out the axis ranges
        chart.draw(new Canvas());
        List<ILineDataSet> sets = chart.getLineData().getDataSets();
        // white below the lower boundary (0.5 kg at week 12) and above the upper one (2 kg), then the weight line
        ILineDataSet lower = sets.get(0);
        ILineDataSet upper = sets.get(1);
        assertEquals(0.5f, lower.getEntryForIndex(1).getY(), 0.01f);
        // Exact equality with the axis minimum: the lower boundary's fill runs down to the bottom
        // of the chart, using the ranges the drawn frame worked out.
        assertEquals(chart.getAxisLeft().getAxisMinimum(), lower.getFillFormatter().getFillLinePosition(lower, chart), 0f);
        assertEquals(2f, upper.getEntryForIndex(1).getY(), 0.01f);
        // Likewise, the upper boundary fills up to the axis maximum, so only the space between the
        // two boundaries stays open.
        assertEquals(chart.getAxisLeft().getAxisMaximum(), upper.getFillFormatter().getFillLinePosition(upper, chart), 0f);
        // The third set is the weight line, the same set points() counts.
        assertEquals("体重增长值", sets.get(2).getLabel());
    }

    @Test
    public void weightOfOthersShowsOnTheNormalPage() {
        app.login();
        // Changing the stored user's custLifeState to "3" makes the summary report a member who is
        // not pregnant, so the card reads the plain name.
        app.server().store().user(AppTestSupport.PHONE).addProperty("custLifeState", "3");
        openFromMonitor("体重");
        WeightNormalPersonActivity page = next(WeightNormalPersonActivity.class);
        userPause();
        addByHand(page, "60");
        // Typed as "60", it shows with one decimal, as "60.0".
        waitFor("today's weight", () -> "60.0".equals(text(page, R.id.tv_large_num)));
        waitFor("chart", () -> points(page) == 1);
    }

    @Test
    public void weightOutside01To150OrEmptyIsRefused() {
        app.login();
        // The date extra is today in the user's date format, the same way the weight pages open
        // this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightAddActivity.class)
                .putExtra("date", DateUtils.getUserDate("yyyy-MM-dd"));
        WeightAddActivity add = Robolectric.buildActivity(WeightAddActivity.class, intent).setup().get();
        // Each pair is the input and its toast: empty, 0 (below 0.1), and 150.5 (above 150.0).
        String[][] cases = {{"", "请输入体重值"}, {"0", "输入范围应为0.1至150.0"}, {"150.5", "输入范围应为0.1至150.0"}};
        for (String[] c : cases) {
            ((EditText) add.findViewById(R.id.et_value)).setText(c[0]);
            userPause();
            click(add.findViewById(R.id.tv_other));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused values may reach the member's weight records on the server.
        assertTrue(app.server().store().records(GreenDaoManager.findMemberId(), "weights").isEmpty());
    }
}
