/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under the fixed AES_KEY and returns
 * the ciphertext as single-line Base64, or null when any step throws, including when the input is
 * null.
 */
package com.welriren.myapreg.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具类
 */
public class MntAes {

    public static final String AES_KEY = "AES_KEY_16_BYTES";

    /**
     * 对称加密
     * @param orginStr
     * @return
     */
    public static String Encrypt(String orginStr) {
        try {
            // 创建加密秘钥

            byte[] enCodeFormat = AES_KEY.getBytes("utf-8");
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            // 创建密码器
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // 初始化加密器
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // 加密
            byte[] result = cipher.doFinal(orginStr.getBytes("utf-8"));
            String base64 = Base64.encodeToString(result, Base64.DEFAULT);
            // Base64.DEFAULT breaks lines every 76 characters; the regex removes all whitespace,
            // and any asterisk as well. A 5-byte input pads to one 16-byte block, which gives 24
            // characters.
            return base64.replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            return null;
        }
    }

}
