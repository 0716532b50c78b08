/*
 * Receives JPush callbacks. Connection, registration, alias, arrival and custom-message callbacks
 * only call super and log. onNotifyMessageOpened routes the user to a screen chosen by the
 * notification's extras. The extras are a JSON object with a "type" string and a "params" field
 * that holds a second JSON document as a string. Any JSONException, including a missing "params",
 * is printed and the tap opens nothing.
 */
package com.welriren.myapreg.receiver.jPush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.mine.consultation.detail.CServiceDetailActivity;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushPreg";

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.e(TAG, "onConnected");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e(TAG, "onRegister" + s);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        //接收通知消息
        Log.e(TAG, notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e(TAG, notificationMessage.notificationExtras);
        //点击通知跳转
        try {
            // Both objects are parsed before "type" is checked. A missing "params" gives "" from
            // optString, and new JSONObject("") throws, so no branch runs.
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
            String params = jsonObject.optString("params");
            JSONObject paramsObject = new JSONObject(params);

            // optString returns "" rather than null for a missing key, so an absent or unknown
            // type simply matches no branch.
            String type = jsonObject.optString("type");
            if (type != null && type.equals("exhort")) {
                // 孕期叮嘱，取得医生id跳转叮嘱记录
                String doctorId = paramsObject.optString("doctorId");
                ToldMsgRecordActivity.launchWithNewTask(context, doctorId);

            } else if (type != null && type.equals("board")) {
                // 取得问题id跳转问答详情
                String askId = paramsObject.optString("askId");
                Intent intent = new Intent(context, QADetailsActivity.class);
                intent.putExtra("askId", askId);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The context here is a receiver, not an activity, so NEW_TASK is needed to start
                // an activity; CLEAR_TOP reuses an existing QADetailsActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } else if (type != null && type.equals("noticeConsult")){
                // 咨询状态改变,取得订单号
                String orderNum = paramsObject.optString("orderNo");
                String businessType = paramsObject.optString("businessType");
                String doctorHxId = paramsObject.optString("doctorHxCode");
                /**
                 * 接收-accept
                 * 驳回-back
                 * 拒绝-deny
                 * 结束-complete
                 */
                int status = -1;
                // Maps the consult event name to a status code. An unrecognised or empty
                // businessType leaves status at -1, and the second switch then launches nothing.
                switch (businessType) {
                    case "accept":
                        status = 1;
                        break;
                    case "back":
                        status = 2;
                        break;
                    case "deny":
                        status = 0;
                        break;
                    case "complete":
                        status = 3;
                        break;
                }

                // A denied consult opens the order detail screen with only the order number.
                // Accepted, sent-back and completed consults open the chat with the doctor's chat
                // id plus the order number.
                switch (status) {
                    case 0://拒绝
                        CServiceDetailActivity.launchJPush(context, orderNum);
                        break;
                    case 1://接收
                    case 2://驳回
                    case 3://完成
                        DocChatActivity.launchJPush(context, doctorHxId, orderNum);
                        break;
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e("customMessage", customMessage + "-------");
    }
}
