/*
 * Sends diary records and chart queries as POST form maps through DataRequest, with every call
 * setting the cache flag and reporting to the constructor's OKCallback. Blood glucose readings are
 * fetched by a start and end date range and saved as a batch, and water intake is added one record
 * at a time.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.views.bean.device.DataModelBean;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;

import java.util.HashMap;

public class DiaryHttpRequest {

    private Context context;
    private OKCallback okCallback;

    public DiaryHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     *  血糖图表查询
     */
    public void getBloodGlucoseChartData(final String userID, final String startDate, final String endDate){
        DataRequest mDataRequest = new DataRequest(context,"根据客户id和测量时段查询血糖图表数据");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // startDate and endDate are posted as given; their order and format are not checked here.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/diary/bloodsugardynamic/find/bydate", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("startDate", startDate);
                put("endDate", endDate);
            }
        });
    }

    /**
     * 保存血糖测量记录
     */
    public void saveBloodGlucoseData(final DataModelBean dataModel){
        DataRequest mDataRequest = new DataRequest(context,"保存血糖测量记录(批量)");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/diary/bloodsugardynamic/recordbatch", new HashMap<String, String>() {
            {
                // The whole DataModelBean is turned into one JSON string by a new Gson and posted
                // as the single form field dataModel, so the endpoint receives JSON inside a form
                // value rather than as a JSON body.
                put("dataModel", new Gson().toJson(dataModel));
            }
        });
    }

    /**
     * 添加饮水记录接口
     */
    public void addWaterRecord(final String userID, final String waterCapacity,
                               final String waterTimeInterval){
        DataRequest mDataRequest = new DataRequest(context,"添加饮水记录接口");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/diary/water/record", new HashMap<String, String>() {
            {
                put("custId", userID);
                // Capacity and time interval are passed as strings, so an amount of 250 goes as
                // "250" with no unit added.
                put("waterCapacity", waterCapacity);
                put("waterTimeInterval", waterTimeInterval);
            }
        });
    }
}
