/*
 * Extra player operations for full-screen playback: reading the aspect ratio, updating the ratio
 * text and switching the ratio on a given CourseCoverVideo, and showing a document.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

import com.welriren.myapreg.views.custom.video.CourseCoverVideo;

public interface IVideoExtendFunction {
    /**
     *  获取全屏播放状态下的的宽高比
     */
    public float getRatio();

    /**
     * 设置全屏下播放的文字内容
     */
    public void changeRatioText(float position,CourseCoverVideo videoPlayer);

    /**
     * 切换宽高比
     */
    public void changeRatio(CourseCoverVideo videoPlayer);

    /**
     * 显示文档
     */
    public void showDocument();
}
