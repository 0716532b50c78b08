/*
 * Base for request classes that turns each server reply into a success or error callback, based on
 * the JSON code field. The constructor reads the current token and installs the app-wide default
 * headers on the OkManager singleton, so creating any helper changes the headers of every later
 * request. disposeResponseBody then dispatches each reply. Code "0" goes to disposeResponse, and
 * the token-timeout code broadcasts a logout notice and reports an error. Every other reply,
 * including one that is not JSON, goes to disposeErr with the server message or the default text.
 */
package com.welriren.mylib.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welriren.myapreg.app.net.FacilityInfoParam;
import com.welriren.myapreg.app.net.Header;
import com.welriren.mylib.app.MApplication;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.MLog;
import com.welriren.mylib.utils.MToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供一些繁琐的，不统一的公共逻辑代码
 */

public abstract class RequestHelper extends BaseRequest {
    private static final String SUCCEED = "0";//返回成功标记
    /**
     * SERVERLOGOUT is sent through LocalBroadcastManager, so only receivers registered within this
     * app get it.
     */
    public static final String TOKENT_IMEOUT = "909001";//服务器token过期【退出当前账号】
    public static final String SERVERLOGOUT = "com.welriren.myapreg.serverLogout";//服务端退出广播，当token过期时候，发出此广播
    /**
     * Default error text. A non-empty server message replaces it and stays on this instance, so a
     * later reply without a message reuses the last one.
     */
    String msgStr = "服务器异常";
    private Context context;

    public RequestHelper(Context context, String tag) {
        super(context, tag);
        this.context = context;
        String mToken = CustManager.getInstance(context).getToken();
        MLog.e("mmm", "token = " + mToken);
        OkManager.getInstance().setHeader(makeHeader(mToken));
    }

    /**
     * 根据自己的业务逻辑的情况，改写此接口
     */
    public static HashMap<String, String> makeHeader(String token) {
        // The token header is left out entirely when the token is null or empty; such requests
        // carry only the content type and the facility fields.
        HashMap<String, String> mHeader = new HashMap<String, String>();
        mHeader.put("Content-Type", "application/json; charset=utf-8");
        FacilityInfoParam param = Header.getHeaderParam(MApplication.app);
        mHeader.put("facilityInfo", Header.getFacilityInfo(param));
        mHeader.put("facilityInfoSign", Header.getFacilityInfoSign(param));
        if (!TextUtils.isEmpty(token)) {
            mHeader.put("token", token);
        }

        return mHeader;
    }

    @Override
    protected void disposeResponseBody(String result) {
        MLog.e("mmm", "请求回调 [" + tag + "] " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("code")) {
                String code = jsonObject.getString("code");
                if (jsonObject.has("message")) {
                    String msg = jsonObject.getString("message");
                    if (!TextUtils.isEmpty(msg)) {
                        msgStr = msg;
                    }
                }
                if (SUCCEED.equals(code)) {
                    disposeResponse(tag, result);
                } else if (TOKENT_IMEOUT.equals(code)) {
                    //发广播通知退出当前账号
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SERVERLOGOUT));
                    this.disposeErr(tag, msgStr);
                } else {
                    MLog.e("mmm", "请求错误 [" + tag + "] " + msgStr);
                    disposeErr(tag, msgStr);
                    // The toast is skipped only for the tag "登录注册"; disposeErr has already run
                    // either way.
                    if (!tag.equals("登录注册")) {
                        MToast.showToast(msgStr);
                    }
                }
            } else {
                this.disposeErr(tag, msgStr);
                MLog.e("mmm", "解析异常 [" + tag + "]" + msgStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Replies that are not JSON also reach disposeErr with the current msgStr.
            this.disposeErr(tag, msgStr);
            MLog.d("mmm", "异常 [" + tag + "]" + e.getMessage().toString());
        }
    }

    /**
     * An empty hook that subclasses may override.
     */
    protected void noData(String result, String tag){
    }
}
