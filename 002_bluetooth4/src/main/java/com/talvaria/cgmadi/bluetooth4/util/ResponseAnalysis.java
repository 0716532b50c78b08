/*
 * Decodes device responses into typed values after checking that their op and object codes equal
 * the expected ones. A failed check returns false or null. Most methods run that check through
 * booleanAnalysis, and startMonitorAnalysis repeats the same test inline; timeAnalysis and the
 * byte-array overloads skip it. Payloads are decoded with DataFormatUtil as little-endian 16-bit
 * words, hex strings, ASCII text or per-bit flags. A payload made only of 0xFF bytes, or of no
 * bytes, is treated as empty.
 */
package com.talvaria.cgmadi.bluetooth4.util;

import com.talvaria.cgmadi.bluetooth4.bean.ResponseBean;
import com.talvaria.cgmadi.bluetooth4.bean.THStatus;
import com.talvaria.cgmadi.bluetooth4.enums.OBJCode;
import com.talvaria.cgmadi.bluetooth4.enums.OPCode;

import java.util.ArrayList;
import java.util.List;

/*
 * 机器返回数据解析.
 */

public class ResponseAnalysis {

    /**
     * boolean解析.
     *
     * @param response
     * @param
     * @return
     */
    public static boolean booleanAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        // Enum constants are compared by identity. A null response gives false.
        if (response != null && opCode == response.getOpCode() && objCode == response.getObjCode()) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * 开始监测解析,数据为FF时返回false.
     *
     * @param response 返回
     * @param opCode   操作码
     * @param objCode  对象码
     * @return 是否成功
     */
    public static boolean startMonitorAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (response != null && opCode == response.getOpCode() && objCode == response.getObjCode()) {
            // Only a payload of exactly one 0xFF byte gives "FF" and fails. An empty payload gives
            // "" and {0xFF, 0xFF} gives "FFFF", and both succeed.
            String data = DataFormatUtil.bytes2HexString(response.getData());
            if ("FF".equals(data)) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * int解析.
     *
     * @param response 返回
     * @param opCode   操作码
     * @param objCode  对象码
     * @return int解析
     */
    public static Integer[] intAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (booleanAnalysis(response, opCode, objCode)) {
            byte[] array = response.getData();
            // Swapping each pair and then reading big-endian decodes little-endian words: {0x64,
            // 0x00} becomes {0x00, 0x64}, which is 100. Empty data returns null.
            byte[] temp = DataFormatUtil.changeHighAndLow(array);
            Integer[] intArray = DataFormatUtil.byteArray2Int(temp);
            return intArray;
        } else {
            return null;
        }
    }

    /**
     * 电压体系解析.
     *
     * @param response 返回
     * @param opCode   操作码
     * @param objCode  对象码
     * @return 返回电压解析
     */
    public static double[] electricAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (booleanAnalysis(response, opCode, objCode)) {
            byte[] array = response.getData();
            double[] rtn = new double[array.length / 2];
            byte[] temp = null;
            // Walks down from the last index in steps of two, with array[i] as the high byte, so
            // words are little-endian: {0x2C, 0x01} gives 300 and rtn[0] is about 30.0. The length
            // must be even, because an odd length reaches i = 0 and array[i - 1] throws.
            for (int i = array.length - 1; i >= 0; i -= 2) {
                temp = new byte[]{array[i], array[i - 1]};
                rtn[(i - 1) / 2] = DataFormatUtil.wordBytes2int(temp) * 0.1;
            }
            return rtn;
        } else {
            return null;
        }
    }

    /**
     * 字符串解析.
     *
     * @param response 返回
     * @param opCode   操作码
     * @param objCode  对象码
     * @return 字符串码
     */
    public static String stringASCIIAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (booleanAnalysis(response, opCode, objCode)) {
            try {
                byte[] array = response.getData();
                // A zero-length or all-0xFF payload counts as empty here and returns null.
                if (isEmpty(array)) {
                    return null;
                }
                // Non-ASCII bytes decode to the replacement character. trim strips leading and
                // trailing characters at or below space, including NUL padding.
                String str = new String(response.getData(), "US-ASCII").trim();
                return str;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * 字符串转换函数.
     *
     * @param bytes 字节数组
     * @return 返回解析后的字符串
     */
    public static String stringASCIIAnalysis(byte[] bytes) {
        try {
            if (isEmpty(bytes)) {
                return null;
            }
            String str = new String(bytes, "US-ASCII").trim();
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 状态字节的解析,每个字节按位拆成8个状态.
     */
    public static THStatus[] statusAnalysis(byte[] bytes) {
        try {
            if (!isEmpty(bytes)) {
                List<THStatus> rtn = new ArrayList<THStatus>();
                String temp = null;
                for (byte b : bytes) {
                    // Each byte becomes unsigned binary without leading zeros, e.g. 0x05 gives
                    // "101", which is then padded to "00000101".
                    temp = Integer.toBinaryString(DataFormatUtil.byte2int(b));
                    if (temp.length() < 8) //补足8位
                    {
                        temp = DataFormatUtil.complement(temp, '0', 8 - temp.length());
                    }
                    // Arguments run from the lowest bit (charAt(7)) to the highest, so 0x05 gives
                    // true, false, true, then five false.
                    rtn.add(new THStatus(temp.charAt(7) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(6) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(5) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(4) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(3) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(2) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(1) == '0' ? Boolean.FALSE : Boolean.TRUE,
                            temp.charAt(0) == '0' ? Boolean.FALSE : Boolean.TRUE
                    ));
                }
                // An all-0xFF input never reaches this line: it counts as empty and returns null
                // rather than eight true flags per byte.
                return rtn.toArray(new THStatus[0]);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 状态的解析,返回十六进制字符串.
     *
     * @param response 返回
     * @param opCode   操作码
     * @param objCode  对象码
     * @return 状态解析
     */
    public static String statusAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (booleanAnalysis(response, opCode, objCode)) {
            try {
                byte[] array = response.getData();
                if (isEmpty(array)) {
                    return null;
                }
                String rtn = DataFormatUtil.bytes2HexString(array);
                return rtn;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 是否为空(全部字节为0xFF).
     *
     * @param bytes 字节
     * @return 返回空
     */
    protected static boolean isEmpty(byte[] bytes) {
        // A zero-length array also returns true, because the loop never runs.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != (byte) 0xFF) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * 电压分析.
     *
     * @param response
     * @param opCode
     * @param objCode
     * @return 返回电压
     */
    public static Double voltageAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (booleanAnalysis(response, opCode, objCode)) {
            try {
                // The reading comes from the event bytes, not the data. Exactly three are needed,
                // and event[0] is unused.
                byte[] event = response.getEvent();
                if (event.length != 3) {
                    return null;
                }
                // event[2] is the high byte, so {x, 0x2C, 0x01} gives 300, scaled to about 3.00. A
                // null event throws NullPointerException inside the try and returns null.
                byte[] eccByte = new byte[]{event[2], event[1]};
                Double[] ecc = DataFormatUtil.byteArray2Vcc(eccByte);
                if (ecc == null || ecc.length != 1) {
                    return null;
                }
                return ecc[0];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static String timeAnalysis(ResponseBean response, OPCode opCode, OBJCode objCode) {
        // There is no code or null check: a null response throws, and otherwise the raw data is
        // returned as hex.
        byte[] time = response.getData();
        return DataFormatUtil.bytes2HexString(time);
    }

    /**
     *0或1.
     *
     * @param response
     * @param opCode
     * @param objCode
     * @return 0或1
     */
    public static Boolean intToBooleanAnalysis(
            ResponseBean response, OPCode opCode, OBJCode objCode) {
        if (booleanAnalysis(response, opCode, objCode)) {
            try {
                byte[] array = response.getData();
                if (isEmpty(array)) {
                    return null;
                }
                // Only a first byte of 0x01 means true. Any other value, such as 0x02, gives
                // false.
                if (array.length > 0 && array[0] == 0x01) {
                    return true;
                } else {
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
