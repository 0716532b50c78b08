/*
 * Receives each rendered frame as a buffer together with its pixel width and height.
 */
package com.pelrinex.rtc.urtc.listener;

import java.nio.ByteBuffer;

/**
 * 渲染视图的每一帧画面
 */
public interface URTCOnFrameListener {
    void onFrame(ByteBuffer buffer, int width, int height);
}
