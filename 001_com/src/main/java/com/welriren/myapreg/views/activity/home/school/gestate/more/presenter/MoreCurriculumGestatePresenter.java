/*
 * Drives the pregnancy-course list screen. getPregnancyCourse starts a course request whose
 * response is delivered through the OKCallback given at construction, and processingData turns
 * that response into calls on the activity. The activity's progress dialog is shown when a request
 * starts and dismissed on any processed response, and the activity's refresh and load-more states
 * are closed at the same point. parseData unwraps the code/value envelope, and parseTag builds the
 * week labels.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.more.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CourseHttpRequest;
import com.welriren.myapreg.views.activity.home.school.gestate.more.MoreCurriculumGestateActivity;
import com.welriren.myapreg.views.bean.home.school.gestate.main.MoreCurriculumGestateBean;
import com.welriren.mylib.net.OKCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreCurriculumGestatePresenter {
    private MoreCurriculumGestateActivity activity;
    private Context context;
    private OKCallback okCallback;

    /**
     * The activity supplies the progress dialog and the list and paging setters used below. The
     * callback is handed to every request so that responses reach whoever implements it.
     */
    public MoreCurriculumGestatePresenter(MoreCurriculumGestateActivity activity , Context context, OKCallback okCallback){
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 查询孕育知识
     */
    public void getPregnancyCourse(String week,String classId, String page, String pageSize){
        // The request is started before the dialog is shown, and the dismiss happens only in
        // processingData, so the dialog stays up until a response is processed.
        new CourseHttpRequest(context, okCallback).getPregnancyCourse(week,classId, page, pageSize);
        activity.progress.show();
    }

    /**
     * The progress dialog is dismissed for every tag, but only the course-query tag updates the
     * list; any other tag is ignored.
     */
    public void processingData(String str, Object data) {
        activity.progress.dismiss();
        switch (str){
            case "查询孕育课程":
                activity.finishRefresh(true);
                activity.finishLoadMore(true);
                MoreCurriculumGestateBean bean = parseData(data);
                if (bean != null && bean.getPageCourse() != null) {
                    // A nextPage of 0 marks the last page; any other value lets load-more fetch
                    // again.
                    if (bean.getPageCourse().getNextPage() == 0) {
                        activity.setLastPage(true);
                    } else {
                        activity.setLastPage(false);
                    }
                    List<MoreCurriculumGestateBean.PageCourseBean.ListBean> list = bean.getPageCourse().getList();
                    if (activity.isLoad()) {
                        if (list != null) {
                            activity.initListView(list);
                        } else {
                            System.out.println("======================value为空");
                        }
                    } else {
                        if (list != null) {
                            activity.initListView(list);
                        } else {
                            System.out.println("======================value为空");
                        }
                    }

                }

                break;
        }
    }


    private MoreCurriculumGestateBean parseData(Object object) {
        MoreCurriculumGestateBean moreCurriculumGestateBean = null;
        System.out.println("==============================="+object);
        Gson gson = new Gson();

        try {
            // The response is expected as a JSON string. A code of "0" means success, and the
            // payload sits under "value". Otherwise the server's "message" is toasted and null is
            // returned, as it also is on a JSONException.
            JSONObject jsonObject = new JSONObject((String) object);
            String code = jsonObject.optString("code");
            if (code.equals("0")) {
                moreCurriculumGestateBean = gson.fromJson(jsonObject.optJSONObject("value").toString(), MoreCurriculumGestateBean.class);
            } else {
                String msg = jsonObject.optString("message");
                activity.showToastMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return moreCurriculumGestateBean;
    }


    public List<String> parseTag() {
        List<String> listTag = new ArrayList<>();
        // The loop runs i = 1..40, so the list holds 40 labels in order, from week 1 to week 40.
        for(int i = 1;i < 41; i++){
            listTag.add("孕"+i+"周");
        }
        return listTag;
    }

}
