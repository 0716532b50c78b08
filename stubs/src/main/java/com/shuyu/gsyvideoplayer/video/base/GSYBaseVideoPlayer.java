// Stand-in for GSYVideoPlayer: a view that holds a URL and plays it with Android's MediaPlayer on a
// SurfaceView, with a title, a back button and a start/pause button, reporting progress and the end.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYBaseVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * The library's state 3, for playing while buffering, has no counterpart here: a stall stays
     * in CURRENT_STATE_PLAYING.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private SurfaceView surface;
    private TextView titleView;
    private ImageView backButton;
    private ImageView startButton;
    private MediaPlayer player;
    private String url;
    private String title;
    private long seekOnStart;
    private float speed = 1f;
    private int buffered;
    private int state = CURRENT_STATE_NORMAL;
    private GSYVideoProgressListener progressListener;
    private VideoAllCallBack callBack;
    public boolean cacheWithPlay;
    public boolean isTouchWiget = true;
    public int dismissControlTime = 2500;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (state == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else if (state != CURRENT_STATE_PREPAREING) {
                startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * cacheWithPlay is only stored in this stub; in the library a true value plays through a local
     * cache that saves the file.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        release();
        if (url == null || url.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {   // no surface under Robolectric
                player.setDisplay(surface.getHolder());
            }
            player.setOnPreparedListener(mp -> {
                if (seekOnStart > 0) {
                    mp.seekTo((int) seekOnStart);
                    seekOnStart = 0;
                }
                mp.start();
                setState(CURRENT_STATE_PLAYING);
                applySpeed();
            });
            player.setOnBufferingUpdateListener((mp, percent) -> buffered = percent);
            player.setOnCompletionListener(mp -> {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                if (callBack != null) {
                    callBack.onAutoComplete(url, title, this);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                setState(CURRENT_STATE_ERROR);
                return true;
            });
            player.prepareAsync();
            setState(CURRENT_STATE_PREPAREING);
        } catch (Exception e) {   // unreadable source
            release();
            setState(CURRENT_STATE_ERROR);
        }
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoReset() {
        release();
        setState(CURRENT_STATE_NORMAL);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (state != CURRENT_STATE_ERROR) {
            setState(CURRENT_STATE_NORMAL);
        }
    }

    public boolean isInPlayingState() {
        return player != null && (state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE);
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * Always this player here; the library returns the fullscreen copy of the player while it is
     * in fullscreen.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void setSeekOnStart(long millis) {
        seekOnStart = millis;
    }

    /**
     * soundTouch is ignored here; in the library it asks the player to keep the pitch when the
     * speed changes.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        this.speed = speed;
        applySpeed();
    }

    /**
     * Stored only: this stub never hides its controls, where the library hides them after this
     * many milliseconds without a touch.
     */
    public void setDismissControlTime(int millis) {
        dismissControlTime = millis;
    }

    /**
     * Stored only: there are no swipe gestures here, where the library uses this flag to allow
     * seeking, volume and brightness swipes.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    private void applySpeed() {
        if (state == CURRENT_STATE_PLAYING && player != null && Build.VERSION.SDK_INT >= 23) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            } catch (RuntimeException ignored) {   // speed not supported by the source
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        handler.removeCallbacks(ticker);
        if (state == CURRENT_STATE_PLAYING) {
            handler.post(ticker);
        }
    }

    private void tick() {
        if (player == null || state != CURRENT_STATE_PLAYING) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (progressListener != null) {
            progressListener.onProgress(duration > 0 ? (int) (position * 100L / duration) : 0, buffered, position, duration);
        }
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
