/*
 * Binds a CgmTransmitter on the server, with stored currents, one every 3 minutes, and a cached
 * reference glucose. It then opens DeviceMonitorActivity and checks what the screen downloads,
 * converts, uploads and draws. The tests then move the Robolectric main looper on in 3-minute
 * steps to check later rounds: an unchanged transmitter must draw only one count request, and a
 * new current must raise the cached last subscript by one. Other tests check where the reference
 * reading is kept, that implausible currents are refused, and that finishing stops the
 * transmitter, unbinds the device and opens DeviceReportActivity. The cache keys read here are
 * shared between the tests and the screen.
 */
package com.welriren.myapreg.views.activity.mine.device.everyday;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.chart.full.ChartFullScreenActivity;
import com.welriren.myapreg.views.activity.mine.device.DeviceTests;
import com.welriren.myapreg.views.activity.mine.device.completion.DeviceReportActivity;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubperipheral.CgmTransmitter;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily monitoring: the stored currents downloaded, turned into glucose by the algorithm, uploaded, shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceMonitorActivityTest {
    /**
     * The address under which the device is bound, advertised, and passed to the screen.
     */
    private static final String MAC = "C0:11:22:33:44:55";

    @Rule
    public AppTestSupport app = new AppTestSupport();
    @Rule
    public DeviceTests device = new DeviceTests();
    /**
     * Kept in a field so that tests can add currents or check the monitoring flag after the screen
     * has opened.
     */
    private CgmTransmitter th;

    /**
     * A bound transmitter monitoring with these currents stored (one every 3 minutes), and the reference glucose
     * 6.0 entered a minute before the first of them (the monitoring screen dates the newest one now).
     */
    private void monitoring(double... currents) {
        app.login();
        // Marked as already monitoring, so the screen resumes monitoring instead of starting it.
        th = new CgmTransmitter(MAC, "TH0001");
        th.monitoring = true;
        for (double c : currents) {
            th.currents.add(c);
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("deviceId", "1");
        bound.addProperty("deviceName", "动态血糖仪");
        bound.addProperty("deviceBluetooth", MAC);
        // The device record the server holds for the member; finishing must remove it.
        app.server().store().records(CacheManager.getCustId(), "devices").add(bound);
        CacheManager.getInstance("blood_glucose").save("blood_glucose", "6.0");
        int now = DateUtil.getSecondTimestamp(new Date());
        // The newest current is dated now and each earlier one 180 s before it. With 7 currents
        // the first is at now - 1080, so the reference is at now - 1140, a minute earlier.
        CacheManager.getInstance("blood_glucose_time").save("blood_glucose_time", now - (currents.length - 1) * 180 - 60);
        device.service();
    }

    /** As the polarization screen opens it (DevicePresenter.goMonitorDevice). */
    private DeviceMonitorActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceMonitorActivity.class)
                .putExtra("address", MAC).putExtra("deviceId", "1").putExtra("deviceName", "动态血糖仪");
        DeviceMonitorActivity screen = Robolectric.buildActivity(DeviceMonitorActivity.class, intent).setup().get();
        // Advertises until the screen's "14@@@@@@true" broadcast is seen, so the screen has
        // reached the device before the test goes on.
        device.advertiseUntil(th, "14@@@@@@true");
        return screen;
    }

    /**
     * The sugarValue of each uploaded reading, in upload order.
     */
    private List<String> uploaded() {
        List<String> values = new ArrayList<>();
        for (JsonObject p : app.server().store().records(CacheManager.getCustId(), "dynamicSugar")) {
            values.add(p.get("sugarValue").getAsString());
        }
        return values;
    }

    /**
     * The day's glucose curve is the first data set, or null before the chart has data.
     */
    private static ILineDataSet curve(DeviceMonitorActivity screen) {
        BackgroundLineChart chart = screen.findViewById(R.id.line_chart);
        return chart.getLineData() == null ? null : chart.getLineData().getDataSets().get(0);
    }

    @Test
    public void theDaysCurrentsBecomeGlucoseUploadedAndShown() {
        monitoring(100, 100, 100, 100, 150, 200, 80);
        DeviceMonitorActivity screen = open();
        waitFor("the day's curve", () -> curve(screen) != null);
        // The four currents equal to the first give back the 6.0 reference; the later ones are
        // converted by the algorithm.
        assertEquals("[6.0, 6.0, 6.0, 6.0, 7.5, 10.1, 8.2]", uploaded().toString());
        // Index 6 is the seventh and newest reading, which must be dated now.
        JsonObject last = app.server().store().records(CacheManager.getCustId(), "dynamicSugar").get(6);
        assertEquals(DateUtil.getStringByDate(new Date(), "HH:mm"), last.get("sugarTime").getAsString());
        assertEquals("2", last.get("sugarType").getAsString());
        assertEquals(7, curve(screen).getEntryCount());
        assertEquals(10.1f, curve(screen).getEntryForIndex(5).getY(), 0.01);
        // "7" records that seven currents have been taken, so the next round asks only for what
        // comes after them.
        assertEquals("7", CacheManager.getInstance("blood_glucose_last_subscript").read("blood_glucose_last_subscript", "0"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_full_screen).getVisibility());

        // the full-screen chart of the day shown
        click(screen.findViewById(R.id.iv_full_screen));
        // The full-screen chart is opened for today's date, passed as "nowDay".
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChartFullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(DateUtil.getStringByDate(new Date(), "yyyy-MM-dd"), full.getStringExtra("nowDay"));

        // three minutes on, nothing new on the transmitter: nothing downloaded or uploaded again
        device.broadcasts.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        device.waitForBroadcast("5@@@@@@7");
        idle();
        // Only the count request with the known count of 7 is sent, with no download, when nothing
        // new is stored.
        assertEquals("[5@@@@@@7]", device.broadcasts.toString());
        assertEquals(7, uploaded().size());

        // a new current in the next round; the round after it asks for the count once, not twice
        th.currents.add(100.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // The new current raises the last subscript to 8 once it has been fetched and uploaded.
        waitFor("the new reading", () -> "8".equals(CacheManager.getInstance("blood_glucose_last_subscript").read("blood_glucose_last_subscript", "0")));
        device.broadcasts.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        device.waitForBroadcast("5@@@@@@8");
        idle();
        // After the new reading, one round sends a single count request with 8, not a repeated
        // one.
        assertEquals("[5@@@@@@8]", device.broadcasts.toString());
    }

    @Test
    public void theReferenceReadingIsKeptByItsDevicePositionWhenFetchedFromIt() {
        // Equal currents, so only the reference's position matters here.
        monitoring(100, 100, 100, 100, 100, 100, 100);
        // the reference glucose entered a minute before the fourth current (device position 3)
        int now = DateUtil.getSecondTimestamp(new Date());
        // With the newest current at position 6 dated now, position 3 is at now - 540, and the
        // reference a minute before it is at now - 600.
        CacheManager.getInstance("blood_glucose_time").save("blood_glucose_time", now - 3 * 180 - 60);
        open();
        waitFor("uploaded", () -> "7".equals(CacheManager.getInstance("blood_glucose_last_subscript").read("blood_glucose_last_subscript", "0")));
        // The reference is stored by the device position of the current it belongs to.
        assertEquals("3", CacheManager.getInstance("blood_index").read("blood_index", "0"));

        // a new reference a minute ago, and a new current: the next round fetches from position 3,
        // and the reference belongs to the newest current, at position 7
        CacheManager.getInstance("blood_glucose_time").save("blood_glucose_time", DateUtil.getSecondTimestamp(new Date()) - 60);
        th.currents.add(100.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitFor("the new reading", () -> "8".equals(CacheManager.getInstance("blood_glucose_last_subscript").read("blood_glucose_last_subscript", "0")));
        // The new current is at position 7, so blood_index moves from 3 to 7.
        assertEquals("7", CacheManager.getInstance("blood_index").read("blood_index", "0"));
    }

    @Test
    public void implausibleCurrentsReportTheDeviceFaulty() {
        // The readings that follow the first four vary too widely for the screen to accept the
        // batch.
        monitoring(100, 100, 100, 100, 30, 700, 50, 20);
        DeviceMonitorActivity screen = open();
        waitFor("the batch", () -> "设备异常，请更换设备！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(uploaded().isEmpty());
        // The screen shows the fault but does not close itself.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void finishingStopsTheTransmitterAndOpensTheReport() {
        monitoring(100, 100, 100, 100);
        DeviceMonitorActivity screen = open();
        waitFor("uploaded", () -> uploaded().size() == 4);

        // 校准: a new reference glucose
        click(screen.findViewById(R.id.btn_blood));
        // The latest dialog is the one the btn_blood tap just opened.
        android.app.Dialog reference = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) reference.findViewById(R.id.et_value)).setText("7.2");
        reference.findViewById(R.id.btn_yes).performClick();
        // The confirmed value is cached at once as the new reference.
        assertEquals("7.2", CacheManager.getInstance("blood_glucose").read("blood_glucose", "0"));

        click(screen.findViewById(R.id.btn_finish));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the finish dialog stops the transmitter and unbinds it; the screen then
        // closes itself.
        confirm.findViewById(R.id.btn_yes).performClick();
        waitFor("report opened", screen::isFinishing);
        assertFalse(th.monitoring);
        assertTrue(app.server().store().records(CacheManager.getCustId(), "devices").isEmpty());
        // Reads back as "0", the same as the default used when nothing is cached.
        assertEquals("0", CacheManager.getInstance("blood_glucose").read("blood_glucose", "0"));
        // After finishing, the next started activity must be the completion report.
        assertEquals(DeviceReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
