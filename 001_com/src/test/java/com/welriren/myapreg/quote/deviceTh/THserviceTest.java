/*
 * Uses the DeviceTests rule to get a THservice and a simulated CgmTransmitter peripheral, and to
 * record the broadcasts the service sends. Setup binds the service to MAC and advertises the
 * transmitter until the authorization broadcast arrives. It then checks that the link is connected
 * and bound, and clears the recorded broadcasts so each test sees only its own. Tests call service
 * commands and wait for the broadcast text each one produces.
 */
package com.welriren.myapreg.quote.deviceTh;

import static com.welriren.myapreg.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.device.DeviceTests;
import com.welriren.stubperipheral.CgmTransmitter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sensor service finds the transmitter by its MAC, connects, authorizes and drives it for the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class THserviceTest {
    private static final String MAC = "C0:11:22:33:44:55";

    @Rule
    public DeviceTests device = new DeviceTests();
    private CgmTransmitter th;
    private THservice service;

    @Before
    public void bind() {
        // Three stored readings: the count answer is 3, and the full read lists them in this
        // order.
        th = new CgmTransmitter(MAC, "TH0001");
        th.currents.add(100.0);
        th.currents.add(101.5);
        th.currents.add(98.0);
        service = device.service();
        service.bindBluetooth(MAC);
        device.advertiseUntil(th, "14@@@@@@true");
        assertTrue(device.broadcasts.contains(THservice.ACTION_CONNECT_SUCESS));
        assertTrue(service.mThConnect.isBinded());
        device.broadcasts.clear();
    }

    @Test
    public void drivesTheTransmitter() {
        service.getAllDataCount();
        device.waitForBroadcast("5@@@@@@3");
        service.getAllData();
        device.waitForBroadcast("6@@@@@@100.0,101.5,98.0");
        // Index 1 skips the first stored reading, leaving the second and third.
        service.getAllDataFromIndex(1);
        device.waitForBroadcast("4@@@@@@101.5,98.0");
        service.getMonitorStatus();
        device.waitForBroadcast("15@@@@@@false");
        service.startMonitor();
        device.waitForBroadcast("1@@@@@@true");
        assertTrue(th.monitoring);
        // A live reading taken while monitoring follows the three stored ones, so its broadcast
        // shows index 3.
        th.measure(120.0);
        device.waitForBroadcast("序号：3 电流：120.0 电压:3.7");
        service.stopMonitor();
        device.waitForBroadcast("2@@@@@@true");
        assertFalse(th.monitoring);
    }

    @Test
    public void aDroppedLinkIsFoundAndAuthorizedAgain() {
        // Losing the link unbinds the service. It then searches again and must authorize anew once
        // the transmitter advertises.
        th.drop();
        device.waitForBroadcast(THservice.ACTION_DISCONNECT);
        assertFalse(service.mThConnect.isBinded());
        device.advertiseUntil(th, "14@@@@@@true");
        assertTrue(service.mThConnect.isBinded());
    }

    @Test
    public void aLinkEndedOnPurposeIsNotSoughtAgain() throws InterruptedException {
        service.disConnection();
        device.waitForBroadcast(THservice.ACTION_DISCONNECT);
        Thread.sleep(500);   // a new search would have started its LE scan by now (timer thread)
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        // No registered LE scan callback shows the service did not start a new search after a
        // disconnect it asked for.
        assertTrue(shadowOf(manager.getAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void authorizationFrameDuringTheCountRequest() {
        // the count request goes out before the authorization answer: that answer is taken as a failed count
        service.doAuthorization();
        service.getAllDataCount();
        device.waitForBroadcast("5@@@@@@3");
        // Draining the looper lets any broadcast from the late authorization answer arrive; only
        // the count answer may have been recorded.
        idle();
        assertEquals("[5@@@@@@3]", device.broadcasts.toString());
    }
}
