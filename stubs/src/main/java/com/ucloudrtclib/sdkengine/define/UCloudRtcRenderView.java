// Stand-in for UCloud RTC: the video surface; no call can be had, so it keeps its settings and
// frame listeners but renders nothing.
package com.ucloudrtclib.sdkengine.define;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.wrtca.api.EglRenderer;

import java.util.ArrayList;
import java.util.List;

public class UCloudRtcRenderView extends SurfaceView {
    public final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    public boolean mirror;
    public boolean mirrorOnlyRemote;
    public boolean initialized;

    public UCloudRtcRenderView(Context context) {
        super(context);
    }

    public UCloudRtcRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        initialized = true;
    }

    public void release() {
        initialized = false;
        frameListeners.clear();
    }

    /**
     * The scale argument is ignored, and no frame ever reaches these listeners, unlike a real
     * renderer, which delivers frames scaled by it.
     */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setMirrorOnlyRemote(boolean mirrorOnlyRemote) {
        this.mirrorOnlyRemote = mirrorOnlyRemote;
    }
}
