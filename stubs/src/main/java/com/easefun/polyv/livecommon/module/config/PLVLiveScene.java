// Stand-in for the Polyv live scenes: the two watch scenes and the channel kinds each can show.
package com.easefun.polyv.livecommon.module.config;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS, ECOMMERCE;

    public static boolean isCloudClassSceneSupportType(PolyvLiveChannelType type) {
        return type != null;
    }

    public static boolean isLiveEcommerceSceneSupportType(PolyvLiveChannelType type) {
        return type == PolyvLiveChannelType.ALONE;
    }
}
