// Stand-in for the Polyv cloud-class scene: a plain screen started with the room's values as extras
// (no live video can be had).
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PLVLCCloudClassActivity extends Activity {

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PolyvLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar) {
        return launchPlayback(activity, channelId, channelType, null, viewerId, viewerName, viewerAvatar, 0);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PolyvLiveChannelType channelType, String vid,
                                                 String viewerId, String viewerName, String viewerAvatar, int videoListType) {
        if (activity == null || channelId == null) {
            return PLVLaunchResult.error("参数错误");
        }
        activity.startActivity(new Intent(activity, PLVLCCloudClassActivity.class)
                .putExtra("channelId", channelId).putExtra("channelType", channelType).putExtra("vid", vid)
                .putExtra("viewerId", viewerId).putExtra("viewerName", viewerName).putExtra("viewerAvatar", viewerAvatar)
                .putExtra("videoListType", videoListType));
        return PLVLaunchResult.success();
    }
}
