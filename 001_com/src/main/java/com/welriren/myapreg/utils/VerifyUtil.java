/*
 * Checks user-entered strings against fixed formats and numeric ranges. Format checks compile a
 * regex on each call and use matches(), so the whole string must fit the pattern. The health-value
 * checks first reject null and lengths outside 1 to 9. They then require isInteger or isDecimal,
 * parse the value and compare it against bounds, which are inclusive except in the comparison
 * glucose check. hasChinese alone uses find(), so one matching character anywhere is enough.
 */
package com.welriren.myapreg.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class VerifyUtil {

    /**
     * 校验手机号
     */
    public static boolean isPhone( String str) {
        // With matches() the whole input must be exactly eleven ASCII digits, so a ten-digit
        // string fails.
        Pattern p = Pattern.compile("^\\d{11}");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 验证码校验（纯数字）
     */
    public static boolean isVerificationCode(String str) {
        Pattern p = Pattern.compile("^[0-9]*$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 校验密码（规则大小写字母、数字6-20）
     */
    public static boolean isPassword(String str) {
        Pattern p = Pattern.compile("^[A-Za-z0-9]{6,20}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断字符串是否是合法的小数
     * 正数
     */
    public static boolean isDecimal( String value ) {
        // Accepts a number without a leading zero or a single digit, then an optional dot, then
        // exactly one digit: "12.5" and "25" pass, while "0.55" fails.
        Pattern pattern = Pattern.compile("(^(([1-9][0-9]+)|[0-9])\\.?[0-9]$)");
        return pattern.matcher(value).matches();
    }

    /**
     * 判断字符串是否是合法的数字
     * 正数
     */
    public static boolean isInteger(String value) {
        // Either a digit string with no leading zero or at most one digit, so "0" and "120" pass
        // while "012" fails.
        Pattern pattern = Pattern.compile("(^[1-9]\\d*$)|[0-9]?");
        return pattern.matcher(value).matches();
    }

    /**
     * 判断是否在正确的血糖值范围
     */
    public static boolean isRightBloodGlucose(String value) {
        // The nine-character cap keeps every accepted digit string within int range for the parse
        // calls in these checks.
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isDecimal(value) && !isInteger(value)) return false;
        double result = Float.parseFloat(value);
        // Bounds are inclusive: "0.1" and "25.0" pass, while "0" and "25.5" fail.
        if (result < 0.1 || result > 25) return false;
        return true;
    }

    /**
     * 判断是否收缩血压
     */
    public static boolean isRightSystolicPressure(String value) {
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isInteger(value)) return false;
        int result = Integer.parseInt(value);
        // Only whole numbers reach this point, so "15" and "300" pass and "14" fails.
        if (result < 15 || result > 300) return false;
        return true;
    }

    /**
     * 判断是否舒张血压
     */
    public static boolean isRightDiastolicPressure(String value) {
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isInteger(value)) return false;
        int result = Integer.parseInt(value);
        if (result < 1 || result > 300) return false;
        return true;
    }
    /**
     * 判断是否脉率
     */
    public static boolean isRightHeartRate(String value) {
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isInteger(value)) return false;
        int result = Integer.parseInt(value);
        if (result < 50 || result > 200) return false;
        return true;
    }
    /**
     * 判断是否在正确的体重范围
     */
    public static boolean isRightWeight(String value) {
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isDecimal(value) && !isInteger(value)) return false;
        double result = Float.parseFloat(value);
        if (result < 0.1 || result > 150) return false;
        return true;
    }
    /**
     * 判断是否在正确的身高范围
     */
    public static boolean isRightHeight(String value) {
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isInteger(value) && !isDecimal(value)) return false;
        Float result = Float.parseFloat(value);
        if (result < 10 || result > 230) return false;
        return true;
    }
    /**
     * 判断是否在正确的纠错血糖值范围
     */
    public static boolean isRightCompareBloodGlucose(String value) {
        if (value == null || value.length() <= 0 || value.length() >= 10) return false;
        if (!isDecimal(value) && !isInteger(value)) return false;
        float result = Float.parseFloat(value);
        // Bounds are exclusive here, so "3" and "20" fail while "3.1" passes.
        if (result <= 3 || result >= 20) return false;
        return true;
    }

    /**
     * 判断名字是否在长度要求之内
     */
    public static boolean isRightName(String value) {
        // Length counts UTF-16 units; any 1 to 20 characters pass with no format check.
        if (value == null || value.length() <= 0 || value.length() > 20) return false;
        return true;
    }

    /**
     * 判断字符中是否有汉字
     */
    public static boolean hasChinese ( String str ) {
        // The range U+4E00 to U+9FA5 covers the common CJK unified ideographs, and find() succeeds
        // on the first one it meets.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        return m.find();
    }


}
