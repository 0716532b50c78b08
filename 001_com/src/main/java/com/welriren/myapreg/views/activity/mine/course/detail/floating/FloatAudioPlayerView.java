/*
 * Shows a floating audio player: the layout is inflated into this view, the title comes from the
 * cached chapter, and playback starts from the cached start time and speed. The progress listener
 * keeps currentPosition up to date, and jumpToCourseDetail passes it on so the course detail
 * screen receives the last reported position. The close icon releases the shared GSYVideoManager
 * player and destroys the FloatWindow. onIconClicked shows or hides the title and close icon
 * together.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.course.detail.CourseDetailActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.bean.FloatCacheBean;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil.FloatWindow;
import com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class FloatAudioPlayerView extends LinearLayout implements IPlayerRelated {

    private FloatingAudio audioPlayer;
    private TextView tvAudioTitle;
    private ImageView ivAudio;
    private ImageView ivCross;
    private View view;
    private static final String TAG = FloatAudioPlayerView.class.getSimpleName();
    private FloatCacheBean floatCacheBean;
    /**
     * Last position reported by the progress listener; it stays 0 until the first progress
     * callback, so an early jump passes 0.
     */
    private int currentPosition;

    public FloatAudioPlayerView(Context context) {
        super(context);
        init();

    }

    /**
     * The bean is assigned before init because initViews reads it for the title and startPlayer
     * reads it for the source, seek time and speed.
     */
    public FloatAudioPlayerView(Context context, FloatCacheBean floatCacheBean) {
        super(context);
        this.floatCacheBean = floatCacheBean;
        init();
    }

    public FloatAudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public FloatAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the layout directly to this view; any exception from
     * inflation or view setup is only printed, so later fields may stay unset.
     */
    private void init() {
        try {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_float_window, this);
            initViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initViews(View view) {
        ivAudio = (ImageView) view.findViewById(R.id.ivAudio);
        ivCross = (ImageView) view.findViewById(R.id.ivCross);
        tvAudioTitle = (TextView) view.findViewById(R.id.tvAudioTitle);
        audioPlayer = (FloatingAudio) view.findViewById(R.id.floatAudio);
        // Turns off GSYVideoPlayer's touch gestures on the embedded player.
        audioPlayer.setIsTouchWiget(false);

        tvAudioTitle.setText(floatCacheBean.getChangeChapterBean().getResTitle());
        ivCross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shared media player is released before the window is destroyed, so audio
                    // does not outlive the floating view.
                    GSYVideoManager.instance().releaseMediaPlayer();
                    FloatWindow.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvAudioTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToCourseDetail();
            }
        });

        // On Android M and later, playback starts only if Util.hasPermission passes; on older
        // versions, or if the context is null, it starts unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContext() != null) {
            if (Util.hasPermission(getContext()))
                startPlayer();
        } else {
            startPlayer();
        }
    }

    public void jumpToCourseDetail() {
        // The local broadcast is sent before the launch, so any receiver registered for this
        // action gets it before the detail screen opens.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("CLOSE_COURSE_DOCUMENT_DETAIL"));
        CourseDetailActivity.launch(getContext(), floatCacheBean.getCourseId(), floatCacheBean.getChapterId(), floatCacheBean.getThemeId(), currentPosition, floatCacheBean.getRatio());
    }

    /**
     * Pause and resume act on the player's current player instance, not on the wrapper itself.
     */
    public void onPause() {
        audioPlayer.getCurrentPlayer().onVideoPause();
    }

    public void onResume() {
        audioPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    public void startPlayer() {
        if (floatCacheBean != null && audioPlayer != null) {
            // The voice resource is set up with caching enabled and the resource name as the
            // title.
            audioPlayer.setUp(floatCacheBean.getChangeChapterBean().getResVoice(), true, floatCacheBean.getChangeChapterBean().getResName());
            audioPlayer.setSeekOnStart(floatCacheBean.getStartTime());
            // Speed comes from the cached ratio; false leaves GSYVideoPlayer's sound-touch
            // processing off.
            audioPlayer.setSpeedPlaying(floatCacheBean.getRatio(), false);
            audioPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    Log.e(TAG, "progress = " + progress + " ; secProgress = " + secProgress + " ;\n" +
                            "currentPosition = " + currentPosition + " ; duration = " + duration);
                    FloatAudioPlayerView.this.currentPosition = currentPosition;
                }
            });
            // Playback is started through the start button's own click handling, so the player
            // runs its normal start path.
            audioPlayer.getStartButton().performClick();
        }
    }

    @Override
    public void onIconClicked() {
        try {
            // The close icon's visibility serves as the toggle state; a tap while it is visible
            // hides both views, otherwise shows both.
            if (ivCross.getVisibility() == VISIBLE) {
                tvAudioTitle.setVisibility(GONE);
                ivCross.setVisibility(GONE);
            } else {
                tvAudioTitle.setVisibility(VISIBLE);
                ivCross.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
