/*
 * Shows the user-state screen. After the layout is set and its views are bound, it titles the page
 * and draws the back arrow from an icon font. Back closes the screen, and next-step opens the
 * first-time info screen and closes this one.
 */
package com.welriren.myapreg.views.activity.login.state;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.login.perfection.CompleteInfoFirstTimeActivity;
import com.welriren.mylib.base.BaseActivity;

/**
 * 用户状态
 */
public class UserStateActivity extends BaseActivity {

    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_state);
        // The layout must be set before binding, because binding looks up these ids in the
        // window's view tree. initView then relies on the bound tvTitle and ivBack.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        //设置标题
        tvTitle.setText("用户状态");
        //初始化图视字体
        Typeface typeface= Typeface.createFromAsset(getAssets(), "iconfont.ttf");//设置文字样式

        // ivBack shows a glyph from iconfont.ttf, so the icon_back string renders as an icon only
        // with this typeface applied.
        ivBack.setTypeface(typeface);//加载样式
        ivBack.setText(getResources().getString(R.string.icon_back));
    }

    @OnClick({R.id.iv_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        //防止快速点击
        if (PreventClicksUtil.check(view.getId())) {
            // Exits without acting when PreventClicksUtil.check flags this id, adding to the
            // binding's own debouncing.
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next_step:
                startActivity(new Intent(this, CompleteInfoFirstTimeActivity.class));
                // Finishing after starting the next screen removes this one from the back stack,
                // so going back from the info screen does not return here.
                finish();
                break;
        }
    }
}
