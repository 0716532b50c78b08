/*
 * Sends the follow-doctor requests for MyDoctorActivity and turns their JSON replies into list and
 * row updates. Each request method builds a fresh HTTP request object with the shared OKCallback
 * and then shows the activity's progress dialog. The reply comes back through processingData,
 * keyed by a type string, which hides the dialog and hands the data to one of three parsers. Every
 * reply carries a "code" field where "0" means success; any other code shows the reply's "message"
 * as a toast. The add and cancel parsers edit the row at activity.getPosition(), so the position
 * held when the reply arrives decides which row changes.
 */
package com.welriren.myapreg.views.activity.mine.doctor.main.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.app.http.DoctorHttpRequest;
import com.welriren.myapreg.views.activity.mine.doctor.main.MyDoctorActivity;
import com.welriren.myapreg.views.adapter.mine.doctor.MyDoctorAdapter;
import com.welriren.myapreg.views.bean.mine.doctor.main.MyDoctorBean;
import com.welriren.mylib.net.OKCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDoctorPresenter {
    private MyDoctorActivity activity;
    private Context context;
    private OKCallback okCallback;
    private MyDoctorAdapter adapter;

    /**
     * Only this constructor sets the adapter, and the add and cancel parsers call the adapter to
     * refresh rows.
     */
    public MyDoctorPresenter(MyDoctorActivity activity, Context context, OKCallback okCallback, MyDoctorAdapter adapter) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
        this.adapter = adapter;
    }

    public MyDoctorPresenter(MyDoctorActivity activity, Context context, OKCallback okCallback) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 获取我关注的医生列表
     */
    public void getFocusDoctorList(String custId,String page,String pageSize) {
        // The request is started first and the progress dialog shown after; page and pageSize go
        // through unchanged as strings.
        new CustomerHttpRequest(context, okCallback).getFollowDoctorList(custId,page,pageSize);
        activity.progress.show();
    }
    /**
     * 关注医生
     */
    public void addFocusDoctor(String followDoctId,String custId) {
        new DoctorHttpRequest(context, okCallback).addFocusDoctor(followDoctId,custId);
        activity.progress.show();
    }
    /**
     * 取消关注医生
     */
    public void cancelFocusDoctor(String followId) {
        new DoctorHttpRequest(context, okCallback).cancelFocusDoctor(followId);
        activity.progress.show();
    }

    /**
     * The dialog is dismissed before the switch, so a type matching none of the cases still closes
     * it.
     */
    public void processingData(String type, Object data) {
        activity.progress.dismiss();
        switch (type) {
            case "我的关注医生":
                // Both refresh and load-more are ended as successful before parsing, whatever the
                // reply contains.
                activity.finishRefresh(true);
                activity.finishLoadMore(true);
                MyDoctorBean bean = parseData(data);
                if (bean != null){
                    // A nextPage of 0 marks the last page; any other value lets the activity load
                    // another page.
                    if (bean.getNextPage() == 0)
                        activity.setLastPage(true);
                    else
                        activity.setLastPage(false);
                    List<MyDoctorBean.ListBean> list = bean.getList();
                    if (list != null)
                        activity.initListView(list);
                    else
                        System.out.println("======================value为空");
                }
                break;
            case "添加我关注的医生":
                parseDataAdd(data);
                break;
            case "取消我关注的医生":
                parseDataDelete(data);
                break;
        }
    }

    /**
     * 解析医生列表数据
     */
    private MyDoctorBean parseData(Object data) {
        System.out.println("===============================" + data);
        Gson gson = new Gson();
        try {
            // The data is cast to a String and parsed as JSON; a JSONException is printed and null
            // is returned, so processingData skips the list update.
            JSONObject result = new JSONObject((String) data);
            String code = result.optString("code");
            if (code.equals("0")) {
                JSONObject value = result.optJSONObject("value");
                if (value != null) {
                    // Only the "value" object is mapped to MyDoctorBean; a success reply without
                    // "value" also returns null.
                    return gson.fromJson(value.toString(), MyDoctorBean.class);
                }
            } else {
                String message = result.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析关注医生数据
     */
    private void parseDataAdd(Object data) {
        System.out.println("===============================" + data);
        Gson gson = new Gson();
        try {
            JSONObject result = new JSONObject((String) data);
            String code = result.optString("code", "");
            if (code.equals("0")) {
                activity.showToastMsg("成功关注");
                JSONObject value = result.optJSONObject("value");
                if (value != null) {
                    // The reply's followState and followId are copied onto the existing row rather
                    // than replacing it, so the row's other fields are kept.
                    MyDoctorBean.ListBean bean = gson.fromJson(value.toString(), MyDoctorBean.ListBean.class);
                    List<MyDoctorBean.ListBean> list = activity.getList();
                    MyDoctorBean.ListBean bean1 = list.get(activity.getPosition());
                    if (bean != null){
                        bean1.setFollowState(bean.getFollowState());
                        bean1.setFollowId(bean.getFollowId());
                        list.set(activity.getPosition(), bean1);
                        adapter.updateListNoNotify(list);
                    }
                }
            } else {
                String message = result.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析取消关注数据
     */
    private void parseDataDelete(Object data) {
        System.out.println("===============================" + data);
        try {
            JSONObject result = new JSONObject((String) data);
            String code = result.optString("code", "");
            if (code.equals("0")) {
                activity.showToastMsg("成功取消关注");
                List<MyDoctorBean.ListBean> list = activity.getList();
                MyDoctorBean.ListBean bean = list.get(activity.getPosition());
                // The follow state is set to 0 locally without reading a value from the reply;
                // followId is left as it was.
                bean.setFollowState(0);
                list.set(activity.getPosition(), bean);
                adapter.updateListNoNotify(list);
            } else {
                String message = result.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
