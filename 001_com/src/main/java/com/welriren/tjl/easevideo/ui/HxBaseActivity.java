package com.welriren.tjl.easevideo.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 音视频模块页面的基类
 */
public class HxBaseActivity extends AppCompatActivity {
}
