/*
 * Handles responses that the WeChat SDK returns after login or share. A successful login response
 * has its auth code broadcast with action "wx_login". Any other successful response is passed to
 * the inherited mWxHandler's event handler and a share-success toast is shown. Cancel and denial
 * only show toasts. Every path ends by finishing the activity.
 */
package com.welriren.myapreg.quote.ushare.wxapi;

import android.content.Intent;

import com.welriren.myapreg.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //分享或授权成功
                if (resp instanceof SendAuth.Resp) {
                    // The code is sent on as the "wxCode" extra; any receiver for the "wx_login"
                    // action reads it from there.
                    String code = ((SendAuth.Resp) resp).code;

                    Intent intent = new Intent();
                    intent.putExtra("wxCode", code);
                    intent.setAction("wx_login");
                    // With the package set, only receivers inside this app get the broadcast.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                } else {
                    if (mWxHandler != null) {
                        // An exception from the SDK handler is logged and swallowed, so the toast
                        // and finish() below still run.
                        try {
                            mWxHandler.getWXEventHandler().onResp(resp);
                        } catch (Exception e) {
                            SLog.error(e);
                        }
                    }
                    ToastUtil.showMessage("分享成功");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A type of 1 shows the login-cancelled toast and 2 the share-cancelled toast; any
                // other type shows nothing.
                if (resp.getType() == 1) {
                    ToastUtil.showMessage("取消登录");
                }else if (resp.getType() == 2){
                    ToastUtil.showMessage("取消分享");
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showMessage("授权失败");
                break;
            default:
                break;
        }
        // Reached on every branch, including unknown error codes, so this callback screen always
        // closes itself.
        finish();
    }
}
