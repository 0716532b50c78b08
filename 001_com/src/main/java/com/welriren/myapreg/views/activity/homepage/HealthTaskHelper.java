/*
 * Routes a health task to the screen that performs it, chosen first by the task's type and then,
 * for two of those types, by its record type. launchTask is the only public entry point: it starts
 * a native activity for three named types, opens a WebView page for two code types, and hands the
 * other two codes to launchRecordTask and launchActionTask. Those helpers read the record type to
 * pick a page and its arguments, using getDietTimeInterval and getGlucoseType to turn a record
 * type into the code the page expects. launchActionTask also writes a time-interval code onto the
 * shared application instance before opening its page.
 */
package com.welriren.myapreg.views.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.diet.ActionTaskActivity;
import com.welriren.myapreg.views.activity.diet.DietTaskActivity;
import com.welriren.myapreg.views.activity.diet.SugarTaskActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.mylib.cache.CacheManager;

import java.io.Serializable;

/**
 * Holds no state; every method is static and builds its Intent or page arguments afresh from the
 * passed bean on each call.
 */
public class HealthTaskHelper {

    /**
     * Same as the four-argument form with share set to false.
     */
    public static void launchTask(Context context, HealthTaskBean data, String taskTime) {
        launchTask(context, data, taskTime, false);
    }

    /**
     * 执行任务的入口
     */
    public static void launchTask(Context context, HealthTaskBean data, String taskTime, boolean share) {
        // Nothing is launched when the bean is missing or the task time is empty; a type that
        // matches no branch below also falls through and opens nothing.
        if (data == null || TextUtils.isEmpty(taskTime)) return;
        String type = data.getTaskType();
        if (TextUtils.equals(type, "RecordDiet")) {
            Intent intent = new Intent(context, DietTaskActivity.class);
            // The task list travels as a Serializable extra under the key "data"; the cast throws
            // ClassCastException if getTasks returns a non-Serializable type. Unlike the next two
            // branches, no task time is passed here.
            intent.putExtra("data", (Serializable) data.getTasks());
            context.startActivity(intent);
        } else if (TextUtils.equals(type, "ActionDiet")) {
            Intent intent = new Intent(context, ActionTaskActivity.class);
            intent.putExtra("data", (Serializable) data.getTasks());
            intent.putExtra("taskTime", taskTime);
            context.startActivity(intent);
        } else if (TextUtils.equals(type, "RecordSugar")) {
            Intent intent = new Intent(context, SugarTaskActivity.class);
            intent.putExtra("data", (Serializable) data.getTasks());
            intent.putExtra("taskTime", taskTime);
            context.startActivity(intent);

        } else if (TextUtils.equals(type, "1")) {
            // 跳科普
            WebViewActivity.actionStart(context, "科普详情", "https://h5.example/wiki/article", CacheManager.getCustId(), data.getTaskUri(),
                    data.getTaskIds(), taskTime, GreenDaoManager.findMemberId());

        } else if (TextUtils.equals(type, "5")) {
            // 跳膳食
            WebViewActivity.actionStart(context, "膳食调查", "https://h5.example/dietary", data.getTaskUri(), null, null, null, null);
        } else if (TextUtils.equals(type, "2")) {
            // 跳瞬记录
            launchRecordTask(context, data, taskTime);

        } else if (TextUtils.equals("3", type)) {
            // The share flag is forwarded only on this path; every other branch ignores it.
            launchActionTask(context, data, taskTime, share);
        }
    }

    /**
     * Several record types share one WebView page, and a record type with no case opens nothing.
     */
    private static void launchRecordTask(Context context, HealthTaskBean data, String taskTime) {
        String taskRecordType = data.getTaskRecordType();
        // 理论上都是用WebView打开的
        switch (taskRecordType) {
            case "1":
            case "2":
            case "3":
            case "27":
            case "28":
            case "29":
                // Diet pages get the customer id, the task time and then the meal code from
                // getDietTimeInterval, with the member id last; for example, record type "27"
                // sends "2".
                WebViewActivity.actionStart(context, "饮食记录", "https://h5.example/nfood/add", CacheManager.getCustId(), taskTime,
                        getDietTimeInterval(taskRecordType), null, null, null, GreenDaoManager.findMemberId());
                break;
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
                // Glucose record types "5" to "12" send getGlucoseType's result, which shifts them
                // down by four, so "5" sends "1" and "12" sends "8".
                WebViewActivity.actionStart(context, "血糖记录", "https://h5.example/sugar", GreenDaoManager.findMemberId(), taskTime,
                        getGlucoseType(taskRecordType), null, null);
                break;
            case "14":
                // The remaining pages get an empty title and only the member id and task time,
                // with the other arguments left null.
                WebViewActivity.actionStart(context, "", "https://h5.example/press", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "15":
                WebViewActivity.actionStart(context, "", "https://h5.example/weight", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "30":
                WebViewActivity.actionStart(context, "", "https://h5.example/ketone", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "73":
                WebViewActivity.actionStart(context, "", "https://h5.example/temp", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "71":
            case "72":
            case "74":
                WebViewActivity.actionStart(context, "", "https://h5.example/grow", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "75":
                WebViewActivity.actionStart(context, "", "https://h5.example/task/feed", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "76":
                WebViewActivity.actionStart(context, "", "https://h5.example/task/sleep", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "77":
                WebViewActivity.actionStart(context, "", "https://h5.example/task/medicine", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
            case "78":
                WebViewActivity.actionStart(context, "", "https://h5.example/stink", GreenDaoManager.findMemberId(), taskTime
                        , null, null, null);
                break;
        }
    }

    /**
     * Record type "26" opens a form page and returns. For any other record type, a time-interval
     * code is stored on the application, and then either an introduction page or the publish
     * screen opens.
     */
    private static void launchActionTask(Context context, HealthTaskBean data, String taskTime, boolean share) {
        String taskRecordType = data.getTaskRecordType();
        String taskDesc = data.getTaskDesc();
        BaseApplication app = BaseApplication.getInstance();
        if (TextUtils.equals(taskRecordType, "26")) {
            WebViewActivity.actionStart(context, "量表", "https://h5.example/service/formdetail", GreenDaoManager.findMemberId(),
                    data.getServiceId(), data.getTaskUri(), data.getTaskIds(), "",
                    data.getTaskState() + "", taskTime);
            // Returning here skips the switch below, so form tasks leave the application's time
            // interval unchanged.
            return;
        }
        // Uses the same record-type-to-code mapping as getDietTimeInterval but stores the code
        // instead of returning it; for unlisted record types the stored value stays as it was.
        switch (taskRecordType) {
            case "1":
                app.setTimeInterval("1");
                break;
            case "2":
                app.setTimeInterval("3");
                break;
            case "3":
                app.setTimeInterval("5");
                break;
            case "27":
                app.setTimeInterval("2");
                break;
            case "28":
                app.setTimeInterval("4");
                break;
            case "29":
                app.setTimeInterval("6");
                break;
            default:
                break;
        }
        // The introduction page opens only when both the description and the task URI are present;
        // sharing is sent as "1" when requested and as null otherwise.
        if (!TextUtils.isEmpty(taskDesc) && !TextUtils.isEmpty(data.getTaskUri())) {
            WebViewActivity.actionStart(context, "行动介绍", "https://h5.example/action", data.getTaskUri(), data.getTaskIds(), data.getCommunitiesJSONString(), data.getTaskRecordType(), "2", taskTime,
                    share ? "1" : null);

        }
        // 行动
        else {
            data.getCommunityIds();
            // An empty record type reaches the publish screen as "0".
            String type = TextUtils.isEmpty(data.getTaskRecordType()) ? "0" : data.getTaskRecordType();
            String id = data.getTaskIds();
            PublishActivity.launch(context, data.getCommunities(), type, id, taskTime, share);
        }
    }

    /**
     * Maps the six diet record types to a meal code, for example "2" gives "3" and "28" gives "4";
     * any other record type yields the empty string.
     */
    private static String getDietTimeInterval(String recordType) {
        String timeInterval = "";
        switch (recordType) {
            case "1":
                timeInterval = "1";
                break;
            case "2":
                timeInterval = "3";
                break;
            case "3":
                timeInterval = "5";
                break;
            case "27":
                timeInterval = "2";
                break;
            case "28":
                timeInterval = "4";
                break;
            case "29":
                timeInterval = "6";
                break;
        }
        return timeInterval;
    }

    /**
     * Parses the record type and subtracts four, so "9" gives "5"; a value of four or less, or
     * text that does not parse and leaves 0, yields the empty string.
     */
    private static String getGlucoseType(String recordType) {
        int glucoseType = 0;
        try {
            glucoseType = Integer.parseInt(recordType);
        } catch (Exception e) {
        }
        if (glucoseType > 4) {
            return "" + (glucoseType - 4);
        }
        return "";
    }


}
