/*
 * Sends two course requests through CourseHttpRequest and shows the activity's progress dialog.
 * When the shared OKCallback hands a result back by request name, the matching processing method
 * dismisses the dialog and updates the activity. A "查询孕育课程" result fills the week header from the
 * first course it holds. It then asks the activity for page 1 of the course list, so one refresh
 * drives both requests in order. A "查询课程列表" result sets the last-page flag and passes the rows to
 * the activity's list. Both parsers accept only a JSON envelope whose code is "0" with an object
 * under "value". Any other code shows its message as a toast.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.main.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CourseHttpRequest;
import com.welriren.myapreg.views.activity.home.school.gestate.main.CurriculumGestateActivity;
import com.welriren.myapreg.views.bean.home.school.gestate.main.MoreCurriculumGestateBean;
import com.welriren.myapreg.views.bean.home.school.gestate.main.SeekCurriculumGestateBean;
import com.welriren.mylib.net.OKCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CurriculumGestatePresenter {
    /**
     * Receives every UI update, including the progress dialog that each request shows and each
     * processing method dismisses.
     */
    private CurriculumGestateActivity activity;
    private Context context;
    /**
     * Handed to each new CourseHttpRequest, so responses arrive through this callback and not as
     * return values here.
     */
    private OKCallback okCallback;

    public CurriculumGestatePresenter(CurriculumGestateActivity activity, Context context, OKCallback okCallback) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * Builds a fresh request object on each call and passes three fixed arguments after the user
     * id. The dialog is shown only after the request is issued.
     */
    public void getPregnancyCourse (String userID)
    {
        CourseHttpRequest courseHttpRequest = new CourseHttpRequest(context, okCallback);
        courseHttpRequest.getPregnancyCourse(userID, "1", "", "1");
        activity.progress.show();
    }

    /**
     * The first argument is always empty. Only the page and the week vary between calls.
     */
    public void getCourseList (String page, String pregnancyWeek)
    {
        CourseHttpRequest courseHttpRequest = new CourseHttpRequest(context, okCallback);
        courseHttpRequest.getCourseList( "", page, pregnancyWeek);
        activity.progress.show();
    }

    /**
     * The name picks the handler. Any name other than the two cases only dismisses the dialog.
     * Both refresh and load-more are finished as successful, because the same result closes
     * whichever gesture started the request.
     */
    public void processingData(String name, Object value)
    {
        activity.progress.dismiss();

        switch (name)
        {
            case "查询孕育课程" :
                activity.finishRefresh(true);
                activity.finishLoadMore(true);

                // Null when the code is not "0", "value" is missing or the JSON is malformed.
                // initWeekData then does nothing, but the list request below still goes out.
                MoreCurriculumGestateBean moreCurriculumGestateBean = parseData(value);

                initWeekData(moreCurriculumGestateBean);

                // Chains the list request for page 1 after the week header is set, so a single
                // pregnancy-course response also reloads the list.
                activity.getCourseList("1", false);
                break;
            case "查询课程列表" :
                activity.finishRefresh(true);
                activity.finishLoadMore(true);

                // A null bean skips every update below, so the last-page flag keeps its previous
                // value.
                SeekCurriculumGestateBean seekCurriculumGestateBean = parseListData(value);
                if (seekCurriculumGestateBean != null)
                {
                    // The server reports no further page with nextPage 0. For example, nextPage 3
                    // leaves load-more enabled.
                    if (seekCurriculumGestateBean.getNextPage() == 0)
                    {
                        activity.setLastPage(true);
                    }
                    else
                    {
                        activity.setLastPage(false);
                    }

                    List<SeekCurriculumGestateBean.ListBean> list = seekCurriculumGestateBean.getList();

                    // initListView is called whether or not a load-more is running, and the
                    // activity decides between append and replace. A null list only logs.
                    if (activity.isLoad())
                    {
                        if (list != null)
                        {
                            activity.initListView(list);
                        }
                        else
                        {
                            System.out.println("======================value为空");
                        }
                    }
                    else
                    {
                        if (list != null)
                        {
                            activity.initListView(list);
                        }
                        else
                        {
                            System.out.println("======================value为空");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only course-list failures finish refresh and load-more as failed. A failed pregnancy-course
     * request just dismisses the dialog.
     */
    public void processingError(String name)
    {
        activity.progress.dismiss();

        if ("查询课程列表".equals(name))
        {
            activity.finishRefresh(false);
            activity.finishLoadMore(false);
        }
    }

    public void processingNoData(String name)
    {
        activity.progress.dismiss();

        if ("查询课程列表".equals(name))
        {
            activity.finishRefresh(false);
            activity.finishLoadMore(false);
        }
    }

    /**
     * The value is cast to String. Only a JSONException is caught and turned into a null result.
     */
    private MoreCurriculumGestateBean parseData(Object value)
    {
        System.out.println("==============================="+value);
        Gson gson = new Gson();

        try {
            JSONObject jsonObject = new JSONObject((String) value);
            // optString yields an empty string when "code" is absent, so a missing code takes the
            // message branch.
            String str =jsonObject.optString("code");

            if (str.equals("0")){
                JSONObject valueObject = jsonObject.optJSONObject("value");
                // Code "0" with no object under "value" still gives null, not an empty bean.
                if (valueObject == null){
                    return null;
                }
                MoreCurriculumGestateBean moreCurriculumGestateBean= gson.fromJson(valueObject.toString(),MoreCurriculumGestateBean.class);
                return moreCurriculumGestateBean;
            }else {
                String messages =jsonObject.optString("message");
                activity.showToastMsg(messages);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same envelope rules as parseData but maps "value" to the list bean.
     */
    private SeekCurriculumGestateBean parseListData(Object value)
    {
        System.out.println("==============================="+value);
        Gson gson = new Gson();

        try {
            JSONObject jsonObject = new JSONObject((String) value);
            String str =jsonObject.optString("code");

            if (str.equals("0")){
                JSONObject valueObject = jsonObject.optJSONObject("value");
                if (valueObject == null){
                    return null;
                }
                SeekCurriculumGestateBean seekCurriculumGestateBean = gson.fromJson(valueObject.toString(),SeekCurriculumGestateBean.class);
                return seekCurriculumGestateBean;
            }else {
                String messages =jsonObject.optString("message");
                activity.showToastMsg(messages);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first course of the returned page feeds the header views.
     */
    private void initWeekData(MoreCurriculumGestateBean moreCurriculumGestateBean)
    {
        if (moreCurriculumGestateBean != null)
        {
            if (moreCurriculumGestateBean.getPregWeek() != null)
            {
                // For example, pregWeek "12" becomes the label "孕12周知识".
                activity.setWeekView("孕"+moreCurriculumGestateBean.getPregWeek()+"周知识");
            }
            if (moreCurriculumGestateBean.getPregWeek() != null)
            {
                activity.setPregnancyWeek(moreCurriculumGestateBean.getPregWeek());
            }

            // A missing pageCourse is treated like an empty list and hides the week section.
            List<MoreCurriculumGestateBean.PageCourseBean.ListBean> list = moreCurriculumGestateBean.getPageCourse() != null ? moreCurriculumGestateBean.getPageCourse().getList() : null;

            if (list != null && list.size() > 0)
            {
                activity.isShowWeek(true);

                activity.setImgResourceView(list.get(0).getResCover());

                if (list.get(0).getIsStudy() != null)
                {
                    // Any isStudy other than "0" sets the first flag. A null isStudy clears both
                    // flags.
                    activity.setTagView(!list.get(0).getIsStudy().equals("0"), true);
                }
                else
                {
                    activity.setTagView(false, false);
                }

                if (list.get(0).getResTitle() != null)
                {
                    activity.setTitleView(list.get(0).getResTitle());
                }

                if (list.get(0).getResSummary() != null)
                {
                    activity.setTvContentView(list.get(0).getResSummary());
                }

                if (list.get(0).getResId() != null)
                {
                    activity.setResId(list.get(0).getResId());
                }

                // resType 2, 3 and 4 map to the flag pairs (true,false), (false,false) and
                // (true,true). Any other value leaves the shade view as it was and only logs.
                switch (list.get(0).getResType()) {
                    case 2:
                        activity.setAvShadeView(true, false);
                        break;
                    case 3:
                        activity.setAvShadeView(false, false);
                        break;
                    case 4:
                        activity.setAvShadeView(true, true);
                        break;
                    default:
                        System.out.println("返回值错误");
                        break;
                }
            }
            else
            {
                activity.isShowWeek(false);
                System.out.println("======================value为空");
            }
        }
    }
}
