/*
 * Collects profile details during sign-up, one step per launch: the status extra chooses which
 * single input group is visible (name, basic info, state, or pregnancy or baby details picked by
 * the lifestate extra). The input groups are exposed through the ActivityView getters so
 * InfoCollectionPresenter, created in initPresenter and initialized at the start of initialize,
 * can drive them and set the title and back text. launchMain ends the flow by setting the
 * first-time cache flag and opening the main screen, while the to-login link returns to
 * LoginActivity.
 */
package com.welriren.myapreg.views.activity.login.perfection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.login.perfection.presenter.InfoCollectionPresenter;
import com.welriren.myapreg.views.activity.login.perfection.view.ActivityView;
import com.welriren.myapreg.views.activity.login.perfection.view.BabyUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.InfoUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.NameUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.PregnancyUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.PrepareUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.StateUnitViewGroup;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.mylib.cache.CacheManager;

public class InfoCollectionActivity extends MvpActivity<InfoCollectionPresenter> implements ActivityView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.uvg_name)
    NameUnitViewGroup uvgName;
    @BindView(R.id.uvg_info)
    InfoUnitViewGroup uvgInfo;
    @BindView(R.id.uvg_state)
    StateUnitViewGroup uvgState;
    @BindView(R.id.uvg_pregnancy)
    PregnancyUnitViewGroup uvgPregnancy;
    @BindView(R.id.uvg_baby)
    BabyUnitViewGroup uvgBaby;
    @BindView(R.id.tv_tologin)
    TextView tvTologin;
    @BindView(R.id.uvg_prepare)
    PrepareUnitViewGroup uvgPrepare;
    /**
     * Step index read from the status extra; it is 0 when the extra is absent.
     */
    private int custPerfectProcess;
    private String lifeState;

    /**
     * @param status    姓名 0、基本信息 1、状态信息 2、孕期/宝宝信息 3
     * @param lifestate 1孕期   2育儿
     */
    public static void actionStart(Context context, int status, String lifestate) {
        Intent intent = new Intent(context, InfoCollectionActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("lifestate", lifestate);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
        custPerfectProcess = getIntent().getIntExtra("status", 0);
        lifeState = getIntent().getStringExtra("lifestate");
        // Each branch shows exactly one group and hides the rest; a status outside 0 to 3 leaves
        // the layout's own visibilities untouched.
        if (custPerfectProcess == 0) {
            uvgName.setVisibility(View.VISIBLE);
            uvgInfo.setVisibility(View.GONE);
            uvgState.setVisibility(View.GONE);
            uvgPregnancy.setVisibility(View.GONE);
            uvgBaby.setVisibility(View.GONE);
            uvgPrepare.setVisibility(View.GONE);
        } else if (custPerfectProcess == 1) {
            uvgName.setVisibility(View.GONE);
            uvgInfo.setVisibility(View.VISIBLE);
            uvgState.setVisibility(View.GONE);
            uvgPregnancy.setVisibility(View.GONE);
            uvgBaby.setVisibility(View.GONE);
            uvgPrepare.setVisibility(View.GONE);
        } else if (custPerfectProcess == 2) {
            uvgName.setVisibility(View.GONE);
            uvgInfo.setVisibility(View.GONE);
            uvgState.setVisibility(View.VISIBLE);
            uvgPregnancy.setVisibility(View.GONE);
            uvgBaby.setVisibility(View.GONE);
            uvgPrepare.setVisibility(View.GONE);
        } else if (custPerfectProcess == 3) {
            // For step 3 the group depends on lifeState: "1" shows pregnancy and "2" shows baby,
            // while any other value, including null, changes nothing. This method never makes the
            // prepare group visible.
            if (TextUtils.equals("1", lifeState)) {
                uvgName.setVisibility(View.GONE);
                uvgInfo.setVisibility(View.GONE);
                uvgState.setVisibility(View.GONE);
                uvgPregnancy.setVisibility(View.VISIBLE);
                uvgBaby.setVisibility(View.GONE);
                uvgPrepare.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", lifeState)) {
                uvgName.setVisibility(View.GONE);
                uvgInfo.setVisibility(View.GONE);
                uvgState.setVisibility(View.GONE);
                uvgPregnancy.setVisibility(View.GONE);
                uvgBaby.setVisibility(View.VISIBLE);
                uvgPrepare.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public InfoCollectionPresenter initPresenter() {
        // The same activity instance fills all three constructor arguments.
        return new InfoCollectionPresenter(this, this, this);
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_info_collection;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A click is dropped when PreventClicksUtil.check returns true for this view id.
        if (PreventClicksUtil.check(view.getId())) return;

        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void setIvBackView(String tvback) {
        // The shared font and the given text are applied, but the back control is hidden whatever
        // text is passed.
        ivBack.setTypeface(font);
        ivBack.setText(tvback);
        ivBack.setVisibility(View.GONE);
    }

    @Override
    public void setTvTitleView(String tvtitle) {
        tvTitle.setText(tvtitle);
    }

    @Override
    public NameUnitViewGroup getUvgNameView() {
        return uvgName;
    }

    @Override
    public InfoUnitViewGroup getUvgInfoView() {
        return uvgInfo;
    }

    @Override
    public StateUnitViewGroup getUvgStateView() {
        return uvgState;
    }

    @Override
    public PregnancyUnitViewGroup getUvgPregnancyView() {
        return uvgPregnancy;
    }

    @Override
    public BabyUnitViewGroup getUvgBabyView() {
        return uvgBaby;
    }

    @Override
    public PrepareUnitViewGroup getUvgPrepareView() {
        return uvgPrepare;
    }

    @Override
    public void launchMain() {
        // The firstTime flag is saved before MainActivity starts; finishing removes this screen
        // from the back stack.
        CacheManager.getInstance("firstTime").save("firstTime", true);
        MainActivity.launchMain(InfoCollectionActivity.this);
        finish();
    }

    @OnClick(R.id.tv_tologin)
    public void onViewClicked() {
        // A null phone makes LoginActivity open on its first tab.
        LoginActivity.actionStart(InfoCollectionActivity.this, null);
        finish();
    }
}
