// Stand-in for the CGM transmitter (the "TH…" sensor): the Bluetooth LE peripheral behind Android's Bluetooth API as
// Robolectric's shadows offer it. It serves one service holding characteristic ffb2 (write + notify, CCCD first),
// takes each request frame the phone writes to ffb2 and answers it as ffb2 notifications from the state a test gives
// it; it also pushes live readings, advertises its name to the LE scans running, and can drop the link. Every event
// reaches the phone later, on the main looper.
package com.welriren.stubperipheral;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class CgmTransmitter {
    public static final UUID SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    public static final UUID FFB2 = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    // request = [op][obj][data/params…]; reply = [e0 e1 e2][op][obj][data…] with the battery voltage in e1 e2
    private static final int SET = 0x02, START = 0x01;
    private static final int NDFI = 0x04, ADFI = 0x05, AC = 0x06, AD = 0x07, MONITOR = 0x08, AUTHO = 0x0B, NAME = 0x0F,
            MAXNUM = 0x10, GETVOLTAGE = 0x11, CON_DIS = 0x12, SN = 0x13, TIME = 0x16, VERSION = 0x30, RECORD = 0x39;
    private static final byte[] AUTHORIZED = {(byte) 0xFF, 0x11, 0x33, 0x55, (byte) 0xEE};
    private static final int CHUNK = 10;   // currents per bulk notification (20-byte payload)

    /** Stored currents, oldest first (index 0); on the wire each is a LE16 word of value×10. */
    public final List<Double> currents = new ArrayList<>();
    public boolean monitoring;
    public String name;
    public String sn = "";
    public String version = "";
    public int maxNumber;
    /** Battery voltage (V), sent ×100. */
    public double voltage = 3.7;
    public Date clock = new Date();
    public byte[] log = new byte[0];

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic ffb2;
    private boolean notifying;

    /** Puts the transmitter in range under this address and advertised name. */
    public CgmTransmitter(String mac, String name) {
        this.name = name;
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Takes a reading while monitoring: stores the current and pushes it live, numbered by its index. */
    public void measure(double current) {
        if (!monitoring) {
            return;
        }
        currents.add(current);
        int seq = currents.size() - 1, c = (int) Math.round(current * 10), v = (int) Math.round(voltage * 100);
        notify(new byte[]{0x0E, (byte) v, (byte) (v >> 8), 0x63, 0x00, (byte) seq, (byte) (seq >> 8), (byte) c, (byte) (c >> 8)});
    }

    /** Advertises once: every LE scan running now hears this device (see {@link #advertise(BluetoothDevice)}). */
    public boolean advertise() {
        return advertise(device);
    }

    /**
     * One advertisement of {@code device}, heard later on the main looper by every LE scan running now (the legacy
     * {@code startLeScan} callbacks and the {@code BluetoothLeScanner} scans); false when no scan is running.
     */
    static boolean advertise(BluetoothDevice device) {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Handler main = new Handler(Looper.getMainLooper());
        List<BluetoothAdapter.LeScanCallback> legacy = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
        BluetoothLeScanner le = adapter.getBluetoothLeScanner();
        List<ScanCallback> scans = le == null ? new ArrayList<>() : new ArrayList<>(shadowOf(le).getScanCallbacks());
        // THConnect starts and stops its scans on its own threads, so a copy taken meanwhile can hold a gap (null)
        legacy.removeIf(c -> c == null);
        // Each scan hears a fixed RSSI of -60 and an empty advertisement (no scan-record bytes in
        // the legacy call, and a null ScanRecord in the ScanResult below), unlike a real LE scan,
        // which delivers the received packet and its measured signal strength; the phone learns
        // the name only from the name set on the device's shadow.
        for (BluetoothAdapter.LeScanCallback c : legacy) {
            main.post(() -> c.onLeScan(device, -60, new byte[0]));
        }
        for (ScanCallback c : scans) {
            ScanResult result = new ScanResult(device, null, -60, System.nanoTime());
            main.post(() -> c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        }
        return !legacy.isEmpty() || !scans.isEmpty();
    }

    /** Sends one notification as given, e.g. part of a bulk answer split at an odd byte. */
    public void frame(int... bytes) {
        byte[] f = new byte[bytes.length];
        for (int i = 0; i < f.length; i++) {
            f[i] = (byte) bytes[i];
        }
        notify(f);
    }

    /** The link breaks (out of range, flat battery). */
    public void drop() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(device.getAddress());
        }
    }

    private void accept(BluetoothGatt g) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(FFB2,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        shadowOf(g).addDiscoverableService(service);
        shadowOf(g).allowCharacteristicNotification(c);
        gatt = g;
        ffb2 = c;
        notifying = false;
        phone = shadowOf(g).getGattCallback();
        shadowOf(g).setGattCallback(new Link());
        shadowOf(g).notifyConnection(device.getAddress());
    }

    /** Between the shadow and the phone's callback: each event is handed on later, as the stack does. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            BluetoothGattCallback to = phone;
            main.post(() -> to.onConnectionStateChange(g, status, state));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattCallback to = phone;
            main.post(() -> to.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            BluetoothGattCallback to = phone;
            main.post(() -> to.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] request = c.getValue().clone();
            BluetoothGattCallback to = phone;
            main.post(() -> to.onCharacteristicWrite(g, c, status));
            answer(request);
        }
    }

    private void answer(byte[] q) {
        if (q.length < 2) {
            return;
        }
        boolean set = q[0] == SET;
        switch (q[1]) {
            case AUTHO:
                notify(AUTHORIZED);
                break;
            case MONITOR:
                if (set) {
                    monitoring = q[2] == START;
                }
                reply(q, new byte[]{set ? q[2] : (byte) (monitoring ? 1 : 0)});
                break;
            case AC:
                reply(q, word(currents.size()));
                break;
            case AD:
                send(0, currents.size());
                break;
            case ADFI:
                send(word(q, 2), currents.size());
                break;
            case NDFI:
                send(word(q, 4), word(q, 4) + word(q, 2));
                break;
            case NAME:
                if (set) {
                    name = new String(q, 2, q.length - 2, StandardCharsets.US_ASCII);
                    shadowOf(device).setName(name);
                }
                reply(q, name.getBytes(StandardCharsets.US_ASCII));
                break;
            case SN:
                reply(q, sn.getBytes(StandardCharsets.US_ASCII));
                break;
            case VERSION:
                reply(q, version.getBytes(StandardCharsets.US_ASCII));
                break;
            case MAXNUM:
                reply(q, word(maxNumber));
                break;
            case TIME:
                if (set) {
                    clock = date(q);
                }
                reply(q, bcd(clock));
                break;
            case RECORD:
                reply(q, log);
                break;
            case GETVOLTAGE:
            case CON_DIS:
                reply(q, new byte[0]);
                break;
        }
    }

    private void reply(byte[] q, byte[] data) {
        int v = (int) Math.round(voltage * 100);
        byte[] f = new byte[5 + data.length];
        f[1] = (byte) v;
        f[2] = (byte) (v >> 8);
        f[3] = q[0];
        f[4] = q[1];
        System.arraycopy(data, 0, f, 5, data.length);
        notify(f);
    }

    /** Stored currents [from, to) in chunks. */
    private void send(int from, int to) {
        to = Math.min(to, currents.size());
        for (int i = from; i < to; i += CHUNK) {
            byte[] f = new byte[2 * (Math.min(i + CHUNK, to) - i)];
            for (int k = 0; k < f.length / 2; k++) {
                int c = (int) Math.round(currents.get(i + k) * 10);
                f[2 * k] = (byte) c;
                f[2 * k + 1] = (byte) (c >> 8);
            }
            notify(f);
        }
    }

    private void notify(byte[] frame) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback to = phone;
        BluetoothGattCharacteristic c = ffb2;
        main.post(() -> {
            if (notifying && shadowOf(g).isConnected()) {
                c.setValue(frame);
                to.onCharacteristicChanged(g, c, frame);
            }
        });
    }

    private static byte[] word(int n) {
        return new byte[]{(byte) n, (byte) (n >> 8)};
    }

    private static int word(byte[] q, int at) {
        return q.length < at + 2 ? 0 : (q[at] & 0xFF) | (q[at + 1] & 0xFF) << 8;
    }

    /** YY MM DD hh mm ss, one BCD byte each. */
    private static byte[] bcd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int[] n = {c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) {
            b[i] = (byte) (n[i] / 10 << 4 | n[i] % 10);
        }
        return b;
    }

    private static Date date(byte[] q) {
        int[] n = new int[6];
        for (int i = 0; i < 6; i++) {
            n[i] = (q[2 + i] >> 4 & 0x0F) * 10 + (q[2 + i] & 0x0F);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2000 + n[0], n[1] - 1, n[2], n[3], n[4], n[5]);
        return c.getTime();
    }
}
