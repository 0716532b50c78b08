// Stand-in for GSYVideoPlayer: a screen with a player; applies the option builder, receives the
// player's events and pauses/resumes/releases the player with the screen.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity implements VideoAllCallBack {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Unlike the library, this sets up no orientation helper and no fullscreen button, so
     * getDetailOrientationRotateAuto and clickForFullScreen are never called here.
     */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
        getGSYVideoPlayer().setVideoAllCallBack(this);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
    }
}
