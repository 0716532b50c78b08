// Stand-in for the call kit's screen sharing: keeps the projection it is started with (no call can
// be had, so nothing is sent).
package com.superrtc.mediamanager;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCaptureManager {
    private static final ScreenCaptureManager INSTANCE = new ScreenCaptureManager();
    public int resultCode;
    public Intent data;
    public MediaProjection mediaProjection;

    public static ScreenCaptureManager getInstance() {
        return INSTANCE;
    }

    public void start(int resultCode, Intent data, MediaProjection mediaProjection) {
        this.resultCode = resultCode;
        this.data = data;
        this.mediaProjection = mediaProjection;
    }
}
