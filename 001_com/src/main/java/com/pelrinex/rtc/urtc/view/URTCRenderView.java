/*
 * Wraps a UCloudRtcRenderView and forwards init, release, mirroring, overlay and frame callbacks
 * to it. The constructor tags the view with its wrapper, so getRenderView can recover the wrapper
 * from the SurfaceView handed out by getSurfaceView.
 */
package com.pelrinex.rtc.urtc.view;

import android.content.Context;
import android.view.SurfaceView;

import com.pelrinex.rtc.urtc.R;
import com.pelrinex.rtc.urtc.listener.URTCOnFrameListener;
import com.ucloudrtclib.sdkengine.define.UCloudRtcRenderView;

import java.nio.ByteBuffer;

import org.wrtca.api.EglRenderer;

public class URTCRenderView {
    private UCloudRtcRenderView renderView;

    public URTCRenderView(Context context){
        renderView = new UCloudRtcRenderView(context);
        // getRenderView depends on this keyed tag; without it, every lookup returns null.
        renderView.setTag(R.id.tag_render_view, this);
    }

    public void init(){
        renderView.init();
    }

    public void release(){
        renderView.release();
    }

    public SurfaceView getSurfaceView(){
        return renderView;
    }

    public void addFrameListener(final URTCOnFrameListener listener, float scale){
        renderView.addFrameListener(new EglRenderer.FrameListener() {
            @Override
            public void onFrame(ByteBuffer byteBuffer, int width, int height) {
                // A null listener is accepted: the frame callback is still registered, but its
                // frames are dropped.
                if (listener != null) {
                    listener.onFrame(byteBuffer, width, height);
                }
            }
        }, scale);
    }

    public void setZOrderMediaOverlay(boolean z){
        renderView.setZOrderMediaOverlay(z);
    }

    public void setMirror(boolean z){
        renderView.setMirror(z);
    }

    public void setMirrorOnlyRemote(boolean z){
        renderView.setMirrorOnlyRemote(z);
    }

    /**
     * The no-key getTag returns the view's default tag, not the wrapper stored under
     * tag_render_view.
     */
    public Object getTag(){
        return renderView.getTag();
    }

    public static URTCRenderView getRenderView(SurfaceView surfaceView){
        URTCRenderView result = null;
        if(surfaceView != null){
            Object tag = surfaceView.getTag(R.id.tag_render_view);
            // Null views and views lacking this wrapper as their keyed tag both yield null.
            if(tag instanceof URTCRenderView){
                result = (URTCRenderView) tag;
            }
        }
        return result;
    }
}
