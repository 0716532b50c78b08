/*
 * Settings screen that only navigates. Back closes it, and tapping the black-list row opens
 * BlackListActivity with this screen as the context.
 */
package com.welriren.myapreg.views.activity.mine.set.accusation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.accusation.blacklist.BlackListActivity;
import com.welriren.mylib.base.BaseActivity;

/**
 * 举报与拉黑设置：进入黑名单管理（拉黑的用户在此解除）
 */
public class AccusationSettingActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccusationSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accusation_setting);
        TextView ivBack = findViewById(R.id.iv_back);
        // The back text uses the font loaded from assets, so the icon_back string shows as that
        // font's glyph rather than as ordinary characters.
        ivBack.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("举报与拉黑");
        findViewById(R.id.ll_black_list).setOnClickListener(v -> BlackListActivity.launch(this));
    }
}
