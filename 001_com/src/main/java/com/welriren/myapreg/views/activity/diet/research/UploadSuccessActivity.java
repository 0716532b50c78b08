/*
 * Shows the submission-success screen. initialize sets up the title bar and sends a local
 * "REFRESH_DIET_VIEW" broadcast so the diet view fetches its data again. The title-bar back icon
 * and the hardware back key both go through backAction. backAction opens the main screen and
 * finishes this activity instead of going back to the previous one.
 */
package com.welriren.myapreg.views.activity.diet.research;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;

//提交成功
public class UploadSuccessActivity extends SimpleActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * @param activity 当前对象
     */
    public static void launch(Activity activity) {
        // Starts the screen with a plain intent that carries no extras.
        activity.startActivity(new Intent(activity, UploadSuccessActivity.class));
    }

    @Override
    public void initialize() {
        initTitleBar();

        //通知主界面，饮食界面接收到刷新广播时，重新获取数据
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REFRESH_DIET_VIEW"));
    }

    private void initTitleBar() {
        // font and context come from SimpleActivity. The back icon is a glyph drawn with that
        // typeface, so the typeface is set before the text.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));

        tvTitle.setText("提交成功");
        // The right-hand action is hidden, so the back icon is the only clickable title-bar view.
        tvOther.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backAction();
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_upload_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            // Returning true consumes the back key, so the default handling does not also close
            // the screen and return to the previous one.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回键动作，跳转到首页
     */
    private void backAction() {
        MainActivity.launchMain(this);
        finish();
    }
}
