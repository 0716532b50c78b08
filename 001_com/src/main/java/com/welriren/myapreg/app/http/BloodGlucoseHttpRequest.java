/*
 * Wraps two blood glucose GET queries around DataRequest, each sending a customer id plus a date
 * string and reporting to the single OKCallback given at construction. Each call builds a fresh
 * DataRequest, so calls are independent and several may be in flight to the same callback at once.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;

import java.util.HashMap;

/**
 * 血糖监测
 */
public class BloodGlucoseHttpRequest {

    private Context context;
    private OKCallback okCallback;

    public BloodGlucoseHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     *  获取血糖监测存在有效数据的日期集合
     */
    public void getBloodGlucoseHaveDataDay(final String userID, final String dateYM){
        DataRequest mDataRequest = new DataRequest(context,"获取血糖监测存在有效数据的日期集合");
        mDataRequest.setOKListener(okCallback);
        // Only the date-list query turns on DataRequest's cache flag; the statistics query below
        // leaves it unset.
        mDataRequest.setCache(true);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/dynamic/blood/sugar/date/list", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("dateYM", dateYM);
            }
        });
    }

    /**
     *  获取血糖监测统计数据
     */
    public void getBloodGlucoseStatistics(final String userID, final String dateYMD){
        DataRequest mDataRequest = new DataRequest(context,"获取血糖监测统计数据");
        mDataRequest.setOKListener(okCallback);
        // Unlike the date-list query, no cache flag is set, and the date goes under key dateYMD
        // rather than dateYM, so callers must not mix the two values up.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/get/dynamic/blood/sugar/statistics/table", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("dateYMD", dateYMD);
            }
        });
    }
}
