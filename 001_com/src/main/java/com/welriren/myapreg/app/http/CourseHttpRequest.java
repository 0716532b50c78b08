/*
 * Wraps two course GET queries on DataRequest, both paged with page and size keys and reporting to
 * the constructor's OKCallback. Neither call turns on the cache flag, unlike most of the other
 * request wrappers.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;

import java.util.HashMap;

/**
 * 课程接口
 */
public class CourseHttpRequest {

    private Context context;
    private OKCallback okCallback;

    public CourseHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     *  查询孕育课程
     */
    public void getPregnancyCourse(final String userID, final String page, final String pregnancyWeek,
                                   final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"查询孕育课程");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/course/querypregcourse", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                // The pregnancyWeek argument is sent under the shorter key pregWeek; the parameter
                // order is userID, page, pregnancyWeek, pageSize, so page and week are easy to
                // swap at call sites.
                put("pregWeek", pregnancyWeek);
                put("size", pageSize);
            }
        });
    }

    /**
     *  查询课程列表
     */
    public void getCourseList(final String courseName, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"查询课程列表");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/course/getcourselist", new HashMap<String, Object>() {
            {
                // No customer id is sent; the course list is filtered only by courseName and
                // paging.
                put("courseName", courseName);
                put("page", page);
                put("size", pageSize);
            }
        });
    }
}
