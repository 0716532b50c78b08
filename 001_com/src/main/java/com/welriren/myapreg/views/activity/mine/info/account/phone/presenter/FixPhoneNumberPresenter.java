/*
 * Validates the phone number and code typed on the change-phone screen, sends the send-code and
 * update requests through CustomerHttpRequest, and interprets their JSON replies. Replies reach
 * the activity's OKCallback, which hands them to processingData. That method routes by source tag
 * to a parser that shows a toast and, on success, either starts the resend countdown or saves the
 * new customer data and closes the screen. Only references to the activity are held, so a new
 * instance per call works.
 */
package com.welriren.myapreg.views.activity.mine.info.account.phone.presenter;

import android.content.Context;
import android.widget.TextView;

import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.mine.info.account.phone.FixPhoneNumberActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class FixPhoneNumberPresenter {
    private FixPhoneNumberActivity activity;
    private Context context;
    private OKCallback okCallback;

    public FixPhoneNumberPresenter(FixPhoneNumberActivity activity, Context context, OKCallback okCallback) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 发送验证码请求
     */
    public void sendSMSCode(String codeType, String phone){
        CustomerHttpRequest request = new CustomerHttpRequest(context, okCallback);
        request.sendSMSCode(codeType,phone);
        // Progress is shown after the request is issued and is dismissed in processingData or in
        // the activity's onError and onNoData.
        activity.progress.show();
    }

    /**
     * 修改手机号请求
     */
    public void updatePhone(String userId,String code,String mobilePhone){
        CustomerHttpRequest request = new CustomerHttpRequest(context, okCallback);
        request.updatePhone(userId,code,mobilePhone);
        activity.progress.show();
    }

    /**
     * 解析数据
     */
    public void processingData(String source, Object object){
        System.out.println("========================================="+object);
        // Progress is dismissed before routing, so any source other than the two tags below only
        // closes it.
        activity.progress.dismiss();
        switch (source) {
            case "发送验证码":
                parseCodeData(object);
                break;
            case "修改手机号":
                parsePhoneData(object);
                break;
        }
    }

    // 发送验证码返回参数解析
    private void parseCodeData(Object object) {
        try {
            // The result is cast to String and parsed as JSON; a parse failure is only printed,
            // with no toast.
            JSONObject jsonObject = new JSONObject((String)object);
            // optString gives an empty string when "code" is absent, so a missing code counts as
            // failure and shows the "message" value.
            if (jsonObject.optString("code").equals("0")){
                activity.showToastMsg("发送成功");
                activity.setBtnSmsCode();
            }else {
                String error = jsonObject.optString("message");
                activity.showToastMsg(error);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 修改手机号返回参数解析
    private void parsePhoneData(Object object) {
        try {
            JSONObject jsonObject = new JSONObject((String)object);
            if (jsonObject.optString("code").equals("0")){
                //修改手机号成功
                JSONObject jsonValue = jsonObject.optJSONObject("value");
                // The server's "value" object replaces the cached "userinfo" entry; when it is
                // missing the phone change has still succeeded, so the screen closes either way.
                if (jsonValue != null && jsonValue.toString().length() > 0){
                    //更新本地信息
                    CacheManager.getInstance().initSharePreferences(context,"userinfo");
                    CacheManager.getInstance().save("userinfo",jsonValue.toString());
                    activity.showToastMsg("保存成功");
                }else {
                    activity.showToastMsg("本地信息更新失败");
                    System.out.println("======================返回value为空");
                }
                activity.finish();
            }else {
                String error = jsonObject.optString("message");
                activity.showToastMsg(error);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断手机号和验证码是否满足条件
     */
    public void checkParam(String phone, String code,boolean isCode){
        // Checks run in order: empty number, length other than 11, VerifyUtil.isPhone, then the
        // code if needed; a 10-digit input stops at the length check with its own toast.
        if (phone !=null && phone.length() > 0){
            if (phone.length() != 11){
                activity.showToastMsg("请输入11位手机号");
                return;
            }
            if (!VerifyUtil.isPhone(phone)){
                activity.showToastMsg("请输入正确的手机号");
                return;
            }
            if (!isCode){
                if (code != null && code.length() > 0){
                    activity.updatePhone(phone,code);
                }else {
                    activity.showToastMsg("请输入验证码");
                }
            }else {
                activity.sendSMSCode(phone);
            }
        }else {
            activity.showToastMsg("请输入手机号");
        }
    }

    /**
     * 控制按钮状态
     */
    public void clickSMSCode(TextView tv){
        // 60000 ms in total with 1000 ms ticks gives about sixty one-second updates of the button
        // label.
        TimeCountDown myCountDown = new TimeCountDown(60000, 1000,tv);
        myCountDown.start();
    }
}
