/*
 * Requests a page of courses matching a keyword and shows the activity's progress dialog, then
 * handles the response when it is handed to processingData with a title. processingData closes the
 * dialog, ends refresh and load-more, and parses the JSON string into a SeekCurriculumGestateBean.
 * From that bean it sets the last-page flag from nextPage and passes the list to the activity. A
 * code other than "0" shows the server message as a toast instead.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.seek.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CourseHttpRequest;
import com.welriren.myapreg.views.activity.home.school.gestate.seek.SeekCurriculumGestateActivity;
import com.welriren.myapreg.views.bean.home.school.gestate.main.SeekCurriculumGestateBean;
import com.welriren.mylib.net.OKCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeekCurriculumGestatepresenter {
    private SeekCurriculumGestateActivity activity;
    private Context context;
    private OKCallback okCallback;

    /**
     * Keeps the activity whose progress, refresh and list methods are driven, plus the context and
     * callback given to each CourseHttpRequest.
     */
    public SeekCurriculumGestatepresenter(SeekCurriculumGestateActivity activity, Context context, OKCallback okCallback) {
        this.activity=activity;
        this.context=context;
        this.okCallback=okCallback;
    }

    /**
     * 查询课程列表
     */
    public void getCourseList(String keyword,String pageNo,String pageSize) {
        // The result arrives later through okCallback, not as a return value.
        new CourseHttpRequest(context, okCallback).getCourseList(keyword,pageNo,pageSize);
        activity.progress.show();
    }


    public void processingData(String title,Object object){
        // Dismissed before the title check, so the dialog also closes for titles this method
        // otherwise ignores.
        activity.progress.dismiss();
        if("查询课程列表".equals(title)){
            // Both refresh and load-more are ended whichever gesture started the request, even if
            // parsing then yields null.
            activity.finishRefresh(true);
            activity.finishLoadMore(true);
            SeekCurriculumGestateBean SearchCurriculumGestateBean=parseData(object);
            if(SearchCurriculumGestateBean!=null){

                // For example, nextPage 0 sets the last page to true, and nextPage 3 sets it to
                // false.
                if(SearchCurriculumGestateBean.getNextPage()==0){
                    activity.setLastPage(true);
                }else {
                    activity.setLastPage(false);
                }

                List<SeekCurriculumGestateBean.ListBean> list= SearchCurriculumGestateBean.getList();

                // A null list leaves the current list view unchanged.
                if(list!= null) {
                    activity.initListView(list);
                } else {
                    System.out.println("======================value为空");
                }
            }
        }
    }

    /**
     * 解析课程列表数据
     */
    private SeekCurriculumGestateBean parseData(Object object){
        // Stays null on malformed JSON or a non-"0" code.
        SeekCurriculumGestateBean SeekCurriculumGestateBean =null;
        System.out.println("==============================="+object);
        Gson gson=new Gson();
        try {
            // The object is cast to String; any other type throws ClassCastException, which is not
            // caught here.
            JSONObject jsonObject=new JSONObject((String) object);
            String code=jsonObject.optString("code");
            if(code.equals("0")){//查询成功
                // Set as soon as the code is "0", even when "value" is then missing.
                activity.isSearchAfter(true);
                JSONObject jsonObjectdata=jsonObject.optJSONObject("value");
                if(jsonObjectdata==null){//如果值为空
                    return null;
                }
                String gsonString=jsonObjectdata.toString();
                SeekCurriculumGestateBean=gson.fromJson(gsonString, SeekCurriculumGestateBean.class);
            }else {
                // optString yields an empty string when "message" is absent.
                String message =jsonObject.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return SeekCurriculumGestateBean;
    }
}
