/*
 * Decodes one Bluetooth Glucose Measurement record from a Contour meter into a DeviceContourBean.
 * The record holds a flags byte, a sequence number, a timestamp, an optional time offset, and an
 * optional concentration with its type and sample location byte. The fixed part is read first,
 * then the optional fields in flag order, and index tracks the read position. The concentration is
 * converted to mmol/L and rounded to one decimal place. uint16 and sfloat are the two helpers that
 * turn raw bytes into numbers.
 */
package com.welriren.myapreg.views.activity.mine.device.main.contour;

import com.welriren.myapreg.views.bean.device.DeviceContourBean;

import java.util.Calendar;
import java.util.Locale;

/**
 * 解析 Contour 血糖仪的血糖测量数据（蓝牙标准 Glucose Measurement 特征 0x2A18）：
 * flags、序号、测量时间、时间偏移、浓度（SFLOAT）与类型/采样部位、传感器状态。
 * 浓度统一换算为 mmol/L。
 */
public class ContourDeviceParser {

    /** 数据不完整时返回 null */
    public static DeviceContourBean getContourDeviceBean(byte[] data) {
        // Ten bytes hold the flags, the sequence number and the full timestamp, so anything
        // shorter cannot be decoded.
        if (data == null || data.length < 10) {
            return null;
        }
        DeviceContourBean bean = new DeviceContourBean();
        int flags = data[0] & 0xFF;
        bean.setOffset((flags & 0x01) != 0);
        bean.setExist((flags & 0x02) != 0);
        bean.setMolOfUnit((flags & 0x04) != 0);
        bean.setStatus((flags & 0x08) != 0);
        bean.setContext((flags & 0x10) != 0);
        bean.setSubscript(uint16(data, 1));

        Calendar time = Calendar.getInstance();
        // Clears the fields left over from Calendar.getInstance, such as milliseconds, so the
        // result depends only on the record.
        time.clear();
        // The year is little-endian in bytes 3 and 4, and the month byte is 1-based while
        // Calendar's months start at 0, hence the minus one.
        time.set(uint16(data, 3), (data[5] & 0xFF) - 1, data[6] & 0xFF, data[7] & 0xFF, data[8] & 0xFF, data[9] & 0xFF);
        int index = 10;
        if (bean.isOffset()) {
            if (data.length < index + 2) {
                return null;
            }
            // The cast reads the offset as signed minutes; for example bytes 0xC4 0xFF give -60
            // and move the time back one hour.
            time.add(Calendar.MINUTE, (short) uint16(data, index));
            index += 2;
        }
        bean.setDate(String.format(Locale.CHINA, "%tY-%<tm-%<td %<tH:%<tM:%<tS", time));

        if (bean.isExist()) {
            // Needs two SFLOAT bytes plus the type and location byte.
            if (data.length < index + 3) {
                return null;
            }
            float value = sfloat(uint16(data, index));
            // mol/L -> mmol/L；kg/L -> mg/dL -> mmol/L
            float mmol = bean.isMolOfUnit() ? value * 1000f : value * 100000f / 18f;
            bean.setBloodGlucoseLevel(Math.round(mmol * 10f) / 10f);
            bean.setUnit("mmol/L");
            // The combined type and sample location byte is stored as it arrives, signed and not
            // split.
            bean.setType(data[index + 2]);
        }
        return bean;
    }

    /**
     * Little-endian: bytes 0x34 and 0x12 give 0x1234.
     */
    private static int uint16(byte[] data, int i) {
        return (data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8);
    }

    /** IEEE-11073 16 位 SFLOAT：高 4 位为有符号指数，低 12 位为有符号尾数 */
    private static float sfloat(int raw) {
        if (raw >= 0x07FE && raw <= 0x0802) {
            return 0f; // NaN、NRes、±INF：无有效值
        }
        // For example raw 0xB05A gives mantissa 0x05A = 90 and exponent 0xB = 11, which becomes -5
        // after the sign adjustment below, so the value is 90 × 10^-5.
        int mantissa = raw & 0x0FFF;
        int exponent = raw >> 12;
        if (mantissa >= 0x0800) {
            mantissa -= 0x1000;
        }
        if (exponent >= 0x08) {
            exponent -= 0x10;
        }
        return (float) (mantissa * Math.pow(10, exponent));
    }
}
