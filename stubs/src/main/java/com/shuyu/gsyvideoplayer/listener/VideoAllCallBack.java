// Stand-in for GSYVideoPlayer: playback events a player reports to its screen.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only four of the library's callbacks are declared here; onPrepared and the click events, among
 * others, are absent.
 */
public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
