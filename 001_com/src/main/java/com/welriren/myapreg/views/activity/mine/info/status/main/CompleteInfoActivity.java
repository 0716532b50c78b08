/*
 * Lets the user pick one of three life states and saves the choice to the server. The three
 * buttons, the labels and the stored value share one index: button i chooses state i, and the
 * label shown is STATES[i]. The screen starts from the state in the locally stored session, when
 * that state is valid. Saving sends the chosen state, then writes the returned session both to
 * GreenDao and to the cached user info as JSON, so either later reader sees the change. After that
 * the page closes.
 */
package com.welriren.myapreg.views.activity.mine.info.status.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.login.perfection.param.PerfectBaseInfoRequest;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

/**
 * 我的状态：选择备孕中 / 怀孕中 / 已生产并保存（旧个人信息页"我的状态"一行进入）
 */
public class CompleteInfoActivity extends BaseActivity {
    /** 状态文字，下标即 custLifeState */
    private static final String[] STATES = {"备孕中", "怀孕中", "已生产"};
    /**
     * Must stay in the same order as STATES, since the button's position becomes the state value.
     */
    private static final int[] STATE_IDS = {R.id.tv_state_prepare, R.id.tv_state_pregnant, R.id.tv_state_born};
    private TextView tvState;
    /**
     * Null until the user makes a choice or a valid stored state is loaded, and save refuses to
     * send while it is null.
     */
    private String lifeState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的状态");
        TextView tvOther = findViewById(R.id.tv_other);
        tvOther.setText("保存");
        tvOther.setOnClickListener(v -> save());
        tvState = findViewById(R.id.tv_state);
        for (int i = 0; i < STATE_IDS.length; i++) {
            // A copy per iteration, because the lambda needs a value that is effectively final.
            final int state = i;
            findViewById(STATE_IDS[i]).setOnClickListener(v -> choose(String.valueOf(state)));
        }
        Session session = GreenDaoManager.getInstance().getSession();
        // Only "0", "1" or "2" is accepted, so choose's parseInt and array lookup never see null,
        // "3" or text that is not a number.
        if (session != null && session.getCustLifeState() != null && session.getCustLifeState().matches("[0-2]")) {
            choose(session.getCustLifeState());
        }
    }

    private void choose(String state) {
        lifeState = state;
        tvState.setText(STATES[Integer.parseInt(state)]);
    }

    private void save() {
        if (lifeState == null) {
            ToastUtil.showMessage("请选择您的状态");
            return;
        }
        PerfectBaseInfoRequest request = new PerfectBaseInfoRequest();
        request.setCustId(CacheManager.getCustId());
        request.setCustLifeState(lifeState);
        showLoading();
        new RetrofitHelper().getMntApi().perfectLifeState(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onNextT(Session session) {
                        dismissLoading();
                        // The returned session replaces the stored one in GreenDao and in the
                        // cache, so both hold the same state.
                        GreenDaoManager.getInstance().setSession(session);
                        CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
                        ToastUtil.showMessage("保存成功!");
                        finish();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // On error the page stays open with the choice kept, so saving can be
                        // tried again.
                        dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
