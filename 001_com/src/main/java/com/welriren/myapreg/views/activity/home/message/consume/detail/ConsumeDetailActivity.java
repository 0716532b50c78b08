/*
 * Consumption detail screen: it inflates its layout, binds views, sets the title text and renders
 * the back button as an icon-font glyph that closes the screen on click.
 */
package com.welriren.myapreg.views.activity.home.message.consume.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.mylib.base.BaseActivity;

public class ConsumeDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_consume_money)
    TextView tvConsumeMoney;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.tv_consume_type)
    TextView tvConsumeType;
    @BindView(R.id.tv_consume_time)
    TextView tvConsumeTime;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding because binding looks views up in it, and initView
        // must follow binding because the fields are null until then.
        setContentView(R.layout.activity_consume_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("消费详情");
        // The font is read from assets on each creation; the back icon string only renders as an
        // icon with this typeface.
        Typeface iconfont = Typeface.createFromAsset(
                getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
