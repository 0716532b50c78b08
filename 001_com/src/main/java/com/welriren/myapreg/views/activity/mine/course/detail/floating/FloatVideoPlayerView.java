/*
 * Hosts a FloatingVideo that is created in code, fills this frame and is centred in it, with touch
 * gestures off. startPlayer loads the cached chapter's video with caching on, seeks to the cached
 * start time and starts directly. Pause and resume are forwarded to the current player, and icon
 * taps are ignored.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.welriren.myapreg.views.activity.mine.course.detail.floating.bean.FloatCacheBean;

public class FloatVideoPlayerView extends FrameLayout implements IPlayerRelated {
    FloatingVideo videoPlayer;
    private FloatCacheBean floatCacheBean;

    public FloatVideoPlayerView(Context context) {
        super(context);
        init();
    }

    /**
     * Only this constructor sets the bean; the others leave it null, so their startPlayer does
     * nothing.
     */
    public FloatVideoPlayerView(Context context, FloatCacheBean floatCacheBean) {
        super(context);
        this.floatCacheBean = floatCacheBean;
        init();

    }

    public FloatVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        videoPlayer = new FloatingVideo(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(videoPlayer, layoutParams);
        videoPlayer.setIsTouchWiget(false);
    }

    public void onPause() {
        videoPlayer.getCurrentPlayer().onVideoPause();
    }

    public void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    public void startPlayer() {
        if (floatCacheBean != null) {
            videoPlayer.setUp(floatCacheBean.getChangeChapterBean().getResVideo(), true, floatCacheBean.getChangeChapterBean().getResName());
            videoPlayer.setSeekOnStart(floatCacheBean.getStartTime());
            videoPlayer.startVideo();

        }

    }

    /**
     * Icon taps are deliberately a no-op for the video view.
     */
    @Override
    public void onIconClicked() {

    }
}
