package com.welriren.myapreg.utils.glide;

import com.matisse.engine.ImageEngine;

/**
 * Matisse的图片加载引擎（Glide）；选图界面由系统相册绘制缩略图，不向引擎取图
 */
public class GlideEngine implements ImageEngine {
}
