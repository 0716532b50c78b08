/*
 * Extends the GSY base player with a cover image over the video area and a bottom-end toolbar
 * holding a document icon and a speed label. Both buttons forward to an IVideoExtendFunction if
 * one is set, and the speed button passes this player along. The cover stays until play starts.
 * startPlayLogic then hides it, unless loadCoverImage asked to keep it.
 */
package com.welriren.myapreg.views.custom.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.IVideoExtendFunction;

/**
 * 课程播放器：封面图、倍速按钮（交给IVideoExtendFunction切换倍速）和课件按钮（打开课件）
 */
public class CourseCoverVideo extends GSYBaseVideoPlayer {

    private ImageView mCoverImage;
    private ImageView ivDraft;
    private TextView tvRatio;
    private IVideoExtendFunction videoExtendFunction;
    /**
     * Set by loadCoverImage and false until then, so by default the cover hides when play starts.
     */
    private boolean keepCover;

    public CourseCoverVideo(Context context) {
        super(context);
        init(context);
    }

    public CourseCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Inserted at child index 1, so it is drawn above the player's first child and below views
        // added after it, such as the toolbar.
        addView(mCoverImage, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout tools = new LinearLayout(context);
        tvRatio = new TextView(context);
        tvRatio.setText("倍速");
        tvRatio.setTextColor(Color.WHITE);
        // Padding values are raw pixels.
        tvRatio.setPadding(24, 16, 24, 16);
        tvRatio.setOnClickListener(v -> {
            if (videoExtendFunction != null) {
                videoExtendFunction.changeRatio(this);
            }
        });
        ivDraft = new ImageView(context);
        ivDraft.setImageResource(android.R.drawable.ic_menu_agenda);
        ivDraft.setOnClickListener(v -> {
            if (videoExtendFunction != null) {
                videoExtendFunction.showDocument();
            }
        });
        tools.addView(ivDraft);
        tools.addView(tvRatio);
        addView(tools, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setVideoExtendFunction(IVideoExtendFunction videoExtendFunction) {
        this.videoExtendFunction = videoExtendFunction;
    }

    public ImageView getIvDraft() {
        return ivDraft;
    }

    public TextView getTvRatio() {
        return tvRatio;
    }

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    /**
     * 加载封面；keepCover为true时播放中也显示封面（音频课程）
     */
    public void loadCoverImage(String url, int defaultRes, boolean keepCover) {
        this.keepCover = keepCover;
        // Made visible again on every load, because a previous play may have hidden it.
        mCoverImage.setVisibility(VISIBLE);
        // The default image shows while loading and also when loading fails.
        Glide.with(getContext()).load(url).placeholder(defaultRes).error(defaultRes).into(mCoverImage);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (!keepCover) {
            mCoverImage.setVisibility(GONE);
        }
    }
}
