/*
 * Edits the user's real name. This screen sets its layout, binds views and wires the back view in
 * onCreate itself, leaving initialize empty. The "name" extra fills the field only when it is
 * non-empty, and saving trims the text before passing it to the presenter's updateNickName. On
 * success it shows a message, posts InfoRefreshEvent and finishes.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.mine.info.main.model.InfoRefreshEvent;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.FixRealNamePresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.FixRealNameView;

import org.greenrobot.eventbus.EventBus;

/**
 * 头像名称
 */
public class FixRealNameActivity extends MvpActivity<FixRealNamePresenter> implements FixRealNameView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_name_pic)
    TextView tvNamePic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fix_name_go)
    ImageView fixNameGo;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    /**
     * Refers to this activity, assigned in onCreate.
     */
    private Context context;

    public static void actionStart(Context context, String name) {
        Intent intent = new Intent(context, FixRealNameActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout and binds views after super.onCreate, so the bound fields are non-null
        // before the setup below uses them. contentLayout returns the same layout.
        setContentView(R.layout.activity_fix_real_bame);
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("姓名");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvNamePic.setTypeface(typeface);
        tvNamePic.setText(getResources().getString(R.string.icon_user));
        // The back view is wired by hand here, and only the save view goes through @OnClick.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText99));
        String nickname = getIntent().getStringExtra("name");
        name = nickname;
        // A null or empty extra leaves the field untouched.
        if (name != null && name.length() > 0) {
            tvUserName.setText(name);
        }
    }

    private String name;

    @Override
    public void initialize() {
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public FixRealNamePresenter initPresenter() {
        return new FixRealNamePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fix_real_bame;
    }

    @OnClick(R.id.tv_other)
    public void onViewClicked() {
        // Trimming sends "  abc " as "abc", and an all-space entry becomes an empty string.
        String userName = tvUserName.getText().toString().trim();
        mPresenter.updateNickName(userName);
    }

    @Override
    public void onFixRealnameSuccess() {
        // Shows the success text through onError, then broadcasts the refresh before closing.
        onError("修改成功");
        EventBus.getDefault().post(new InfoRefreshEvent());
        finish();
    }
}
