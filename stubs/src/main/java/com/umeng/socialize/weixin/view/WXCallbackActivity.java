// Stand-in for UMeng share: the WeChat callback screen. It hands WeChat's intent to the served WeChat
// SDK, which calls onResp; without an answer from WeChat it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    protected WXHandler mWxHandler = new WXHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        mWxHandler.getWXEventHandler().onResp(resp);
        finish();
    }

    /** Keeps the last WeChat answer handed to it. */
    public static class WXHandler {
        public BaseResp lastResp;

        public IWXAPIEventHandler getWXEventHandler() {
            return new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq req) {
                }

                @Override
                public void onResp(BaseResp resp) {
                    lastResp = resp;
                }
            };
        }
    }
}
