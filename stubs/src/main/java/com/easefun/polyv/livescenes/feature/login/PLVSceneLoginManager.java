// Stand-in for the Polyv live scenes: keeps the account it was given; the live cloud can't be
// reached, so every login fails with a message.
package com.easefun.polyv.livescenes.feature.login;

import java.io.IOException;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    public String appId;
    public String userId;
    public String channelId;
    public String vid;

    @Override
    public void loginLive(String appId, String appSecret, String userId, String channelId, OnLoginListener<PolyvLiveLoginResult> listener) {
        keep(appId, userId, channelId, null);
        listener.onLoginFailed("直播服务不可用", new IOException("no live service"));
    }

    @Override
    public void loginPlayback(String appId, String appSecret, String userId, String channelId, String vid,
                              OnLoginListener<PolyvPlaybackLoginResult> listener) {
        keep(appId, userId, channelId, vid);
        listener.onLoginFailed("直播服务不可用", new IOException("no live service"));
    }

    private void keep(String appId, String userId, String channelId, String vid) {
        this.appId = appId;
        this.userId = userId;
        this.channelId = channelId;
        this.vid = vid;
    }

    @Override
    public void destroy() {
    }
}
