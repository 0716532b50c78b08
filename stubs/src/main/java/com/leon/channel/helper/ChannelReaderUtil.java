// Stand-in for VasDolly: reads the channel written into the APK. The APKs built here carry no channel,
// so there is none to read and the caller's own channel applies.
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The APK's channel, or null when none was written into it (as with every build here). */
    public static String getChannel(Context context) {
        return null;
    }
}
