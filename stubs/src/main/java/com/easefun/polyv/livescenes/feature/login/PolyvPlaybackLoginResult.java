// Stand-in for the Polyv live scenes: a playback login's answer (the channel kind).
package com.easefun.polyv.livescenes.feature.login;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PolyvPlaybackLoginResult {
    private final PolyvLiveChannelType channelType;

    public PolyvPlaybackLoginResult(PolyvLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PolyvLiveChannelType getChannelType() {
        return channelType;
    }
}
