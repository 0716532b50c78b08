// Stand-in for the Polyv live scenes: keeps the account set up before entering a room.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    public static String userId;
    public static String appId;
    public static String appSecret;

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }
}
