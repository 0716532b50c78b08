/*
 * Plays a video from a path passed in the intent in a VideoView with standard media controls,
 * showing a dialog until the player is ready. launch puts the path in the intent. initialize
 * starts playback and registers listeners that hide the dialog once the video is prepared or when
 * it fails; on failure a toast is also shown. The close icon finishes the activity.
 */
package com.welriren.myapreg.views.activity.find;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.utils.ToastUtil;

public class VideoActivity extends SimpleActivity {
    @BindView(R.id.video_net)
    VideoView videoNet;
    String path = null;

    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色 不然状态栏透明，很难看
                .statusBarDarkFont(false)//状态栏字体使用亮色
                .statusBarColor(R.color.black)//状态栏颜色，不写默认透明色
                .init();
    }

    @Override
    public void initialize() {
        // The dialog stays up until one of the two listeners below calls hintDialog.
        showDialog();
        path = getIntent().getStringExtra("path");
        MediaController mpc = new MediaController(this);
        videoNet.setMediaController(mpc); // 与控件关联操作
        videoNet.setVideoPath(path); // 设置网络视频路径
        videoNet.start(); // 开始播放
        videoNet.setOnPreparedListener(mediaPlayer -> {
            hintDialog();
        });
        videoNet.setOnErrorListener((mediaPlayer, what, extra) -> {
            hintDialog();
            ToastUtil.showLongMessage("视频加载错误，请重试");
            // Returning false tells VideoView the error is not handled, so it also shows its own
            // error dialog after the toast.
            return false;
        });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_video;
    }
}
