/*
 * Notice screen shown before the account is closed. Confirm opens the verification screen, and
 * this screen finishes when that one returns the matching result, so both close together.
 */
package com.welriren.myapreg.views.activity.mine.set.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.mylib.base.BaseActivity;

/**
 * 注销账号须知：确认后进入短信身份验证（FetchVerificationCodeActivity），注销完成后一并关闭
 */
public class LogOffActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LogOffActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_off);
        TextView ivBack = findViewById(R.id.iv_back);
        // The back control is text, and icon_back is drawn with the asset font loaded here rather
        // than as plain letters.
        ivBack.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        findViewById(R.id.tv_confirm).setOnClickListener(v -> FetchVerificationCodeActivity.launch(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal RC_CODE; any other result leaves
        // this screen open.
        if (requestCode == FetchVerificationCodeActivity.RC_CODE && resultCode == FetchVerificationCodeActivity.RC_CODE) {
            finish();
        }
    }
}
