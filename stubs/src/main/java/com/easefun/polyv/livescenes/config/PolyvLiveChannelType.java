// Stand-in for the Polyv live scenes: the kind of live channel.
package com.easefun.polyv.livescenes.config;

public enum PolyvLiveChannelType {
    PPT, ALONE
}
