/*
 * Produces the device-description headers. getHeaderParam fills a FacilityInfoParam from system
 * information, with a fresh timestamp and random salt. getFacilityInfo turns that object into
 * Base64-encoded JSON, and getFacilityInfoSign hashes salt, timestamp and a key-sorted query
 * string of the same fields with MD5Util. Both header values must come from the same param
 * instance, or the signature will not match the encoded info.
 */
package com.welriren.myapreg.app.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.leon.channel.helper.ChannelReaderUtil;
import com.welriren.myapreg.utils.system.Base64Util;
import com.welriren.myapreg.utils.system.MD5Util;
import com.welriren.myapreg.utils.system.SystemUtil;

import java.util.Map;
import java.util.TreeMap;

public class Header {


    /**
     * 移动设备系统类型
     */
    private static final String mobileSystemType = "2";
    /**
     * 移动设备唯一标识类型
     */
    private static final String mobileMarkType = "DeviceIdentification";
    /**
     * 当前App渠道
     */
    private static final String appChannel = "MNT";
    /**
     * 当前手机是否越狱
     */
    private static final String mobileIsPrison = "";

    public static String getAppChannel(Context paramContext) {
        // A null result means the package carries no channel, and the fixed "MNT" channel is used
        // instead.
        String channel = ChannelReaderUtil.getChannel(paramContext.getApplicationContext());

        if (channel == null) {
            channel = appChannel;
            Log.e("getAppChannel", "非vasDolly打包渠道");
        }
        Log.e("channel NAME", channel);


        return channel;
    }

    public static String getFacilityInfo(FacilityInfoParam facilityInfoParam){
        Gson gson  = new Gson();
        String json =  gson.toJson(facilityInfoParam);
        String base64Json =  Base64Util.base64Encode(json,"UTF-8");
        // Base64 encoders may wrap their output with newlines. These are removed because the
        // result is sent as a single header value, and OkHttp rejects header values containing
        // line breaks.
        if (base64Json.contains("\n"))
        {
            base64Json= base64Json.replaceAll("\\n","");
        }
        return base64Json;
    }

    public static String getFacilityInfoSign(FacilityInfoParam facilityInfoParam){
        StringBuffer sb=new StringBuffer();
        // The signed text is salt, then timestamp, then the sorted pairs with nothing between
        // them. For example, salt "ab" and timestamp "123" give "ab123appChannel=...&appId=...".
        sb.append(facilityInfoParam.getSalt()).append(facilityInfoParam.getTimestamp()).append(getSortJointString(facilityInfoParam));
        Log.e("login",sb.toString());
        String md5Value = MD5Util.md5Decode32(sb.toString());
        return md5Value;
    }

    /**
     * 获取请求头参数
     * @return param
     */
    public static FacilityInfoParam getHeaderParam(Context context){
        FacilityInfoParam facilityInfoParam = new FacilityInfoParam();
        facilityInfoParam.setAppId(SystemUtil.getPackageName(context));
        facilityInfoParam.setAppChannel(getAppChannel(context));
        facilityInfoParam.setAppVersion(SystemUtil.getVersionName(context));
        facilityInfoParam.setMobileProduce(SystemUtil.getDeviceBrand());
        facilityInfoParam.setMobileModelNumber(SystemUtil.getPhoneModel());
        facilityInfoParam.setMobileSystemType(mobileSystemType);
        facilityInfoParam.setMobileSystemVersion(SystemUtil.getSystemVersionCode());
        facilityInfoParam.setMobileMarkType(mobileMarkType);
        facilityInfoParam.setMobileMark(SystemUtil.getDeviceIdentification(context));
        facilityInfoParam.setMobileIsPrison(mobileIsPrison);
        facilityInfoParam.setTimestamp(SystemUtil.getCurrentTimestamp());
        facilityInfoParam.setSalt(MD5Util.createSecureRandomKey());
        return facilityInfoParam;
    }

    /**
     * The TreeMap orders keys by case-sensitive String order: appChannel, appId, appVersion,
     * mobileIsPrison, mobileMark, mobileMarkType, mobileModelNumber, mobileProduce,
     * mobileSystemType, mobileSystemVersion, salt, timestamp. Each value is stored with a leading
     * "=", so appending key then value yields "key=value", and a null field becomes "key=null".
     */
    private static String getSortJointString(FacilityInfoParam facilityInfoParam){
        StringBuilder result=new StringBuilder();
        Map<String,String> map = new TreeMap<>();
        map.put("appId","="+facilityInfoParam.getAppId());
        map.put("appChannel","="+facilityInfoParam.getAppChannel());
        map.put("appVersion","="+facilityInfoParam.getAppVersion());
        map.put("mobileProduce","="+facilityInfoParam.getMobileProduce());
        map.put("mobileModelNumber","="+facilityInfoParam.getMobileModelNumber());
        map.put("mobileSystemType","="+facilityInfoParam.getMobileSystemType());
        map.put("mobileSystemVersion","="+facilityInfoParam.getMobileSystemVersion());
        map.put("mobileMarkType","="+facilityInfoParam.getMobileMarkType());
        map.put("mobileMark","="+facilityInfoParam.getMobileMark());
        map.put("mobileIsPrison","="+facilityInfoParam.getMobileIsPrison());
        map.put("timestamp","="+facilityInfoParam.getTimestamp());
        map.put("salt","="+facilityInfoParam.getSalt());
        for (String key : map.keySet()) {
            result.append(key).append(map.get(key)).append("&");
        }
        String sort = result.toString();
        // Drops the trailing "&" left by the loop. The map always holds twelve entries, so the
        // string is never empty here.
        sort = sort.substring(0, sort.length() -1);
        return sort;
    }
}
