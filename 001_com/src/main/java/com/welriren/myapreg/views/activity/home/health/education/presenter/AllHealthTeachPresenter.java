/*
 * Requests a page of date-grouped courses through CustomerHttpRequest and shows the activity's
 * progress dialog while it runs. processingData takes the response tag and raw value, dismisses
 * that dialog, and for the course-page tag parses the JSON envelope into an AllHealthTeachBean. It
 * then sets the activity's last-page flag and flattens the per-date course groups into one row per
 * course for initListView. The activity's progress, refresh and list methods are the shared state
 * that these steps drive.
 */
package com.welriren.myapreg.views.activity.home.health.education.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.views.activity.home.health.education.AllHealthTeachActivity;
import com.welriren.myapreg.views.bean.home.health.education.AllHealthTeachBean;
import com.welriren.myapreg.views.bean.home.health.education.AllHeathTeachTidyBean;
import com.welriren.mylib.net.OKCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllHealthTeachPresenter {

    private Context context;
    private AllHealthTeachActivity activity;
    private OKCallback okCallback;

    public AllHealthTeachPresenter(AllHealthTeachActivity activity, Context context,OKCallback okCallback) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }


    //    按日期分页显示所有课程
    public void getAllCoursesPage(String custId,String page,String size) {
        CustomerHttpRequest httpRequest = new CustomerHttpRequest(context,okCallback);
        httpRequest.getAllCoursesPage(custId,page,size);
        activity.progress.show();
    }


    /**
     * The progress dialog is dismissed for every tag, but only the course-page tag is processed;
     * any other tag is ignored.
     */
    public void processingData(String tag, Object value) {
        activity.progress.dismiss();
        if ("按日期分页显示所有课程".equals(tag)) {
            processingGetData(value);
        }
    }


    private void processingGetData(Object value) {
        AllHealthTeachBean api;
        // Both refresh and load-more indicators are finished before parsing, so they stop even
        // when parseData returns null.
        activity.finishRefresh(true);
        activity.finishLoadMore(true);
        api = parseData(value);
        if (api != null){
            if (api.isLast()){
                activity.setLastPage(true);
            }else {
                activity.setLastPage(false);
            }
            List<AllHealthTeachBean.ContentBean> content = api.getContent();
            // When content is null the list is not reinitialised, so the rows already shown stay
            // on screen.
            if (content != null){
                activity.initListView(tidyAllListData(content));
            }else {
                System.out.println("======================value为空");
            }
        }
    }

    /**
     * Returns a bean only when the envelope's code is "0" and it has a "value" object. A non-zero
     * or missing code shows the server message as a toast and returns null, and malformed JSON
     * prints a stack trace and returns null. The value must be a String, because the cast is not
     * guarded.
     */
    private AllHealthTeachBean parseData(Object value) {
        System.out.println("==============================="+value);
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject((String) value);
            // optString gives an empty string when "code" is missing, so a response without a code
            // takes the failure branch.
            if (jsonObject.optString("code").equals("0")) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("value");
                if (jsonObject1 == null){
                    return null;
                }
                AllHealthTeachBean bean = gson.fromJson(jsonObject1.toString(),AllHealthTeachBean.class);
                return bean;
            }else {
                String message = jsonObject.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Flattens groups into rows. For example, a date D1 with 2 courses and a date D2 with 1 course
     * yield 3 rows: D1 and D2 set as the date only on the first row of each group, and readDate
     * set on all three. Groups with null or empty course lists add no rows.
     */
    private List<AllHeathTeachTidyBean> tidyAllListData(List<AllHealthTeachBean.ContentBean> content) {
        List<AllHeathTeachTidyBean> beans = new ArrayList<>();
        if (content == null){
            return null;
        }
        for (int i = 0;i < content.size();i++){
            if (content.get(i).getCourses() == null || content.get(i).getCourses().size() <= 0){
                continue;
            }
            for (int j = 0;j < content.get(i).getCourses().size();j++){
                AllHeathTeachTidyBean bean = new AllHeathTeachTidyBean();
                // Only the first course of a date carries the date, so that date appears once for
                // the whole group.
                if (j == 0){
                    bean.setDate(content.get(i).getDate());
                }
                bean.setTaskUrl(content.get(i).getCourses().get(j).getTaskUrl());
                bean.setTaskImg(content.get(i).getCourses().get(j).getTaskImg());
                bean.setTaskState(content.get(i).getCourses().get(j).getTaskState());
                bean.setTaskName(content.get(i).getCourses().get(j).getTaskName());
                bean.setTaskDesc(content.get(i).getCourses().get(j).getTaskDesc());
                bean.setResType(content.get(i).getCourses().get(j).getResType());
                bean.setReadDate(content.get(i).getDate());
                beans.add(bean);
            }
        }
        return beans;
    }
}
