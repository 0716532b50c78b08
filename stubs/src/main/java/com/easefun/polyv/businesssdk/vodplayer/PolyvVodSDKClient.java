// Stand-in for the Polyv VOD SDK: keeps the account it is configured with.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();
    public String appId;
    public String appSecret;

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
