/*
 * Converts between hex text, byte arrays and numbers for Bluetooth payloads. It also decodes a
 * 16-bit little-endian value split into a 4-bit exponent and a 12-bit mantissa.
 */
package com.welriren.myapreg.utils.bluetooth;

/**
 * bluetooth data parser
 */

public class DataParserUtil {

    public static byte[] getHexByte(String mdlString) {

        if (mdlString == null || mdlString.equals("")) {
            return null;
        }
        mdlString = mdlString.toUpperCase();
        // Characters are read in pairs, so with an odd length the last one is dropped; "1a"
        // becomes the byte 0x1A.
        int iLen = mdlString.length() / 2;
        byte[] retVal = new byte[iLen];
        char[] cdlArr = mdlString.toCharArray();
        for (int iCount = 0; iCount < iLen ; iCount++) {
            retVal[iCount] = (byte) (charToByte(cdlArr[(iCount * 2)]) << 4 | charToByte(cdlArr[(iCount * 2 + 1)]));
        }
        return retVal;

    }

 
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    public static String getHexString(byte[] src) {
        if (src.length <= 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : src) {
            // Masking maps negative bytes to 128 through 255, and single-digit values get a
            // leading zero, so 0x0F prints as "0f".
            int v = b & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static String hexStringToByte( String hex ) {
        long val = Long.parseLong(hex, 16);

        // For example, "0A" gives "1010".
        return Long.toBinaryString(val);
    }

    public static long getLong( String hex ) {
        return Long.parseLong(hex, 16);
    }

    public static float getSFloat( byte[] sfloatBuf ) {
        if (sfloatBuf.length < 2)
            return 0.0f;
        // The bytes {0x72, 0xF0} combine to 0xF072. The mantissa 0x072 is 114 and the exponent 0xF
        // becomes -1, giving 11.4.
        long temp = getUnsignedNumber(sfloatBuf);
        // 低12位为尾数，高4位为指数
        int mantissa = (int) (temp & 0x0FFF);
        int exponent = (int) (temp >> 12);
        // 特殊值（NaN、无穷等）返回0
        if (mantissa >= 0x07FE && mantissa <= 0x0802)
            return 0.0f;
        if (mantissa >= 0x0800)
            mantissa = -(0x1000 - mantissa);
        if (exponent >= 0x08)
            exponent = -(0x10 - exponent);
        return (float) mantissa * (float) Math.pow(10, exponent);
    }

    private static long getUnsignedNumber( byte[] buf ) {
        long value = 0l;
        for (int i = 0; i < buf.length; i++) {
            int shift = i * 8;
            value += (buf[i] << shift & (0xFF << shift));
        }
        return value;
    }



}
