/*
 * Static helpers for device byte protocols and app input checks, with no shared state. They
 * convert between numbers, dates, strings and byte arrays: big-endian 16- and 32-bit packing,
 * two-digit BCD fields for dates and phone numbers, hex dumps, pair-wise byte swapping, and 16-bit
 * words scaled to readings. byte2int is the unsigned-byte base used by the word, dword and hex
 * readers, and int2WordBytesAndLow and the byteArray2* methods build on int2WordBytes,
 * changeHighAndLow and wordBytes2int. The rest are regex and parse validators plus Android checks
 * for running services, network availability and locale.
 */
package com.talvaria.cgmadi.bluetooth4.util;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据格式处理类.
 */

public class DataFormatUtil {
    /**
     * 判断某个service是否在  true 在运行  false 不在运行.
     *
     * @param mContext  上下文
     * @param className service类名
     * @return true 在运行  false 不在运行.
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices(100) returns at most 100 entries, so a matching service beyond that
        // cap is reported as not running.
        List<ActivityManager.RunningServiceInfo> serviceList =
                activityManager.getRunningServices(100);

        for (int i = 0; i < serviceList.size(); i++) {
            if ((serviceList.get(i).service.getClassName()).equals(className)) {
                // The first entry with a matching class name decides the result: a service that is
                // only bound, not started, yields false.
                isRunning = serviceList.get(i).started;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 日期格式转换成yyyy-MM-dd HH:mm:ss格式的字符串.
     *
     * @param date 欲转换的日期.
     * @return yyyy-MM-dd HH:mm:ss格式的字符串.
     */
    public static String date2String(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. Output uses the default time zone.
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateformat1.format(date);
    }

    public static String date2StringWithoutSecond(Date date) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateformat1.format(date);
    }

    /**
     * 日期格式转换成yyyy-MM-dd HH:mm:ss格式的字符串.
     *
     * @param date 欲转换的日期.
     * @return yyyy-MM-dd HH:mm:ss格式的字符串.
     */
    public static String date2String(Calendar date) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateformat1.format(date.getTime());
    }


    /**
     * 日期格式转换成format格式的字符串.
     *
     * @param date 欲转换的日期.
     * @return format格式的字符串.
     */
    public static String date2String(Date date, String format) {
        // The pattern comes from the caller, and an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat dateformat1 = new SimpleDateFormat(format);
        return dateformat1.format(date);
    }

    /**
     * 字符串格式转换成yyyy-MM-dd HH:mm:ss格式的日期.
     *
     * @param source yyyy-MM-dd HH:mm:ss格式的字符串.
     * @return yyyy-MM-dd HH:mm:ss格式的日期.
     */
    public static Date string2Date(String source) {
        // Null or empty input returns null before parsing. Whitespace-only text still reaches
        // parse, fails, and also returns null.
        if (source == null || "".equals(source)) {
            return null;
        }
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // parse reads a matching prefix and ignores trailing text, and the default lenient
            // mode rolls out-of-range fields over instead of failing.
            return dateformat1.parse(source);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * double类型的数转字符串,并设置位数.
     *
     * @param double转字符串数
     * @param n             小数位数.
     * @return 返回字符串
     */
    public static String double2String(double d, int n) {
        // The format pattern is built from n, so n = 2 gives "%.2f" and 3.14159 becomes "3.14".
        // The default locale may print a comma as the decimal separator.
        return String.format("%." + n + "f", d);
    }

    /**
     * float类型的数转字符串,并设置位数.
     *
     * @param float转字符串数
     * @param n           小数位数.
     * @return 返回字符串
     */
    public static String float2String(float d, int n) {
        // The float is widened to double before formatting, so at high n the digits of its binary
        // value can show, e.g. 0.1f.
        return String.format("%." + n + "f", d);
    }


    /**
     * byte类型的数转int类型.
     *
     * @param byte转int数
     * @return 返回int
     */
    public static int byte2int(byte b) {
        // Reads the byte as unsigned: -1 (0xFF) becomes 255 and -128 becomes 128. Non-negative
        // bytes are unchanged.
        return b >= 0 ? b : ((int) (256) + b);
    }

    /**
     * int类型的数转byte类型.
     *
     * @param int转byte数
     * @return 返回byte
     */
    public static byte int2byte(int i) {
        // Only the low 8 bits survive: 300 becomes 44 (0x2C).
        return (byte) (i % 256);
    }

    /**
     * 字转字节.
     *
     * @param 0-65535
     * @return byte[2]
     */
    public static byte[] int2WordBytes(int n) {
        // Assertions are off by default, so out-of-range values are not rejected. The mask keeps
        // the low 16 bits instead.
        assert (0 <= n) & (n <= 65535);
        n &= 0xffff;
        byte[] barray = new byte[2];

        // High byte comes first (big-endian): 0x1234 gives {0x12, 0x34}, and 70000 is masked to
        // 0x1170, giving {0x11, 0x70}.
        barray[0] = (byte) (n >> 8);
        barray[1] = (byte) n;
        return barray;
    }



    /**
     * 字转字节并High And Low.
     *
     * @param 0-65535
     * @return byte[2]
     */
    public static byte[] int2WordBytesAndLow(int n) {
        // Swapping the big-endian pair gives low byte first: 0x1234 becomes {0x34, 0x12}.
        return DataFormatUtil.changeHighAndLow(DataFormatUtil.int2WordBytes(n));
    }

    /**
     * 字节转字.
     *
     * @param byte[] (max 2 byte)
     * @return int
     */
    public static int wordBytes2int(byte[] data) {
        int ret = 0;
        // Reads at most the first two bytes as an unsigned big-endian value: {0x12, 0x34} gives
        // 4660, {0x7F} gives 127, and an empty array gives 0.
        int maxlen = data.length > 2 ? 2 : data.length;
        for (int i = 0; i < maxlen; i++) {
            ret += (int) (byte2int(data[i]) * Math.pow(256, maxlen - 1 - i));
        }

        return ret;
    }

    /**
     * 长浮转字节.
     *
     * @param 0-4294967295
     * @return byte[4]
     */
    public static byte[] long2DwordBytes(long value) {
        byte[] data = new byte[4];
        for (int i = 0; i < data.length; i++) {
            // Byte i from the end takes bits 8*i upward, so 0x01020304 gives {1, 2, 3, 4}. Bits
            // above 32 are dropped.
            data[data.length - 1 - i] = (byte) (value >> 8 * i);
        }
        return data;
    }

    /**
     * 字节转长浮.
     *
     * @param byte[] (max 4 byte )
     * @return long
     */
    public static long dwordBytes2Long(byte[] data) {
        long ret = 0;
        // Same big-endian unsigned read as wordBytes2int, over up to four bytes. {0xFF, 0xFF,
        // 0xFF, 0xFF} gives 4294967295, which fits in a long.
        int maxlen = data.length > 4 ? 4 : data.length;
        for (int i = 0; i < maxlen; i++) {
            ret += (long) (byte2int(data[i]) * Math.pow(256, maxlen - 1 - i));
        }
        return ret;
    }

    /**
     * 十数字转BCD字节.
     *
     * @param 00-99
     * @return byte
     */
    public static byte decade2BCDByte(int number) {
        byte retbyte = 0;
        // Only the last two decimal digits are encoded, tens in the high nibble: 47 gives 0x47 and
        // 123 gives 0x23.
        byte one = (byte) (number % 10);
        byte ten = (byte) ((number / 10) % 10);
        retbyte = (byte) (ten << 4 | one);
        return retbyte;
    }

    /**
     * 十数字转BCD字节.
     *
     * @param 00-99
     * @return byte
     */
    public static byte decade2BCDByte(String strNum) {
        // Non-numeric text such as "1a" makes Integer.valueOf throw NumberFormatException, which
        // is not caught here.
        int number = Integer.valueOf(strNum);
        return decade2BCDByte(number);
    }

    /**
     * 转换日期为BCD字节.
     *
     * @param date
     * @return byte(max 6byte)
     */
    public static byte[] date2BCDBytes(Date date) {
        byte[] retbytes = new byte[6];
        Calendar datetime = Calendar.getInstance();
        datetime.setTime(date);
        // The full year is passed in, but decade2BCDByte keeps only its last two digits, so this
        // byte holds the year modulo 100.
        retbytes[0] = decade2BCDByte(datetime.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so one is added: January becomes 0x01.
        retbytes[1] = decade2BCDByte(datetime.get(Calendar.MONTH) + 1);
        retbytes[2] = decade2BCDByte(datetime.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY gives 0–23, so afternoon hours are not folded onto a 12-hour clock.
        retbytes[3] = decade2BCDByte(datetime.get(Calendar.HOUR_OF_DAY));
        retbytes[4] = decade2BCDByte(datetime.get(Calendar.MINUTE));
        retbytes[5] = decade2BCDByte(datetime.get(Calendar.SECOND));
        return retbytes;
    }

    /**
     * 转换日期为BCD字节.格式化成12位
     *
     * @param date
     * @return byte(max 6byte)
     */
    public static byte[] date2BCDBytesFormatYear(Date date) {
        byte[] retbytes = new byte[6];
        Calendar datetime = Calendar.getInstance();
        datetime.setTime(date);
        // The explicit % 100 gives the same byte that decade2BCDByte would produce from the full
        // year.
        retbytes[0] = decade2BCDByte(datetime.get(Calendar.YEAR) % 100);
        retbytes[1] = decade2BCDByte(datetime.get(Calendar.MONTH) + 1);
        retbytes[2] = decade2BCDByte(datetime.get(Calendar.DAY_OF_MONTH));
        retbytes[3] = decade2BCDByte(datetime.get(Calendar.HOUR_OF_DAY));
        retbytes[4] = decade2BCDByte(datetime.get(Calendar.MINUTE));
        retbytes[5] = decade2BCDByte(datetime.get(Calendar.SECOND));
        return retbytes;
    }

    /**
     * bytes转换成byte[].
     *
     * @param list<byte[]>
     * @return byte[]
     */
    public static byte[] assemblyByteArrays(List<byte[]> arrays) {
        int size = 0;
        // A first pass sums the lengths so the result is allocated once. A null element throws
        // NullPointerException here.
        for (int i = 0; i < arrays.size(); i++) {
            size += arrays.get(i).length;
        }
        byte[] result = new byte[size];
        int startIndex = 0;
        for (int i = 0; i < arrays.size(); i++) {
            byte[] array = arrays.get(i);
            // Arrays are copied in list order, back to back. An empty list yields a zero-length
            // array.
            System.arraycopy(array, 0, result, startIndex, array.length);
            startIndex += array.length;
        }
        return result;
    }

    /**
     * 转换手机号码字符串12为到BCD字节数组总共6字节.
     *
     * @param strPhone 电话号码字符串
     * @return byte[6]
     */
    public static byte[] mobilePhone2BCDBytes(String strPhone) {
        String phoneStr = new String(strPhone);
        // Left-pads with '0' to 12 digits, so an 11-digit number gains one leading zero. Only the
        // first 12 characters are encoded, and a non-digit pair throws NumberFormatException.
        while (phoneStr.length() < 12)
            phoneStr = "0" + phoneStr;
        byte[] bytesPhone = new byte[6];

        for (int i = 0; i < bytesPhone.length; i++) {
            // Each pair of characters becomes one BCD byte: "012345678901" gives {0x01, 0x23,
            // 0x45, 0x67, 0x89, 0x01}.
            bytesPhone[i] = decade2BCDByte(phoneStr.substring(0 + 2 * i, 2 + 2 * i));
        }
        return bytesPhone;
    }

    /**
     * BCD字节数组转换到手机号码字符串,手机号码字符串12为.
     *
     * @param byte[6] 电话号码字节
     * @return 电话号码字符串
     */
    public static String BCDBytes2MobilePhone(byte[] bytesPhone) {
        StringBuilder phoneNo = new StringBuilder();
        for (int i = 0; i < bytesPhone.length; i++) {
            byte b = bytesPhone[i];
            // The high nibble is appended before the low nibble, each as a decimal number, so a
            // nibble above 9 such as 0xA appends "10".
            phoneNo.append(byte2int((byte) ((b >> 4) & 0x0f)));
            phoneNo.append(byte2int((byte) (b & 0x0f)));
        }
        String phone = phoneNo.toString();
        // Only one leading zero is removed, which undoes the single pad added to an 11-digit
        // number. Any further padding zeros stay.
        if (phone.startsWith("0"))
            phone = phone.substring(1);
        return phone;
    }

    /**
     * 转换生日字符串4为到BCD字节数组总共4字节.
     *
     * @param
     * @return byte[4]
     */
    public static byte[] bitthday2BCDBytes(String birthday) {
        byte[] bytesBirthday = new byte[4];

        for (int i = 0; i < bytesBirthday.length; i++) {
            // Encodes the first eight characters as four BCD pairs. A shorter string throws
            // StringIndexOutOfBoundsException.
            bytesBirthday[i] = decade2BCDByte(birthday.substring(0 + 2 * i, 2 + 2 * i));
        }
        return bytesBirthday;
    }

    /**
     * 从byte数组回去byte list集合.
     *
     * @param bytes这是字节数
     * @return 返回byte列表集
     */
    public static ArrayList<Byte> getByteListFromByteArray(byte[] bytes) {
        ArrayList<Byte> byteList = new ArrayList<Byte>(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byteList.add(bytes[i]);
        }
        return byteList;
    }

    /**
     * 从byte list集合回去byte数组.
     *
     * @param byteList字节列表集
     * @return 返回字节数组
     */
    public static byte[] getByteArrayFromByteList(List<Byte> byteList) {
        byte[] byteArray = new byte[byteList.size()];
        for (int i = 0; i < byteList.size(); i++) {
            // Each element is unboxed, so a null entry throws NullPointerException.
            byteArray[i] = byteList.get(i);
        }
        return byteArray;
    }

    /**
     * 数组转换为十六进制,每个字节两位.
     *
     * @param 字节数组
     * @return 返回十六进制字符串
     */
    public static String bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            // The & 0xFF stops sign extension, so -1 becomes "ff" rather than "ffffffff".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            // Each byte adds exactly two uppercase characters: {0x0A, 0xFF} gives "0AFF". An empty
            // array gives "".
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * 字节列表集转换成十六进制,每个字节两位.
     *
     * @param 字节列表集
     * @return 返回十六进制字符串
     */
    public static String bytes2HexString(List<Byte> b) {
        String ret = "";
        for (int i = 0; i < b.size(); i++) {
            // Unboxing a null list element throws NullPointerException.
            String hex = Integer.toHexString(b.get(i) & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * 字节转换成十六进制.
     *
     * @param byte
     * @return 返回十六进制字符串
     */
    public static String byte2HexString(byte b) {
        // Unlike the array and list versions, this result stays lowercase: 0xAB gives "ab".
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = '0' + hex;
        }
        return hex;
    }

    /**
     * 字节数组转整型(max = 4byte).
     *
     * @param byte数组
     * @return int
     */
    public static int bytesToUint(byte[] bytes) {
        int ret = 0;
        int maxlen = bytes.length > 4 ? 4 : bytes.length;
        for (int i = 0; i < maxlen; i++) {
            // The sum is done in double and cast to int. Narrowing saturates, so four bytes at or
            // above 0x80000000 come out as 2147483647.
            ret = (int) (ret + byte2int(bytes[i]) * Math.pow(256, maxlen - 1 - i));
        }
        return ret;
    }

    /***
     *
     * 取得长度为count的字节指定起点的字节数组.
     *
     * @param byte数组
     * @param int起点
     * @param int长度
     * @return 返回数组
     */
    public static byte[] getRange(byte[] src, int start, int count) {
        // Returns a copy: getRange({1,2,3,4}, 1, 2) gives {2, 3}. A range past the end throws
        // ArrayIndexOutOfBoundsException, and a negative count throws NegativeArraySizeException.
        byte[] ret = new byte[count];
        for (int i = 0; i < count; i++) {
            ret[i] = src[start + i];
        }
        return ret;
    }


    /***
     *
     * 取得指定起点的字节数组.
     *
     * @param src 字节数组
     * @param start 开始坐标
     *
     * @return 返回数组
     */
    public static byte[] getRange(byte[] src, int start) {
        // Copies from start to the end. start equal to the length gives an empty array.
        int count = src.length - start;
        return getRange(src, start, count);
    }

    /**
     * 获得定位信息拼接的字符串.
     */
    public static String getLocationString(Location location) {
        Date gpsTime = new Date(location.getTime());
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // The letter is appended after the signed value, so a southern latitude prints with both a
        // minus sign and "S", e.g. "-33.5S".
        String latitudeType = (latitude >= 0) ? "N" : "S";
        String longitudeType = (longitude >= 0) ? "E" : "W";
        float speed = location.getSpeed();
        // Altitude and bearing are truncated toward zero.
        int height = (int) location.getAltitude();
        int direction = (int) location.getBearing();

        StringBuilder sb = new StringBuilder();
        sb.append("Time:" + DataFormatUtil.date2String(gpsTime) + ",");
        sb.append("latitude:" + latitude + latitudeType + ",");
        sb.append("longitude:" + longitude + longitudeType + ",");
        // Speed is scaled by 100 and truncated: 1.234 becomes 123.
        sb.append("speed:" + (int) (speed * 100) + ",");
        sb.append("height:" + height + ",");
        sb.append("direction:" + direction);
        return sb.toString();
    }

    /**
     * 判断WIFi或者GPRS网络是否连接.
     *
     * @param 上下文
     * @return 返回布尔型
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            // No active network gives null and so false. isAvailable is tested, not isConnected,
            // so a network that is available but not yet connected counts as true.
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            if (info.isAvailable()) {
                return true;
            } else {
                System.out.println("**** newwork is off");
                return false;
            }
        }
    }

    /**
     * 判断邮箱是否合法.
     *
     * @param 要判断的email
     */
    public static boolean isEmail(String email) {
        // The local part must start with a letter or digit, and each run of '-', '.' or '_' must
        // be followed by word characters. After '@' at least one dot must appear. A null email
        // throws NullPointerException.
        String regex = "^[a-zA-Z0-9]+([-._]+\\w+)*@\\w+([-._]+\\w+)*\\.\\w+([-._]+\\w+)*$";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 判断手机号码是否合法.
     *
     * @param 要判断的手机号
     */
    public static boolean isMobilePhone(String phone) {
        // Exactly 11 digits beginning 130–139, 150–159, 147 or 180–189.
        String regex = "^(1(([35][0-9])|(47)|[8][0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 判断是否是数字或字母.
     *
     * @return
     */
    public static boolean isWordNumber(String str) {
        // The * quantifier lets the empty string match, so "" returns true.
        String regex = "^[0-9a-zA-Z]*$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断身份证号码是否合法.
     *
     * @param 要判断的身份证
     */
    public static boolean isIDCard(String idCard) {
        // The 15-character form is a digit 1–9, seven digits, a two-digit month 00–12, a two-digit
        // day, then three digits.
        String regex = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(idCard);
        boolean is15 = m.matches();
        if (!is15) {
            // The 18-character form is a nonzero digit, five digits, a four-digit year starting
            // 1–9, month, day, three digits, then a digit or uppercase X. A lowercase x fails
            // because no case-insensitive flag is set.
            regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
            p = Pattern.compile(regex);
            m = p.matcher(idCard);
            return m.matches();
        }
        return Boolean.TRUE;
    }

    /**
     * 判断语言是否是中文.
     *
     * @param 上下文
     */
    public static boolean isChinese(Context mContext) {
        // The locale's country is compared, not its language: zh_TW gives "TW" and returns false,
        // while an English locale with region CN returns true.
        String able = mContext.getResources().getConfiguration().locale.getCountry();
        return "CN".equals(able);
    }

    /**
     * 判断字符串的长度是否在规定的范围里面.
     *
     * @param 被判定的字符串
     * @param 最小长度
     * @param 最大长度
     */
    public static boolean isTrueLength(String str, int min, int max) {
        // Both bounds are inclusive. A null str throws NullPointerException.
        if (str.length() >= min && str.length() <= max) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * 判断对象是否为空.
     *
     * @param
     */
    @SuppressWarnings("unchecked")
    public static boolean isEmpty(Object obj) {
        // Overloads are chosen at compile time, so an empty String held in an Object variable
        // lands here and returns false.
        if (obj == null) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }

    }

    /**
     * 判断字符串是否为空.
     *
     * @param
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty because of trim.
        if (str == null || str.trim().length() == 0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }

    }

    /**
     * 判断集合是否为空.
     *
     * @param
     */
    @SuppressWarnings("unchecked")
    public static boolean isEmpty(Collection c) {
        if (c == null || c.size() == 0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }

    }

    /**
     * 是否是Integer类型.
     *
     * @param
     */
    public static boolean isInteger(String value) {
        try {
            // A leading sign is accepted, but spaces are not. Values beyond int range such as
            // "2147483648", and null, throw NumberFormatException and return false.
            Integer.valueOf(value);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * 是否是Float类型.
     *
     * @param str 数值
     * @return boolean
     */
    public static boolean isFloat(String value) {
        try {
            // Float.valueOf trims whitespace and accepts forms like "NaN", "Infinity" and "1f".
            // The NullPointerException from a null value is caught and gives false.
            Float.valueOf(value);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * 是否是Double类型.
     *
     * @param str 数值
     * @return boolean
     */
    public static boolean isDouble(String value) {
        try {
            Double.valueOf(value);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * 是否是Uniqueness重复类型.
     *
     * @param e
     * @return
     */
    public static boolean isSQLRepeatError(Exception e) {
        // A null message throws NullPointerException, which this method does not catch.
        if (e.getMessage().indexOf("are not unique") >= 0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }

    }

    /**
     * 四舍五入.
     *
     * @param val
     * @param precision
     */
    public static Double roundDouble(double val, int precision) {
        Double ret = null;
        try {
            double factor = Math.pow(10, precision);
            // Rounds half up with floor(x + 0.5): 1.25 at precision 1 gives floor(13.0) / 10 =
            // 1.3, while -1.25 gives floor(-12.0) / 10 = -1.2.
            ret = Math.floor(val * factor + 0.5) / factor;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 补足.
     *
     * @param
     */
    public static String complement(String src, char film, int filmlength) {
        StringBuilder sb = new StringBuilder();
        // Always prepends exactly filmlength copies and does not pad to a target width: ("101",
        // '0', 5) gives "00000101". Zero or a negative count leaves src as it is.
        for (int i = 0; i < filmlength; i++)
            sb.append(film);
        sb.append(src);
        return sb.toString();
    }

    // Hi lo 与lo hi 互换

    public static byte[] changeHighAndLow(byte[] changeByte) {
        // Null and empty input both return null, so callers must null-check the result.
        if (changeByte == null) {
            return null;
        }
        if (changeByte.length == 0) {
            return null;
        }
        int length = changeByte.length;
        // An odd length drops the last byte: {1, 2, 3} becomes {2, 1}.
        if (changeByte.length % 2 == 1) {
            length = length - 1;
        }
        byte[] afterChangeByte = new byte[length];
        for (int i = 0; i < length; i = i + 2) {
            // Swaps each pair: {0x34, 0x12, 0x78, 0x56} becomes {0x12, 0x34, 0x56, 0x78}.
            afterChangeByte[i] = changeByte[i + 1];
            afterChangeByte[i + 1] = changeByte[i];
        }

        return afterChangeByte;
    }

    //字节转其他类型

    public static Integer[] byteArray2Int(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        if (byteArray.length == 0) {
            return null;
        }
        // Each pair is read big-endian through wordBytes2int, and a trailing odd byte is ignored:
        // {0x00, 0x64} gives 100.
        int intArrayLength = byteArray.length / 2;
        Integer[] byte2IntArray = new Integer[intArrayLength];
        for (int i = 0; i < intArrayLength; i++) {
            byte[] temp = new byte[]{byteArray[i * 2], byteArray[i * 2 + 1]};
            byte2IntArray[i] = wordBytes2int(temp);
        }
        return byte2IntArray;
    }

    public static Double[] byteArray2Elec(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        if (byteArray.length == 0) {
            return null;
        }
        int intArrayLength = byteArray.length / 2;
        Double[] byte2IntArray = new Double[intArrayLength];
        for (int i = 0; i < intArrayLength; i++) {
            byte[] temp = new byte[]{byteArray[i * 2], byteArray[i * 2 + 1]};
            // The word is scaled by 0.1, so {0x01, 0x2C} (300) gives about 30.0. It is a double
            // product, so tiny binary rounding can show.
            byte2IntArray[i] = wordBytes2int(temp) * 0.1;
        }
        return byte2IntArray;
    }

    public static Double[] byteArray2Vcc(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        if (byteArray.length == 0) {
            return null;
        }
        int intArrayLength = byteArray.length / 2;
        Double[] byte2IntArray = new Double[intArrayLength];
        for (int i = 0; i < intArrayLength; i++) {
            byte[] temp = new byte[]{byteArray[i * 2], byteArray[i * 2 + 1]};
            // Scaled by 0.01, so {0x01, 0x2C} (300) gives about 3.0.
            byte2IntArray[i] = wordBytes2int(temp) * 0.01;
        }
        return byte2IntArray;
    }

    /***
     * 字符串转ASCII.
     *
     * @param name 字符串 编码 US-ASCII
     * @return 字节数组
     */

    public static byte[] stringToAssII(String name) {
        // The String overload of isEmpty applies, so blank text such as " " also returns null.
        if (isEmpty(name)) {
            return null;
        }
        List<Byte> namebyteList = new ArrayList<Byte>();
        for (char c : name.toCharArray()) {
            // The cast keeps the low 8 bits of each char, so ASCII is unchanged but a char such as
            // U+4E2D becomes 0x2D.
            byte ubyte = (byte) c;
            namebyteList.add(ubyte);
        }
        return getByteArrayFromByteList(namebyteList);
    }

    /**
     * 测试
     *
     * @param args
     */
    public static void main(String[] args) {
        // Prints the sample's character codes as uppercase hex, two digits per character.
        System.out.println(bytes2HexString(stringToAssII("YFHD3")));
    }

}
