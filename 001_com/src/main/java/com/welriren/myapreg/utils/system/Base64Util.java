/*
 * Converts between a string and its Base64 form using a chosen charset, with UTF-8 as the default.
 * An unsupported charset gives an empty string.
 */
package com.welriren.myapreg.utils.system;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * <p>Description:BASE64编解码</p>
 *
 */

public class Base64Util {

    private static String TAG="Base64Util";

    /**
     * base64编码
     *
     * @param text 文本
     * @param encoding 编码
     * @return 编码后的文本
     */
    public static String base64Encode(String text, String encoding) {
        String defaultEncoding = "UTF-8";
        // Both null and "" fall back to UTF-8.
        if (encoding == null || encoding.length() == 0) {
            encoding = defaultEncoding;
        }
        String strResult;
        try {
            // Base64.DEFAULT inserts line breaks in long output and ends it with a newline. A null
            // text throws here.
            strResult = Base64.encodeToString(text.getBytes(encoding), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            // An unknown charset name lands here rather than throwing to the caller.
            return "";
        }
        return strResult;
    }

    /**
     * base64解码
     *
     * @param text 文本
     * @param encoding 编码
     * @return 解码后的文本
     */
    public static String base64Decode(String text, String encoding) {
        String defaultFourmat = "UTF-8";
        if(TextUtils.isEmpty(encoding))
        {
            encoding = defaultFourmat;
        }
        String strResult;
        // Malformed Base64 throws IllegalArgumentException, which this method does not catch.
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        try {
            strResult = new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return "";
        }
        return strResult;
    }

}
