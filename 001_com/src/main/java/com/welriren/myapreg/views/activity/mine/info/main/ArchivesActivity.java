/*
 * Shows the user's pregnancy archive cards in a RecyclerView whose adapter is held by the
 * presenter. The list starts with one local entry of life state 3, and cards fetched by customer
 * id are appended behind it and handed to the adapter. When loading completes, ArchivesDialog is
 * offered after a short delay. A FetationRefreshBean event or a successful state switch resets the
 * list to that single entry, posts InfoRefreshEvent for other screens and fetches again.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRefreshBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.ArchivesBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.InfoRefreshEvent;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.ArchiicesPresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.ArchivesView;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArchivesActivity extends MvpActivity<ArchiicesPresenter> implements ArchivesView {
    @BindView(R.id.rv_archives)
    RecyclerView rvArchives;
    FragmentManager manager;
    private static int needShowChangeWarningDialog = 1;

    /**
     * Backing list for the adapter. The local life-state-3 entry sits at index 0, so the size
     * counts that entry plus every fetched card.
     */
    private List<ArchivesBean.CpasBean> archivesBeans = new ArrayList<>();

    public static void action(Context context) {
        context.startActivity(new Intent(context, ArchivesActivity.class));
    }

    /**
     * Runs on the main thread whenever any FetationRefreshBean is posted, and reloads through the
     * same path as a successful switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FetationRefreshBean fetationRefreshBean) {
        onSwitchSuccess();
    }

    @Override
    public void initialize() {
        rvArchives.setLayoutManager(new LinearLayoutManager(this));
        rvArchives.setAdapter(mPresenter.getArchivesAdapter());
        // Seed entry added before any fetch. getAchivesSuccess only appends, so this entry stays
        // first.
        ArchivesBean.CpasBean cpasBean = new ArchivesBean.CpasBean();
        cpasBean.setCustLifeState(3);
        archivesBeans.add(cpasBean);
        mPresenter.setContext(context);
        manager = getSupportFragmentManager();
    }

    @Override
    public void doNetWork() {
        mPresenter.getPregsByCustId(CacheManager.getCustId());
    }

    @Override
    public ArchiicesPresenter initPresenter() {
        return new ArchiicesPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_userinfo_archives;
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // The count includes the seed entry. With 8 fetched cards the size is 9, so the
                // limit toast shows instead of the selection screen opening.
                if (archivesBeans != null && archivesBeans.size() >= 9) {
                    ToastUtil.showMessage("最多拥有9张孕育档案卡");
                } else {
                    FetationSelectActivity.action(context);
                }
                break;
        }
    }

    @Override
    public void getAchivesSuccess(List<ArchivesBean.CpasBean> cpasBeans) {
        // Appends rather than replaces. Callers reset the list first, as onSwitchSuccess does, or
        // a reload would double the cards.
        archivesBeans.addAll(cpasBeans);
        mPresenter.getArchivesAdapter().setNewData(archivesBeans);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void getArchivesCompletion() {
        // Waits 500 ms, then moves to the UI thread and shows the dialog only if the activity is
        // neither finishing nor destroyed, so no fragment is added to a dead activity.
        new Handler().postDelayed(() -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 判断条件，保证activity真的显示出来了，防止未显示 dialog add 进去，导致崩溃
                if (ArchivesActivity.this != null
                        && !ArchivesActivity.this.isFinishing()
                        && !ArchivesActivity.this.isDestroyed()) {
                    ArchivesDialog.showDialogIfNeeded(manager);
                }
            }
        }), 500);
    }

    @Override
    public void showChangeDialog() {
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("确定选择该状态么？")
                .setPositiveButton("确定", (arg0, arg1) -> {
                    // On confirm, asks the presenter to apply the selection for the cached
                    // customer id. Cancel only dismisses the dialog.
                    mPresenter.changeSelected(CacheManager.getCustId());
                })
                .setNegativeButton("取消", (arg0, arg1) -> arg0.dismiss())
                .create()
                .show();
    }

    @Override
    public void onSwitchSuccess() {
        // Clearing the list and re-adding the seed entry before doNetWork keeps it at seed plus
        // fresh results, instead of stacking new cards on the old ones.
        archivesBeans.clear();
        ArchivesBean.CpasBean cpasBean = new ArchivesBean.CpasBean();
        cpasBean.setCustLifeState(3);
        archivesBeans.add(cpasBean);
        EventBus.getDefault().post(new InfoRefreshEvent());
        doNetWork();
    }

}
