/*
 * Runs the Bt4ThFacade singleton against a CgmTransmitter created with MAC, which answers each
 * request from the fields set on it. Setup fills those fields, including 25 stored currents, then
 * initializes the connection layer with a Caller and connects. Facade calls only start the
 * exchange; run() idles the main looper so the frames pass, returns the callbacks they caused in
 * order, then clears them. Every request passes a code the callback echoes, so expected strings
 * read code=value, code! for a failure, elec for a live reading and dropped for a lost connection.
 */
package com.talvaria.cgmadi.bluetooth4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.talvaria.cgmadi.bluetooth4.impl.IBtConnectionImpl;
import com.welriren.stubperipheral.CgmTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's calls as a caller (like the app's sensor service) makes them, answered by the transmitter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransmitterTest {
    private static final String MAC = "C0:11:22:33:44:55";

    /** A Context taking the library's callbacks; each one is noted as text, e.g. "5=3", "5!" (failure). */
    static class Caller extends ContextWrapper implements Bt4ThCallback {
        /**
         * Filled by the callbacks below; run() joins it with semicolons and empties it.
         */
        final List<String> events = new ArrayList<>();

        Caller() {
            super(RuntimeEnvironment.getApplication());
        }

        private static String text(Object o) {
            if (o instanceof Double) {
                // Doubles are rounded to two places so a voltage of 3.7 prints as 3.7 whatever its
                // floating error.
                return String.valueOf(Math.round((Double) o * 100) / 100.0);
            }
            // Arrays are printed element by element, so a batch of currents reads [100.0, 101.0].
            if (o instanceof Object[]) {
                List<String> all = new ArrayList<>();
                for (Object x : (Object[]) o) all.add(text(x));
                return all.toString();
            }
            return String.valueOf(o);
        }

        @Override public void bt4ThSuccess(int code, Object response) { events.add(code + "=" + text(response)); }
        @Override public void bt4ThFailure(int code) { events.add(code + "!"); }
        @Override public void bt4ThElec(Integer seq, Double current, Double volt) { events.add("elec " + seq + " " + text(current) + " " + text(volt)); }
        @Override public void bt4ThConnectSucess() { events.add("connected"); }
        @Override public void disConnectTh(UUID[] uuids) { events.add("dropped " + Arrays.toString(uuids)); }
    }

    /**
     * The same facade instance serves every test; each test connects again in setup.
     */
    private final Bt4ThFacade facade = Bt4ThFacadeSingleton.getInstance();
    private CgmTransmitter th;
    private Caller caller;

    /** Lets the Bluetooth events run; returns the callbacks they gave. */
    private String run() {
        shadowOf(Looper.getMainLooper()).idle();
        String s = String.join("; ", caller.events);
        caller.events.clear();
        return s;
    }

    @SuppressWarnings("unchecked")
    @Before
    public void connect() {
        th = new CgmTransmitter(MAC, "TH0001");
        th.sn = "SN20240001";
        th.version = "V1.2";
        th.maxNumber = 4800;
        th.voltage = 3.7;
        // Stored current i is 100 + i, so index 22 holds 122.0; the download checks rely on this.
        for (int i = 0; i < 25; i++) th.currents.add(100.0 + i);
        caller = new Caller();
        assertTrue(IBtConnectionImpl.getInstance().initialize(caller));
        // connectTh returns false here; the connection is reported only through the callback after
        // run().
        assertFalse(facade.connectTh(caller, MAC));
        assertEquals("connected", run());
        assertTrue(facade.isConnected(caller));
    }

    @Test
    public void commandsAreAnsweredFromTheTransmitter() {
        facade.doAuthorization(caller, 14);
        assertEquals("14=true", run());
        facade.getMonitorStatus(caller, 15);
        // The transmitter starts out not monitoring.
        assertEquals("15=false", run());
        facade.startMonitor(caller, 1);
        assertEquals("1=true", run());
        assertTrue(th.monitoring);
        facade.getMonitorStatus(caller, 15);
        assertEquals("15=true", run());
        facade.stopMonitor(caller, 2);
        assertEquals("2=true", run());
        assertFalse(th.monitoring);

        facade.getAllDataCount(caller, 5);
        // The count is the 25 stored currents.
        assertEquals("5=25", run());
        facade.getName(caller, 7);
        assertEquals("7=TH0001", run());
        facade.getSn(caller, 32);
        assertEquals("32=SN20240001", run());
        facade.getVersion(caller, 33);
        assertEquals("33=V1.2", run());
        facade.getMaxNumber(caller, 30);
        assertEquals("30=4800", run());
        facade.getVoltage(caller, 31);
        assertEquals("31=3.7", run());
    }

    @Test
    public void nameClockAndLogAreSetAndRead() {
        facade.setName(caller, 34, "TH0002");
        assertEquals("34=TH0002", run());
        assertEquals("TH0002", th.name);

        long now = System.currentTimeMillis();
        facade.setTime(caller, 35);
        assertTrue(run().startsWith("35="));
        // setTime must leave the transmitter's clock within two seconds of the time taken just
        // before the call.
        assertEquals(now / 1000, th.clock.getTime() / 1000, 2);
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 15, 9, 8, 7);
        th.clock = c.getTime();
        facade.getTime(caller, 36);
        assertEquals("36=261215090807", run());

        th.log = new byte[]{0x12, (byte) 0xAB, 0x00};
        facade.getRecord(caller, 37);
        assertEquals("37=12AB00", run());
        facade.getLogFn(caller, 38);
        assertEquals("38=12AB00", run());
    }

    @Test
    public void storedCurrentsAreDownloaded() {
        facade.getAllData(caller, 6);
        // A full download arrives as three callbacks with the same code: ten values, ten more,
        // then the last five.
        assertEquals("6=[100.0, 101.0, 102.0, 103.0, 104.0, 105.0, 106.0, 107.0, 108.0, 109.0]; "
                + "6=[110.0, 111.0, 112.0, 113.0, 114.0, 115.0, 116.0, 117.0, 118.0, 119.0]; "
                + "6=[120.0, 121.0, 122.0, 123.0, 124.0]", run());
        facade.getAllDataFromIndex(caller, 4, 22);
        // From index 22 to the end gives the last three values.
        assertEquals("4=[122.0, 123.0, 124.0]", run());
        facade.getNumberDataFromIndex(caller, 12, 3, 4);
        // Four values starting at index 3.
        assertEquals("12=[103.0, 104.0, 105.0, 106.0]", run());
    }

    @Test
    public void storedCurrentsSplitAtAnOddByteAreJoined() {
        facade.getAllDataFromIndex(caller, 4, 25);   // none stored from 25 on: the frames below answer it
        // E8 03 is 1000, read as 100.0. F2 is the low byte of a word whose high byte 03 opens the
        // next frame, giving 0x03F2 = 1010. FC 03 then gives 1020, so the values are 101.0 and
        // 102.0.
        th.frame(0xE8, 0x03, 0xF2);
        th.frame(0x03, 0xFC, 0x03);
        assertEquals("4=[100.0]; 4=[101.0, 102.0]", run());
    }

    @Test
    public void liveReadingsThenDisconnection() {
        th.monitoring = true;
        th.measure(98.7);
        // The live reading takes sequence 25, next after the stored ones, along with the
        // transmitter's voltage; it also adds to the stored count.
        assertEquals("elec 25 98.7 3.7", run());
        facade.getAllDataCount(caller, 5);
        assertEquals("5=26", run());

        facade.disConnection(caller, 9);
        // A requested disconnect reports success and then the dropped service UUID; later readings
        // give no callback.
        assertEquals("9=true; dropped [" + CgmTransmitter.SERVICE + "]", run());
        assertFalse(facade.isConnected(caller));
        th.measure(99.0);
        assertEquals("", run());
    }

    @Test
    public void droppedConnectionFailsLaterRequests() {
        facade.getAllDataCount(caller, 5);
        assertEquals("5=25", run());
        th.drop();
        // A drop from the transmitter side is reported without any request, and the next request
        // fails.
        assertEquals("dropped [" + CgmTransmitter.SERVICE + "]", run());
        assertFalse(facade.isConnected(caller));
        facade.getName(caller, 7);
        assertEquals("7!", run());
    }

    @Test
    public void replyArrivingDuringAnotherRequest() {
        // a reply is read as the answer to the request sent last, whose header check refuses it
        facade.getName(caller, 7);
        facade.getSn(caller, 32);
        assertEquals("32=null; 32=SN20240001", run());
        // the authorization frame while another request waits: that request is reported failed, then answered
        facade.doAuthorization(caller, 14);
        facade.getAllDataCount(caller, 5);
        assertEquals("5!; 5=null; 5=25", run());
        facade.doAuthorization(caller, 14);
        facade.getAllDataFromIndex(caller, 4, 23);
        // Same as above for a download: the failure, then only the values from index 23.
        assertEquals("4!; 4=[123.0, 124.0]", run());
    }
}
