/*
 * Opens the cloud class screen for a live channel or a recorded video and then finishes itself, so
 * it acts only as a launch step. The two static starters put their arguments into the intent, and
 * onCreate reads them back. Whether vid is present decides between playback and live. A failed
 * launch is reported in a toast, and the activity finishes either way.
 */
package com.welriren.myapreg.quote.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.welriren.myapreg.utils.ToastUtil;

/**
 * 保利威云课堂入口：按直播或回放打开云课堂页面（横屏为普通直播，否则三分屏），然后关闭自己
 */
public class PolyvCloudClassHomeActivity extends Activity {

    public static void startActivityForPlayBack(Activity activity, String vid, String channel, String userId,
                                                boolean isLandscape, int videoListType) {
        activity.startActivity(new Intent(activity, PolyvCloudClassHomeActivity.class)
                .putExtra("vid", vid).putExtra("channel", channel).putExtra("userId", userId)
                .putExtra("isLandscape", isLandscape).putExtra("videoListType", videoListType));
    }

    public static void startActivityForLiveWithParticipant(Activity activity, String channel, String userId,
                                                           boolean isLandscape, boolean isVClass) {
        activity.startActivity(new Intent(activity, PolyvCloudClassHomeActivity.class)
                .putExtra("channel", channel).putExtra("userId", userId)
                .putExtra("isLandscape", isLandscape).putExtra("isVClass", isVClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing isLandscape extra defaults to true, so ALONE is used unless the caller passed
        // false, which selects PPT.
        PolyvLiveChannelType type = intent.getBooleanExtra("isLandscape", true) ? PolyvLiveChannelType.ALONE : PolyvLiveChannelType.PPT;
        String vid = intent.getStringExtra("vid");
        String channel = intent.getStringExtra("channel");
        String userId = intent.getStringExtra("userId");
        // The live starter never puts vid, so its null selects launchLive. The same userId fills
        // both user arguments, and videoListType falls back to 0 when absent.
        PLVLaunchResult result = vid == null
                ? PLVLCCloudClassActivity.launchLive(this, channel, type, userId, userId, null)
                : PLVLCCloudClassActivity.launchPlayback(this, channel, type, vid, userId, userId, null, intent.getIntExtra("videoListType", 0));
        if (!result.isSuccess()) {
            ToastUtil.showMessage(result.getErrorMessage());
        }
        finish();
    }
}
