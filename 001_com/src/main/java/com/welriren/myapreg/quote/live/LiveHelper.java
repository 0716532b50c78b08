/*
 * Validates a login token with the Polyv SDK, then reports through a LiveCallBack whether to open
 * the channel as a live session or the video as playback. start stores the credentials in the
 * shared singleton's fields and then calls checkToken. On success, an empty vid selects the live
 * path (requestLiveStatus) and a non-empty vid selects the playback path (requestPlayBackStatus).
 * Each network step reports failure through callBack.onError, so start must be given a non-null
 * callback. Pending requests are held as RxJava Disposables, and destory cancels the token check.
 */
package com.welriren.myapreg.quote.live;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * @Description 根据传递的直播ID跳转
 */
public class LiveHelper {
    private Context context;
    private String userId;
    private String appSecret;
    /**
     * Secret handed to the three SDK clients in place of appSecret when a vid is given, that is,
     * on the playback path.
     */
    private String tempSecret = "YOUR_POLYV_APP_SECRET";
    private String channel;
    private String appId;
    private String vid;
    /**
     * Holds whichever status request, live or playback, was started most recently.
     */
    private Disposable verifyDispose;
    private Disposable getTokenDisposable;
    /**
     * Single shared instance, so every caller of getInstance reads and writes the same fields.
     */
    private static LiveHelper liveHelper;
    private LiveCallBack callBack;

    public interface LiveCallBack {
        void onLive(boolean isAlone);
        void onPlayBack(boolean isLandscape, int videoListType);
        void onError(String msg);
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getAppSecret() {
        return appSecret;
    }
    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
    public String getChannel() {
        return channel;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public String getAppId() {
        return appId;
    }
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getVid() {
        return vid;
    }
    public void setVid(String vid) {
        this.vid = vid;
    }
    public Context getContext() {
        return context;
    }
    public void setContext(Context context) {
        this.context = context;
    }
    /**
     * Creates the instance only on the first call; the context passed to any later call is
     * ignored, so replace it with setContext.
     */
    public static LiveHelper getInstance(Context context){
        if(liveHelper==null){
            liveHelper = new LiveHelper(context);
        }
        return liveHelper;
    }
    private LiveHelper(Context context){
        this.context=context;
    }

    /**
     * Overwrites every request field of the shared instance before starting, so a second start
     * replaces the first one's callback as well.
     */
    public void start(String userId, String appSecret, String channel, String vid,String appId, LiveCallBack callBack) {
        this.userId = userId;
        this.appSecret=appSecret;
        this.channel = channel;
        this.appId=appId;
        this.vid = vid;
        this.callBack=callBack;
        checkToken();
    }

    private void checkToken(){
        getTokenDisposable=PolyvLoginManager.checkLoginToken(userId,appSecret,appId,channel,vid,new PolyvrResponseCallback<PolyvChatDomain>() {
            @Override
            public void onSuccess(PolyvChatDomain domain) {
                // A non-empty vid means playback: the clients get tempSecret and the video's
                // playback type is fetched. An empty vid means live: the clients get appSecret and
                // the channel's live status is fetched.
                if (!TextUtils.isEmpty(vid)) {
                    PolyvLinkMicClient.getInstance().setAppIdSecret(appId, tempSecret);
                    PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, tempSecret);
                    PolyvVodSDKClient.getInstance().initConfig(appId, tempSecret);
                    //播放端
                    requestPlayBackStatus(userId, vid);
                } else {
                    PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret);
                    PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret);
                    PolyvVodSDKClient.getInstance().initConfig(appId,appSecret);
                    //直播端
                    requestLiveStatus(userId);
                    // The chat domain returned by the token check is stored only on the live path.
                    PolyvChatDomainManager.getInstance().setChatDomain(domain);
                }
            }
            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> bean) {
                // The superclass handler runs first, then the message from the failed response is
                // forwarded to the caller.
                super.onFailure(bean);
                callBack.onError(bean.getMessage());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError("直播数据请求失败");
            }

        });
    }

    private void requestLiveStatus(String userId) {
            verifyDispose=PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channel),new PolyvrResponseCallback<PolyvLiveStatusVO>() {

                @Override
                public void onSuccess(PolyvLiveStatusVO liveStatusVO) {
                    // The data string is split on commas and only its second field decides the
                    // mode, e.g. "x,alone" gives isAlone true and "x,y" gives false.
                    boolean isAlone = "alone".equals(liveStatusVO.getData().split(",")[1]);
                    callBack.onLive(isAlone);
                }

                @Override
                public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> bean) {
                    super.onFailure(bean);
                    callBack.onError(bean.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    callBack.onError("直播数据请求失败");
                }
            });
    }

    private void requestPlayBackStatus(String userId, String videoId) {
        // An empty videoId returns here without calling any callback method.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        verifyDispose=PolyvLoginManager.getPlayBackType(videoId,new PolyvrResponseCallback<PolyvPlayBackVO>() {
            @Override
            public void onSuccess(PolyvPlayBackVO playbackVO) {
                // A liveType of 0 counts as landscape; any other value counts as not landscape.
                boolean landscape = playbackVO.getLiveType() == 0;
                // The combination of not landscape and list type 1 is reported as an error instead
                // of starting playback.
                if (!landscape && getVideoListType() == 1) {
                    callBack.onError("三分屏场景暂不支持使用点播列表播放");
                } else {
                    callBack.onPlayBack(landscape, getVideoListType());
                }

            }
            @Override
            public void onFailure(PolyvResponseBean<PolyvPlayBackVO> bean) {
                super.onFailure(bean);
                callBack.onError(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError("直播数据请求失败");
            }

        });
    }


    private void startActivityForPlayback(String userId, boolean isLandscape) {
        // Same rule as in requestPlayBackStatus, but shown as a toast instead of being sent to the
        // callback.
        if (!isLandscape && getVideoListType() == 1) {
            ToastUtils.showShort("三分屏场景暂不支持使用点播列表播放");
        } else {
            // The context is cast to Activity for the launch, so it must be an Activity here.
            PolyvCloudClassHomeActivity.startActivityForPlayBack((Activity) context,vid, channel, userId, isLandscape, getVideoListType());
        }
    }

    /**
     * Returns 1 when vid is empty and 0 otherwise, e.g. vid "" gives 1 and any non-empty vid gives
     * 0.
     */
    private int getVideoListType() {
        boolean bjyVideoId = TextUtils.isEmpty(vid);
        return bjyVideoId ? 1 : 0;
    }

    private void startActivityForLive(String userId, boolean isLandscape) {
        // Also casts the context to Activity, and passes along the global IS_VCLASS flag.
        PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant((Activity) context, channel, userId, isLandscape, PolyvVClassGlobalConfig.IS_VCLASS);
    }

    /**
     * Only the token check's Disposable is cancelled here, and only if one was created.
     */
    public void destory(){
        if(getTokenDisposable!=null){
            getTokenDisposable.dispose();
        }
    }
}
