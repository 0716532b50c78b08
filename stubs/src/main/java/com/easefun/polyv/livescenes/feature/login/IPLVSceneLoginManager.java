// Stand-in for the Polyv live scenes: logging in to a live channel or its playback.
package com.easefun.polyv.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    void loginLive(String appId, String appSecret, String userId, String channelId, OnLoginListener<PolyvLiveLoginResult> listener);

    void loginPlayback(String appId, String appSecret, String userId, String channelId, String vid,
                       OnLoginListener<PolyvPlaybackLoginResult> listener);

    void destroy();

    interface OnLoginListener<T> {
        void onLoginSuccess(T data);

        void onLoginFailed(String errorMessage, Throwable error);
    }
}
