/*
 * Robolectric tests of the binding screen. They open it with the deviceId and deviceName extras a
 * web page would pass, let a stub CGM transmitter or Contour meter advertise, press the screen's
 * one button, and then check what the stub server's devices store holds and which screen opens
 * next. Transmitter tests go through THservice: DeviceTests binds it and collects its broadcasts.
 * Meter tests drive the looper with DeviceTests.advanceUntil, because the screen's Bluetooth steps
 * are spaced out in time. Side tests cover the button before anything is found and a refused
 * request to turn Bluetooth on.
 */
package com.welriren.myapreg.views.activity.mine.device.binging;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.mine.device.DeviceTests;
import com.welriren.myapreg.views.activity.mine.device.polarization.DevicePolarizationActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubperipheral.CgmTransmitter;
import com.welriren.stubperipheral.ContourMeter;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Binding a CGM transmitter (started from the web page's JS call) and a Contour glucose meter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceBindingActivityTest {
    private static final String MAC = "C0:11:22:33:44:55";
    private static final String METER_MAC = "D0:66:77:88:99:AA";

    @Rule
    public AppTestSupport app = new AppTestSupport();
    @Rule
    public DeviceTests device = new DeviceTests();

    /** What the web page's didBindDeviceByType(urlPath, type) hands to DevicePresenter.goBindingDevice. */
    private static ActivityController<DeviceBindingActivity> open(String deviceId, String deviceName) {
        // setup() takes the activity through create, start and resume, so a scan the screen starts
        // on opening is already running when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceBindingActivity.class)
                .putExtra("deviceId", deviceId).putExtra("deviceName", deviceName);
        return Robolectric.buildActivity(DeviceBindingActivity.class, intent).setup();
    }

    private List<JsonObject> bound() {
        // The stub server's devices records for the logged-in customer; a successful bind adds
        // exactly one.
        return app.server().store().records(CacheManager.getCustId(), "devices");
    }

    /** The binding screen finds the transmitter, its sensor service connects and authorizes it. */
    private DeviceBindingActivity connected(CgmTransmitter th) {
        // The service must exist before the screen opens, or the screen's bindService would not
        // reach it.
        device.service();
        DeviceBindingActivity screen = open("1", "动态血糖仪").get();
        // This first advertisement must be heard by the screen's own scan; idle() then runs the
        // posted UI update that shows the name.
        assertTrue(th.advertise());
        idle();
        assertEquals("TH0001", ((android.widget.TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());
        // The screen is returned only after the service has broadcast this value, which the tests
        // treat as connected and authorized.
        device.advertiseUntil(th, "14@@@@@@true");
        idle();
        return screen;
    }

    @Test
    public void cgmTransmitterIsBoundAndStartsMonitoring() {
        app.login();
        CgmTransmitter th = new CgmTransmitter(MAC, "TH0001");
        // A reference glucose left over from an earlier sensor, which binding must reset to "0".
        CacheManager.getInstance("blood_glucose").save("blood_glucose", "6.1");
        DeviceBindingActivity screen = connected(th);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_searched).getVisibility());
        assertTrue(texts(screen).contains("开始监测"));

        click(screen.findViewById(R.id.button));
        // Binding finishes the screen once the server has answered, which happens off the main
        // thread, hence the wait.
        waitFor("polarization opened", screen::isFinishing);
        assertTrue(th.monitoring);
        assertEquals(1, bound().size());
        assertEquals("1", bound().get(0).get("deviceId").getAsString());
        assertEquals(MAC, bound().get(0).get("deviceBluetooth").getAsString());
        // an earlier sensor's reference glucose is gone
        assertEquals("0", CacheManager.getInstance("blood_glucose").read("blood_glucose", "0"));
        // The polarization screen gets the transmitter's MAC as address, along with the same
        // deviceId and deviceName the binding screen was opened with.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DevicePolarizationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("address"));
        assertEquals("1", next.getStringExtra("deviceId"));
        assertEquals("动态血糖仪", next.getStringExtra("deviceName"));
    }

    @Test
    public void aTransmitterStillMonitoringIsRestarted() {
        app.login();
        CgmTransmitter th = new CgmTransmitter(MAC, "TH0001");
        // The transmitter is already monitoring and has one stored current, so binding must stop
        // it before it is started again.
        th.monitoring = true;
        th.currents.add(100.0);
        DeviceBindingActivity screen = connected(th);
        click(screen.findViewById(R.id.button));
        waitFor("bound", screen::isFinishing);
        // stopped, asked again, started
        List<String> b = device.broadcasts;
        // The check compares positions in the list of collected broadcasts; b.toString() as the
        // message prints the whole list when the order is wrong.
        assertTrue(b.toString(), b.indexOf("2@@@@@@true") < b.indexOf("15@@@@@@false") && b.indexOf("15@@@@@@false") < b.indexOf("1@@@@@@true"));
        assertTrue(th.monitoring);
        assertEquals(1, bound().size());
    }

    @Test
    public void beforeATransmitterIsFoundTheButtonCancels() {
        app.login();
        // The transmitter exists but never advertises, so the screen stays on its searching view.
        new CgmTransmitter(MAC, "TH0001");
        DeviceBindingActivity screen = open("1", "动态血糖仪").get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_searching).getVisibility());
        click(screen.findViewById(R.id.button));
        assertTrue(screen.isFinishing());
        // Cancelling finishes the screen and adds no devices record.
        assertTrue(bound().isEmpty());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndLeavesWhenRefused() {
        app.login();
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        // With the adapter off, opening the screen asks for ACTION_REQUEST_ENABLE instead of
        // scanning.
        shadowOf(manager.getAdapter()).setEnabled(false);
        DeviceBindingActivity screen = open("1", "动态血糖仪").get();
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // Passing RESULT_CANCELED back stands for the user refusing, and the screen then finishes.
        shadowOf(screen).receiveResult(ask.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }

    private static java.util.Date at(int day, int hour, int minute) {
        // Calendar.getInstance uses the local zone, so a reading dated at 8:05 comes back as
        // 08:05:00 in deviceTime, because seconds are set to 0.
        Calendar c = Calendar.getInstance();
        c.set(2025, Calendar.MARCH, day, hour, minute, 0);
        return c.getTime();
    }

    @Test
    public void contourMeterIsBoundAndItsLastReadingOpensTheGlucoseForm() {
        app.login();
        ContourMeter meter = new ContourMeter(METER_MAC, "Contour7830H6");
        // Of two blood readings the later one, 108, is the one handed to the glucose form.
        meter.measure(at(1, 7, 30), 90);
        meter.measure(at(2, 8, 5), 108);
        DeviceBindingActivity screen = open("2", "Contour血糖仪").get();
        assertTrue(meter.advertise());
        idle();
        assertTrue(texts(screen).contains("Contour7830H6"));
        assertTrue(texts(screen).contains("开始监测"));

        click(screen.findViewById(R.id.button));
        // The button reads the meter and then binds it; the looper's clock is advanced, because
        // the screen waits 100 to 500 ms between Bluetooth steps.
        DeviceTests.advanceUntil("meter read and bound", screen::isFinishing);
        assertEquals(1, bound().size());
        assertEquals("2", bound().get(0).get("deviceId").getAsString());
        // For a meter, deviceBluetooth holds the advertised name and not the MAC.
        assertEquals("Contour7830H6", bound().get(0).get("deviceBluetooth").getAsString());
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(BSAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(METER_MAC, add.getStringExtra("deviceMac"));
        // Reading 108 arrives in the form as "6.0", and in the next test 126 arrives as "7.0";
        // bsType is passed through as 200.
        assertEquals("6.0", add.getStringExtra("bsFacilityValue"));
        assertEquals("2025-03-02 08:05:00", add.getStringExtra("deviceTime"));
        assertEquals(200, add.getIntExtra("bsType", 0));
    }

    @Test
    public void aControlSolutionReadingIsPassedOverForTheBloodReadingBefore() {
        app.login();
        ContourMeter meter = new ContourMeter(METER_MAC, "Contour7830H6");
        meter.measure(at(1, 7, 30), 126);
        // Because the last record is marked as control solution, the form gets the blood reading
        // before it: 126 becomes "7.0", dated at 7:30 on day 1.
        meter.measure(at(2, 8, 5), 180).type = 0xFA;   // control solution
        // A second meter exists with another address and name; the values asserted below all come
        // from the one that advertised.
        new ContourMeter("D0:00:00:00:00:01", "OtherMeter");
        DeviceBindingActivity screen = open("2", "Contour血糖仪").get();
        assertTrue(meter.advertise());
        idle();
        click(screen.findViewById(R.id.button));
        DeviceTests.advanceUntil("meter read", screen::isFinishing);
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals("7.0", add.getStringExtra("bsFacilityValue"));
        assertEquals("2025-03-01 07:30:00", add.getStringExtra("deviceTime"));
        assertFalse(bound().isEmpty());
    }
}
