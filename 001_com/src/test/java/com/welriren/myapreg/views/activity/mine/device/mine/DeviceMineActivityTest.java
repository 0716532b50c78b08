/*
 * Drives the device screens in Robolectric against the stub server's per-customer devices records
 * and stub meters. It covers adding a meter through the kind list and the binding screen, reading
 * a bound meter into the glucose form, a scan that finds nothing, and deleting both kinds of
 * device. Records are seeded with bound() before a screen opens, because open() waits for the
 * first load, and assertions then check both the views and the store. Each test logs in first, so
 * CacheManager.getCustId() names the owner of the records that bound() writes and the store checks
 * read.
 */
package com.welriren.myapreg.views.activity.mine.device.mine;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.mine.device.DeviceTests;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceBindingActivity;
import com.welriren.myapreg.views.activity.mine.device.list.DeviceListActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubperipheral.ContourMeter;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The device list, and my devices: a bound meter read again, devices deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceMineActivityTest {
    /**
     * Address of the transmitter kind (deviceId "1"); it appears only as the deviceBluetooth of a
     * bound record.
     */
    private static final String MAC = "C0:11:22:33:44:55";
    /**
     * Address the stub meter advertises; the reading tests expect it back as the form's deviceMac
     * extra.
     */
    private static final String METER_MAC = "D0:66:77:88:99:AA";

    @Rule
    public AppTestSupport app = new AppTestSupport();
    @Rule
    public DeviceTests device = new DeviceTests();

    /**
     * Writes a device record straight into the stub server under the logged-in customer, so it
     * must run after app.login() and before open(). deviceBluetooth holds the meter's advertised
     * name for a meter and the address for the transmitter, matching what each test later expects
     * to see.
     */
    private void bound(String deviceId, String name, String bluetooth) {
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", deviceId);
        d.addProperty("deviceName", name);
        d.addProperty("deviceBluetooth", bluetooth);
        d.addProperty("createTime", "2025-03-01 10:00:00");
        app.server().store().records(CacheManager.getCustId(), "devices").add(d);
    }

    /**
     * setup() runs onCreate, onStart and onResume, then this blocks until the asynchronous load
     * has ended either way: rows in getList() or the empty message shown. It returns the
     * controller so a test can drive later lifecycle steps, as the first test does with restart().
     */
    private static ActivityController<DeviceMineActivity> open() {
        ActivityController<DeviceMineActivity> c = Robolectric.buildActivity(DeviceMineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceMineActivity.class)).setup();
        DeviceMineActivity screen = c.get();
        waitFor("my devices", () -> screen.getList().size() > 0 || screen.findViewById(R.id.tv_device_none).getVisibility() == View.VISIBLE);
        return c;
    }

    /** The row at {@code position}, laid out. */
    private static View row(DeviceMineActivity screen, int position) {
        ListView list = screen.findViewById(R.id.list_device);
        // A ListView builds no children until it is laid out; populateItems makes it create its
        // rows, so getChildAt(position) finds a view instead of returning null.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    @Test
    public void theDeviceListOpensBindingOfTheKindTappedAndTheBoundDeviceShowsBackOnMyDevices() {
        app.login();
        // 我的设备's 添加设备 opens the list
        ActivityController<DeviceMineActivity> mine = open();
        // Nothing was seeded, so the empty message is the state open() waited for.
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.tv_device_none).getVisibility());
        click(withText(mine.get().getWindow().getDecorView(), "添加设备"));
        // Moves the screen to stopped, as starting another activity would, so the later
        // restart().resume() is a legal lifecycle step and is where the list is expected to
        // refresh.
        mine.pause().stop();
        DeviceListActivity list = AppTestSupport.next(DeviceListActivity.class);
        ListView rows = list.findViewById(R.id.list_activity);
        // The adapter reports the two kinds; the 没有更多了 line checked next is still found among the
        // laid-out views.
        waitFor("the kinds", () -> rows.getAdapter().getCount() == 2);
        shadowOf(rows).populateItems();
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.List.of("动态血糖仪", "Contour血糖仪", "没有更多了")));
        // Row 1 is the second kind, and its intent must carry deviceId "2", the id bound() uses
        // for meters elsewhere in this class.
        click(rows.getChildAt(1));
        Intent bind = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceBindingActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("deviceId"));
        assertEquals("Contour血糖仪", bind.getStringExtra("deviceName"));

        // bound (开始监测), then back on 我的设备
        ContourMeter meter = new ContourMeter(METER_MAC, "Contour7830H6");
        meter.measure(Calendar.getInstance().getTime(), 108);
        // The binding screen is built from the captured intent, so it gets exactly the extras
        // checked above.
        DeviceBindingActivity binding = Robolectric.buildActivity(DeviceBindingActivity.class, bind).setup().get();
        // Advertising must succeed before the tap so the scan started by the button can find the
        // meter; idle() runs the main-looper work queued until then.
        assertTrue(meter.advertise());
        idle();
        click(binding.findViewById(R.id.button));
        // The binding screen finishes itself once the meter is bound; advanceUntil keeps the
        // harness running until that happens.
        DeviceTests.advanceUntil("meter bound", binding::isFinishing);
        mine.restart().resume();
        // Exactly one row: the meter that the binding flow added to the store, not one seeded by
        // bound().
        waitFor("the meter listed", () -> mine.get().getList().size() == 1);
        assertTrue(texts(row(mine.get(), 0)).contains("Contour7830H6"));
        assertEquals(View.GONE, mine.get().findViewById(R.id.tv_device_none).getVisibility());
    }

    @Test
    public void aBoundMeterIsReadAgainIntoTheGlucoseForm() {
        app.login();
        bound("2", "Contour血糖仪", "Contour7830H6");
        ContourMeter meter = new ContourMeter(METER_MAC, "Contour7830H6");
        Calendar c = Calendar.getInstance();
        // Seconds are set to 0 but milliseconds are not cleared; the deviceTime asserted below has
        // second precision, so they do not matter.
        c.set(2025, Calendar.MARCH, 3, 12, 15, 0);
        meter.measure(c.getTime(), 144);
        DeviceMineActivity screen = open().get();
        // The only record is the meter, so row 0 shows its kind, its name and both actions.
        View meterRow = row(screen, 0);
        assertTrue(texts(meterRow).containsAll(java.util.List.of("Contour血糖仪", "Contour7830H6", "读取数据", "删除")));

        click(meterRow.findViewById(R.id.tv_read));
        // Advertising starts only after the read tap, so the scan begun by tv_read has to keep
        // looking until the meter appears.
        assertTrue(meter.advertise());
        DeviceTests.advanceUntil("meter read", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(BSAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(METER_MAC, add.getStringExtra("deviceMac"));
        // Worked example: the meter stored 144, and 144 / 18 = 8.0, the one-decimal text the form
        // receives.
        assertEquals("8.0", add.getStringExtra("bsFacilityValue"));
        // The form gets the meter's own measurement time, not the time of the read.
        assertEquals("2025-03-03 12:15:00", add.getStringExtra("deviceTime"));
    }

    @Test
    public void aMeterOutOfRangeIsNotFound() {
        app.login();
        bound("2", "Contour血糖仪", "Contour7830H6");
        // This meter is created but never advertises, and its name differs from the bound record's
        // deviceBluetooth, so the scan can only end without a match.
        new ContourMeter(METER_MAC, "Contour0000");
        DeviceMineActivity screen = open().get();
        click(row(screen, 0).findViewById(R.id.tv_read));
        // The wait is on the toast rather than on a fixed time, because the scan runs until it
        // gives up.
        DeviceTests.advanceUntil("scan over", () -> "没有发现设备,请尝试重启设备".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started, so nothing reached the glucose form.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void devicesAreDeleted() {
        app.login();
        bound("2", "Contour血糖仪", "Contour7830H6");
        bound("1", "动态血糖仪", MAC);
        // Seeds a monitoring value for the transmitter so that clearing it on delete can be
        // checked.
        CacheManager.getInstance("blood_glucose").save("blood_glucose", "6.0");
        DeviceMineActivity screen = open().get();
        // newest first: the transmitter
        View cgm = row(screen, 0);
        // The transmitter row hides 读取数据; only the meter row offers reading.
        assertEquals(View.GONE, cgm.findViewById(R.id.tv_read).getVisibility());
        click(cgm.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tv_delete only opens the confirmation dialog; the record goes only after 确定.
        confirm.findViewById(R.id.btn_yes).performClick();
        waitFor("deleted", () -> screen.getList().size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With the transmitter gone, the screen's current bean reports deviceID "-1".
        assertEquals("-1", screen.getBean().getDeviceID());
        // the transmitter's monitoring state is gone with it
        assertEquals("0", CacheManager.getInstance("blood_glucose").read("blood_glucose", "0"));
        // The server lost the record as well, leaving only the meter.
        assertEquals(1, app.server().store().records(CacheManager.getCustId(), "devices").size());

        click(row(screen, 0).findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor("deleted", () -> screen.getList().isEmpty());
        // idle() lets pending main-thread work run after the list empties, before the empty
        // message is checked.
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_device_none).getVisibility());
        assertTrue(app.server().store().records(CacheManager.getCustId(), "devices").isEmpty());
        // Deleting the last device keeps the user on this screen.
        assertFalse(screen.isFinishing());
    }
}
