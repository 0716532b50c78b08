/*
 * Test rule for the device screens: before() fakes a phone with Bluetooth LE and a GPS provider
 * and starts collecting the sensor service's broadcasts as strings, and after() stops the timers
 * and the watcher thread of every THservice that service() created. A test calls service() before
 * it opens a screen that binds THservice, so the bind reaches that instance. It then drives a stub
 * peripheral and waits on the broadcasts list. Waits run in real time because scans and network
 * replies come from other threads, while advanceUntil also moves the main looper's clock.
 */
package com.welriren.myapreg.views.activity.mine.device;

import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.stubperipheral.CgmTransmitter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Device-area test support, as a rule: a phone with Bluetooth LE and location on; the sensor service THservice as
 * the system runs it for the screens that bind it (created, handed to bindService, destroyed after the test with
 * its scan threads); the service's broadcasts as text; waiting for a running LE scan.
 */
public class DeviceTests extends ExternalResource {
    /** THservice's MY_VALUE broadcasts ("code@@@@@@value", live readings) and its connect/disconnect actions. */
    public final List<String> broadcasts = new ArrayList<>();
    /**
     * Every controller service() built, kept so after() can reach each instance's timers and
     * thread; it only grows within a test.
     */
    private final List<ServiceController<THservice>> services = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts carrying MY_VALUE are recorded by that string; the connect and disconnect
            // actions carry none, so their action name is recorded instead.
            String value = intent.getStringExtra(THservice.MY_VALUE);
            broadcasts.add(value != null ? value : intent.getAction());
        }
    };

    @Override
    protected void before() {
        Application app = RuntimeEnvironment.getApplication();
        // Both switches are set before any screen starts, so code that looks for LE support or an
        // enabled GPS provider finds them on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        IntentFilter filter = new IntentFilter(THservice.MY_VALUE);
        filter.addAction(THservice.ACTION_CONNECT_SUCESS);
        filter.addAction(THservice.ACTION_DISCONNECT);
        // The receiver stays registered for the whole test, so broadcasts accumulates from every
        // service; tests clear it before a step whose exact broadcasts they check.
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void after() {
        // Timers go first, so neither can schedule more scan or monitor work once the thread below
        // is gone.
        for (ServiceController<THservice> c : services) {
            THservice s = c.get();
            s.mThConnect.stopScanTimer();
            s.stopMonitorTimer();
            // THConnect's watcher thread spins forever (while (true) without a pause): end it with the test
            try {
                if (s.mThConnect.mThread.isAlive()) {
                    s.mThConnect.mThread.stop();
                }
            } catch (UnsupportedOperationException e) {
                // Java 20+ cannot stop it: it spins on until the test JVM ends
            }
        }
    }

    /** A new THservice, created as the system does; bindService calls for it get its binder. */
    public THservice service() {
        // create() runs onCreate as the system would; onStartCommand is never called.
        ServiceController<THservice> c = Robolectric.buildService(THservice.class).create();
        services.add(c);
        Application app = RuntimeEnvironment.getApplication();
        // The binder from onBind is registered for THservice's component, so a screen's later
        // bindService is answered with this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, THservice.class), c.get().onBind(null));
        return c.get();
    }

    /** Waits (real time: THConnect scans from a timer thread) until an LE scan runs. */
    public static void waitForScan() {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        // A non-empty callback list on the shadow adapter means some LE scan is registered, though
        // not necessarily the one the current screen started.
        waitFor("LE scan", () -> !shadowOf(manager.getAdapter()).getLeScanCallbacks().isEmpty());
    }

    /**
     * Runs the main looper with its clock moving on (the screens' Bluetooth steps wait 100 to 500 ms between them),
     * until {@code done} holds; fails after 10 s of real time (network answers come from other threads).
     */
    public static void advanceUntil(String what, BooleanSupplier done) {
        // The deadline is wall-clock time, independent of the looper clock, which each pass moves
        // 100 ms; a step that waits 500 ms therefore needs five passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short real sleep gives network and timer threads time to post their results
                // between passes.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Advertises {@code th} until the service broadcast {@code value}. The scan that is to hear it starts on a timer
     * thread, while a scan an earlier test left registered may be the one waitForScan saw.
     */
    public void advertiseUntil(CgmTransmitter th, String value) {
        // This returns once any scan is registered, which may be a leftover one, so the loop below
        // keeps re-advertising instead of advertising once.
        waitForScan();
        waitFor("broadcast " + value + " in " + broadcasts, () -> {
            // The list is checked before advertising, so no further advertisement is sent after
            // the value has arrived.
            if (broadcasts.contains(value)) {
                return true;
            }
            th.advertise();
            return false;
        });
    }

    /** Waits until the service broadcast {@code value}. */
    public void waitForBroadcast(String value) {
        waitFor("broadcast " + value + " in " + broadcasts, () -> broadcasts.contains(value));
    }
}
