// Stand-in for the Polyv live SDK: a playback video's type (0: landscape/alone).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    private int liveType;

    public int getLiveType() {
        return liveType;
    }
}
