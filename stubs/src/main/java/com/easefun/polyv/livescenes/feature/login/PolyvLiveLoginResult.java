// Stand-in for the Polyv live scenes: a live login's answer (the channel kind).
package com.easefun.polyv.livescenes.feature.login;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PolyvLiveLoginResult {
    private final PolyvLiveChannelType channelType;

    public PolyvLiveLoginResult(PolyvLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PolyvLiveChannelType getChannelType() {
        return channelType;
    }
}
