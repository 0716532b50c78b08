/*
 * Helpers for query values, percentage display and URL decoding; each returns a fallback instead
 * of throwing.
 */
package com.welriren.myapreg.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 取url（或 a=1&b=2 形式的串）中参数name的值，没有时返回空串
     */
    public static String getValueByName(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Everything after the first '?' is treated as the query, a trailing #fragment included.
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(name)) {
                // Returns the first match, still percent-encoded. "k=" gives "", and a pair with
                // no '=' is skipped.
                return pair.substring(i + 1);
            }
        }
        return "";
    }

    /**
     * 小数转百分比，如 "0.856" → "85.6%"；不是数字时原样返回
     */
    public static String doubleToPercent(String value) {
        try {
            double d = Double.parseDouble(value) * 100;
            // Rounds to one decimal: "0.8567" becomes 85.67, then 856.7, rounds to 857 and gives
            // "85.7%". "0.5" gives "50.0", whose ".0" is cut to "50%".
            String s = String.valueOf(Math.round(d * 10) / 10.0);
            return (s.endsWith(".0") ? s.substring(0, s.length() - 2) : s) + "%";
        } catch (Exception e) {
            // Null input also ends up here, because Double.parseDouble throws on null, so null is
            // returned.
            return value;
        }
    }

    public static String toURLDecoded(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Malformed escapes, such as a lone "%", return the input unchanged.
            return text;
        }
    }
}
