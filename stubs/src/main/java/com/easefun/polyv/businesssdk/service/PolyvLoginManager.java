// Stand-in for the Polyv live SDK: the live cloud can't be reached, so each request ends in the
// callback's onError.
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvLoginManager {
    /**
     * Ignores every argument and sends no request, while the Polyv SDK checks the token with
     * Polyv's servers.
     */
    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                             PolyvrResponseCallback<PolyvChatDomain> callback) {
        return PolyvResponseExcutor.excuteUndefinData(Observable.<PolyvChatDomain>error(new IOException("直播服务不可用")), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return PolyvResponseExcutor.excuteUndefinData(Observable.<PolyvPlayBackVO>error(new IOException("直播服务不可用")), callback);
    }
}
