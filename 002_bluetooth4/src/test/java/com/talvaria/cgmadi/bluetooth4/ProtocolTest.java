/*
 * Checks the bluetooth4 frame format without a device. Command constants and hand-built
 * RequestBeans are turned into bytes by toTrancation() and compared as hex. Replies built by
 * reply() go through ResponseAnalysis together with the op and object codes of the request they
 * answer, and those codes must match for a value to come back.
 */
package com.talvaria.cgmadi.bluetooth4;

import static org.junit.Assert.*;

import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;
import com.talvaria.cgmadi.bluetooth4.bean.ResponseBean;
import com.talvaria.cgmadi.bluetooth4.bean.THStatus;
import com.talvaria.cgmadi.bluetooth4.constants.Command;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;
import com.talvaria.cgmadi.bluetooth4.util.DataFormatUtil;
import com.talvaria.cgmadi.bluetooth4.util.ResponseAnalysis;

import java.util.Calendar;

import org.junit.Test;

/** Request frames as the facade builds them, and reply frames decoded to the values the callback gets. */
public class ProtocolTest {

    private static String hex(RequestBean r) {
        return DataFormatUtil.bytes2HexString(r.toTrancation());
    }

    /**
     * Each int is cast to a byte, so values such as 0xE8 keep their low eight bits.
     */
    private static ResponseBean reply(OPCode op, OBJCode obj, int... data) {
        ResponseBean r = new ResponseBean();
        r.setOpCode(op);
        r.setObjCode(obj);
        byte[] d = new byte[data.length];
        for (int i = 0; i < data.length; i++) d[i] = (byte) data[i];
        r.setData(d);
        return r;
    }

    @Test
    public void requestsEncodeToProtocolFrames() {
        // A frame is the op byte, the object byte, then any data: 02 is SET, 08 the monitor
        // object, 01 the start byte.
        assertEquals("0208" + "01", hex(Command.MONITOR_START));
        assertEquals("0208" + "00", hex(Command.MONITOR_STOP));
        assertEquals("0108", hex(Command.MONITOR_STATUS));
        assertEquals("0106", hex(Command.AC));
        assertEquals("0107", hex(Command.AD));
        // The authorization request carries six zero bytes after its header.
        assertEquals("010B000000000000", hex(Command.AUTHO));
        assertEquals("010F", hex(Command.GET_NAME));
        assertEquals("0113", hex(Command.GET_SN));
        assertEquals("0130", hex(Command.GET_VERSION));
        assertEquals("0110", hex(Command.GET_MAXNUM));
        assertEquals("0111", hex(Command.GET_VOLTAGE));
        assertEquals("0212", hex(Command.CON_DIS));
        assertEquals("013901", hex(Command.GET_RECORD));
        // words are little-endian: index 0x1234 → 34 12
        assertEquals("01053412", hex(new RequestBean(OPCode.GET, OBJCode.ADFI, DataFormatUtil.int2WordBytesAndLow(0x1234), 13, 0)));
        byte[] name = DataFormatUtil.stringToAssII("TH01");
        // The ASCII bytes 54 48 30 31 of TH01 follow SET and the name object.
        assertEquals("020F54483031", hex(new RequestBean(OPCode.SET, OBJCode.NAME, name, 15, 0)));
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 15, 9, 8, 7);
        // Time is BCD, two digits per byte with the year as its last two digits, so 9:08:07 ends
        // in 090807.
        assertEquals("261215090807", DataFormatUtil.bytes2HexString(DataFormatUtil.date2BCDBytesFormatYear(c.getTime())));
    }

    @Test
    public void repliesDecodeToCallbackValues() {
        assertTrue(ResponseAnalysis.booleanAnalysis(reply(OPCode.GET, OBJCode.AUTHO), OPCode.GET, OBJCode.AUTHO));
        assertTrue(ResponseAnalysis.startMonitorAnalysis(reply(OPCode.SET, OBJCode.MONITOR, 0x01), OPCode.SET, OBJCode.MONITOR));
        // Only a data byte of 0x01 means the monitor started; 0xFF gives false.
        assertFalse(ResponseAnalysis.startMonitorAnalysis(reply(OPCode.SET, OBJCode.MONITOR, 0xFF), OPCode.SET, OBJCode.MONITOR));
        assertEquals(Boolean.TRUE, ResponseAnalysis.intToBooleanAnalysis(reply(OPCode.GET, OBJCode.MONITOR, 0x01), OPCode.GET, OBJCode.MONITOR));
        assertEquals(Boolean.FALSE, ResponseAnalysis.intToBooleanAnalysis(reply(OPCode.GET, OBJCode.MONITOR, 0x00), OPCode.GET, OBJCode.MONITOR));
        // Bytes 34 12 are read little-endian, giving 0x1234.
        assertEquals(Integer.valueOf(0x1234), ResponseAnalysis.intAnalysis(reply(OPCode.GET, OBJCode.AC, 0x34, 0x12), OPCode.GET, OBJCode.AC)[0]);
        // Reading stops at the zero byte, leaving TH0001.
        assertEquals("TH0001", ResponseAnalysis.stringASCIIAnalysis(reply(OPCode.GET, OBJCode.NAME, 'T', 'H', '0', '0', '0', '1', 0), OPCode.GET, OBJCode.NAME));
        // A serial of 0xFF bytes is reported as null.
        assertNull(ResponseAnalysis.stringASCIIAnalysis(reply(OPCode.GET, OBJCode.SN, 0xFF, 0xFF), OPCode.GET, OBJCode.SN));
        ResponseBean volt = reply(OPCode.GET, OBJCode.GETVOLTAGE);
        volt.setEvent(new byte[]{0, 0x72, 0x01});
        // The voltage comes from the event bytes, not the data: 72 01 read little-endian is 370,
        // and dividing by 100 gives 3.70.
        assertEquals(3.70, ResponseAnalysis.voltageAnalysis(volt, OPCode.GET, OBJCode.GETVOLTAGE), 1e-9);
        double[] currents = ResponseAnalysis.electricAnalysis(reply(OPCode.GET, OBJCode.AD, 0xE8, 0x03, 0xF4, 0x01), OPCode.GET, OBJCode.AD);
        // There are two words, E8 03 = 1000 and F4 01 = 500, each divided by 10.
        assertArrayEquals(new double[]{100.0, 50.0}, currents, 1e-9);
        // Time bytes are printed as their hex digits, 16 12 15.
        assertEquals("161215", ResponseAnalysis.timeAnalysis(reply(OPCode.GET, OBJCode.TIME, 0x16, 0x12, 0x15), OPCode.GET, OBJCode.TIME));
        THStatus[] status = ResponseAnalysis.statusAnalysis(new byte[]{0x05});
        // 0x05 has bits 0 and 2 set, so flags 0 and 2 are true.
        assertEquals("THStatus[true, false, true, false, false, false, false, false]", status[0].toString());
    }

    @Test
    public void replyOfAnotherRequestIsRefused() {
        // a reply is checked against the request it answers: op and object must both match
        assertFalse(ResponseAnalysis.booleanAnalysis(reply(OPCode.SET, OBJCode.AUTHO), OPCode.GET, OBJCode.AUTHO));
        // The reply is for NAME while AC was asked for, so no values come back.
        assertNull(ResponseAnalysis.intAnalysis(reply(OPCode.GET, OBJCode.NAME, 1, 0), OPCode.GET, OBJCode.AC));
        assertNull(ResponseAnalysis.voltageAnalysis(null, OPCode.GET, OBJCode.GETVOLTAGE));
        assertEquals(OPCode.SET, OPCode.valueOf((byte) 0x02));
        // 0x63 is not an object code, so the lookup gives null.
        assertNull(OBJCode.valueOf((byte) 0x63));
    }
}
