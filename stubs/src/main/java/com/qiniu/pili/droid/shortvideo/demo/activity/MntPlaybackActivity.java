// Stand-in for the Qiniu short-video demo module: plays a local video full screen in a VideoView.
package com.qiniu.pili.droid.shortvideo.demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class MntPlaybackActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, MntPlaybackActivity.class).putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }
}
