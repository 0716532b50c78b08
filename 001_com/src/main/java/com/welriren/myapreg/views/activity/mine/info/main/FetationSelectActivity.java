/*
 * Lets the user pick one of three pregnancy states, each opening its own activity, while the back
 * view closes the screen. The screen subscribes to FetationRefreshBean and closes itself when one
 * is posted. So if a flow started from here ends with that event, the user lands on the screen
 * below, which ArchivesActivity also reloads on the same event.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.mine.fetation.BirthActivity;
import com.welriren.myapreg.views.activity.mine.fetation.FetationActivity;
import com.welriren.myapreg.views.activity.mine.fetation.NotFetationActivity;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRefreshBean;
import com.welriren.myapreg.views.activity.mine.info.main.presenter.FetationSelectPresenter;
import com.welriren.myapreg.views.activity.mine.info.main.view.FetationSelectView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FetationSelectActivity extends MvpActivity<FetationSelectPresenter> implements FetationSelectView {

    public static void action(Context context) {
        context.startActivity(new Intent(context, FetationSelectActivity.class));
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public FetationSelectPresenter initPresenter() {
        return new FetationSelectPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fetation_select;
    }

    /**
     * Finishes on any FetationRefreshBean, whatever its content, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FetationRefreshBean fetationRefreshBean) {
        finish();
    }

    @OnClick({R.id.llBack, R.id.ivFetation, R.id.ivNotFetation, R.id.ivBirth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            // These three cases only start the next activity. This screen stays open until the
            // event above arrives or back is pressed.
            case R.id.ivFetation:
                FetationActivity.action(context);
                break;
            case R.id.ivNotFetation:
                NotFetationActivity.action(context);
                break;
            case R.id.ivBirth:
                BirthActivity.action(context);
                break;
        }
    }
}
