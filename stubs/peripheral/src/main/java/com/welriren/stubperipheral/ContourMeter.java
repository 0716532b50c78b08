// Stand-in for the Contour glucose meter: a Bluetooth LE peripheral behind Android's Bluetooth API as Robolectric's
// shadows offer it, serving the standard Glucose service (0x1808): measurements (2A18, notify), measurement context
// (2A34, notify) and the record access control point (2A52, write + indicate). It keeps the readings a test gives it
// and answers the RACP requests "last record" (01 06), "all records" (01 01) and "records by sequence number within
// a range" (01 04 01 min max): each record as a 2A18 notification, then the response code on 2A52
// (06 00 <op> 01 success, 06 no records found, 02 op code not supported). Every event reaches the phone later, on
// the main looper.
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
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ContourMeter {
    public static final UUID SERVICE = uuid(0x1808), MEASUREMENT = uuid(0x2A18), CONTEXT = uuid(0x2A34), RACP = uuid(0x2A52);
    private static final UUID CCCD = uuid(0x2902);

    /** A stored reading: its time, glucose in mg/dL, and the type/sample-location byte (0xF1: capillary blood, location not given). */
    public static class Reading {
        public final Date time;
        public final int mgdl;
        public int type = 0xF1;

        public Reading(Date time, int mgdl) {
            this.time = time;
            this.mgdl = mgdl;
        }
    }

    /** Stored readings, oldest first; the sequence number of records.get(i) is i + 1. */
    public final List<Reading> records = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final Set<UUID> subscribed = new HashSet<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattService service;

    /** Puts the meter in range under this address and advertised name. */
    public ContourMeter(String mac, String name) {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Stores a reading taken at {@code time}. */
    public Reading measure(Date time, int mgdl) {
        Reading r = new Reading(time, mgdl);
        records.add(r);
        return r;
    }

    /** Advertises once to the LE scans running now; false when none is. */
    public boolean advertise() {
        return CgmTransmitter.advertise(device);
    }

    /** The link breaks. */
    public void drop() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(device.getAddress());
        }
    }

    private void accept(BluetoothGatt g) {
        BluetoothGattService s = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        s.addCharacteristic(characteristic(MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        s.addCharacteristic(characteristic(CONTEXT, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        s.addCharacteristic(characteristic(RACP, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE));
        shadowOf(g).addDiscoverableService(s);
        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
            shadowOf(g).allowCharacteristicNotification(c);
        }
        gatt = g;
        service = s;
        subscribed.clear();
        phone = shadowOf(g).getGattCallback();
        shadowOf(g).setGattCallback(new Link());
        shadowOf(g).notifyConnection(device.getAddress());
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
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
            UUID c = d.getCharacteristic().getUuid();
            if (Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                subscribed.remove(c);
            } else {
                subscribed.add(c);
            }
            BluetoothGattCallback to = phone;
            main.post(() -> to.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] request = c.getValue().clone();
            BluetoothGattCallback to = phone;
            main.post(() -> to.onCharacteristicWrite(g, c, status));
            if (RACP.equals(c.getUuid())) {
                answer(request);
            }
        }
    }

    private void answer(byte[] q) {
        int op = q.length > 0 ? q[0] & 0xFF : 0;
        int from, to;
        if (op == 0x01 && q.length == 2 && q[1] == 0x06) {          // last record
            from = to = records.size();
        } else if (op == 0x01 && q.length == 2 && q[1] == 0x01) {   // all records
            from = 1;
            to = records.size();
        } else if (op == 0x01 && q.length == 7 && q[1] == 0x04 && q[2] == 0x01) {   // within range of sequence numbers
            from = word(q, 3);
            to = word(q, 5);
        } else {
            // Every request not matched above gets response code 02 (op code not supported),
            // including op 01 with another operator such as 05 (first record) or 03 (greater than
            // or equal), where the Glucose service standard's response for an unsupported operator
            // is 04 (operator not supported). It also includes op 04 (report number of stored
            // records), which the standard defines and this stub never answers with a count.
            send(RACP, new byte[]{0x06, 0x00, (byte) op, 0x02});
            return;
        }
        boolean any = false;
        for (int seq = Math.max(1, from); seq <= Math.min(to, records.size()); seq++) {
            send(MEASUREMENT, record(seq, records.get(seq - 1)));
            any = true;
        }
        send(RACP, new byte[]{0x06, 0x00, 0x01, (byte) (any ? 0x01 : 0x06)});
    }

    /** Glucose measurement: flags (concentration and type present, kg/L), sequence, base time, SFLOAT, type/location. */
    private static byte[] record(int seq, Reading r) {
        Calendar c = Calendar.getInstance();
        c.setTime(r.time);
        int year = c.get(Calendar.YEAR);
        int sfloat = (0xB << 12) | (r.mgdl & 0x0FFF);   // mg/dL × 10^-5 kg/L
        return new byte[]{0x02, (byte) seq, (byte) (seq >> 8), (byte) year, (byte) (year >> 8),
                (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND), (byte) sfloat, (byte) (sfloat >> 8), (byte) r.type};
    }

    private void send(UUID uuid, byte[] value) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback to = phone;
        BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
        main.post(() -> {
            if (subscribed.contains(uuid) && shadowOf(g).isConnected()) {
                c.setValue(value);
                to.onCharacteristicChanged(g, c, value);
            }
        });
    }

    private static int word(byte[] q, int at) {
        return (q[at] & 0xFF) | (q[at + 1] & 0xFF) << 8;
    }

    private static UUID uuid(int short16) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", short16));
    }
}
