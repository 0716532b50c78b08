package com.welriren.myapreg.utils.system;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Description:MD5摘要及随机串生成
 *
 */
public class MD5Util {

    private final static String algorithm = "SHA1PRNG";

    /**
     * 生成随机数串,随机数以16进制的字符串形式返回
     * @return 随机数串
     */
    public static String createSecureRandomKey() {
        try {
            // 20 random bytes give a 40-character uppercase hex string.
            byte[] randomBytes = new byte[20];
            SecureRandom sr = SecureRandom.getInstance(algorithm);
            sr.nextBytes(randomBytes);
            return toHex(randomBytes);
        } catch (Exception e) {
            Log.e("Base64Util", e.getMessage());
            e.printStackTrace();
            // Returns null when the SHA1PRNG algorithm is unavailable.
            return null;
        }
    }

    private static final String HEX = "0123456789ABCDEF";
    /**
     * 字节数组以16进制的字符串形式返回
     * @param array 字节数组
     * @return 格式化后的字符串
     */
    private static String toHex(byte[] array) {
        if (array == null)
            return "";
        StringBuffer sb = new StringBuffer(array.length * 2);
        for (byte b : array)
            appendHex(sb, b);
        return sb.toString();
    }

    /**
     * 追加字节到SB
     * @param sb 字符串
     * @param b 字节
     */
    private static void appendHex(StringBuffer sb, byte b) {
        // The high nibble is written first, so byte 0x3A appends "3A"; the masks keep negative
        // bytes in range, so 0xF0 gives "F0".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * MD5 32位 摘要
     * @param srcStr 源字符串
     * @return 摘要字符串
     */
    public static String md5Decode32(String srcStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on it.
            md5.update(srcStr.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        BigInteger bi = new BigInteger(1, md5.digest());

        // The hex is lowercase and is left-padded with zeros to 32 characters.
        return String.format("%032x", bi);
    }

    /**
     * MD5 16位 摘要 (32位结果的中间部分)
     * @param srcStr 源字符串
     * @return 摘要字符串
     */
    public static String md5Decode16(String srcStr) {
        String between = md5Decode32(srcStr);
        if (between == null) {
            return null;
        }
        // Keeps characters 8 through 23, the middle 16 of the 32-character hex digest.
        return between.substring(8, 24);
    }

}
