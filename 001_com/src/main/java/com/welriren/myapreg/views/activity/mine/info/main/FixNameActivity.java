/*
 * Edits the user's nickname. The current value arrives as the "name" extra and fills the EditText,
 * and the save view passes the text to the presenter's updateNickName. On success it shows a
 * message, posts InfoRefreshEvent so other screens reload, and finishes. The back and user icons
 * are glyphs from an asset font drawn in TextViews.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.mine.info.main.model.InfoRefreshEvent;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.FixNamePresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.FixNameView;

import org.greenrobot.eventbus.EventBus;

/**
 * 头像名称
 */
public class FixNameActivity extends MvpActivity<FixNamePresenter> implements FixNameView {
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

    /**
     * Callers pass the current nickname. A null name leaves the field empty.
     */
    public static void action(Context context, String name) {
        Intent intent = new Intent(context, FixNameActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("昵称");
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("保存");
        tvOther.setTextColor(getResources().getColor(R.color.colorText99));
        // Loads iconfont.ttf from assets. The icon strings set below render as pictures only with
        // this typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvNamePic.setTypeface(typeface);
        tvNamePic.setText(getResources().getString(R.string.icon_user));
        String nickname = getIntent().getStringExtra("name");
        tvUserName.setText(nickname);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public FixNamePresenter initPresenter() {
        return new FixNamePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fix_name;
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                // The text is sent untrimmed, so any spaces the user typed are kept.
                mPresenter.updateNickName(tvUserName.getText().toString());
                break;
        }
    }

    @Override
    public void onFixNameSuccess() {
        // Shows the success text through onError, then broadcasts the refresh before closing.
        onError("修改成功");
        EventBus.getDefault().post(new InfoRefreshEvent());
        finish();
    }

}
