/*
 * Strips a GSY base player down for the floating window. Both constructors call init, which hides
 * the title text and back button, so any new constructor must call init as well to keep them
 * hidden.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 悬浮窗里的音频播放器：只留播放/暂停按钮，标题由悬浮窗自己显示
 */
public class FloatingAudio extends GSYBaseVideoPlayer {

    public FloatingAudio(Context context) {
        super(context);
        init();
    }

    public FloatingAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getTitleTextView().setVisibility(View.GONE);
        getBackButton().setVisibility(View.GONE);
    }
}
