// Stand-in for the Polyv live SDK: the live cloud can't be reached, so the status request fails.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import java.io.IOException;

import io.reactivex.Observable;

public class PolyvApiManager {
    private static final LiveStatusApi LIVE_STATUS_API = new LiveStatusApi();

    public static LiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }

    public static class LiveStatusApi {
        public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            return Observable.error(new IOException("直播服务不可用"));
        }
    }
}
