/*
 * Shows one device's countdown screen: the title from the launching intent, a step strip of icons
 * and connecting lines, a circular progress bar driven by TimeCountBar, and a pager of cards with
 * a dot indicator. Each step builds a fresh DevicePolarizationPresenter over this activity, and
 * the activity exposes setProgressView, startBarView, setTimeOutView and goToPage for that
 * presenter to call back into. onCreate must bind views before initView, and initView before
 * initData, since initData hands the context field to the presenter and the adapter. onPause
 * cancels the timer stored by startBarView, the confirm button opens the presenter's dialog, and
 * goToPage moves on to the monitoring screen.
 */
package com.welriren.myapreg.views.activity.mine.device.polarization;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.activity.mine.device.polarization.presenter.DevicePolarizationPresenter;
import com.welriren.myapreg.views.adapter.device.DeviceViewPagerAdapter;
import com.welriren.myapreg.views.bean.device.DeviceViewPagerBean;
import com.welriren.myapreg.views.custom.CircleBarView;
import com.welriren.myapreg.views.custom.DotViewPagerIndicator;
import com.welriren.mylib.base.BaseActivity;

import java.util.List;

public class DevicePolarizationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon6_1)
    ImageView ivIcon61;
    @BindView(R.id.v_top_line_1)
    View vTopLine1;
    @BindView(R.id.iv_icon12_1)
    ImageView ivIcon121;
    @BindView(R.id.iv_icon6_2)
    ImageView ivIcon62;
    @BindView(R.id.v_top_line_2)
    View vTopLine2;
    @BindView(R.id.v_top_line_3)
    View vTopLine3;
    @BindView(R.id.iv_icon12_2)
    ImageView ivIcon122;
    @BindView(R.id.iv_icon6_3)
    ImageView ivIcon63;
    @BindView(R.id.v_top_line_4)
    View vTopLine4;
    @BindView(R.id.iv_icon12_3)
    ImageView ivIcon123;
    @BindView(R.id.v_bar)
    CircleBarView vBar;
    @BindView(R.id.tv_bar_start)
    TextView tvBarStart;
    @BindView(R.id.tv_bar_end)
    TextView tvBarEnd;
    @BindView(R.id.tv_bar_explain)
    TextView tvBarExplain;
    @BindView(R.id.tv_bar_time)
    TextView tvBarTime;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.id_create_short_video)
    TextView button;
    @BindView(R.id.indicator)
    DotViewPagerIndicator indicator;

    /**
     * Latest countdown started by startBarView; it stays null until then, which is why onPause
     * checks it before cancelling.
     */
    private TimeCountBar timeBar;


    /**
     * Set to this activity in initView and null before that, so anything that reads it must run
     * after initView.
     */
    private Context context;
    private String deviceName;
    private String address;
    private String deviceId;


    /**
     * Launch entry point; the three extra keys must match the ones read back in initData,
     * otherwise the title and goToPage's arguments come back null.
     */
    public static void actionStart(Context context, String address, String deviceId, String deviceName) {
        Intent intent = new Intent(context, DevicePolarizationActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_polarization);
        // Binding must come after setContentView and before initView and initData, because both of
        // those touch the bound views.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate; onPause cancels
        // whatever countdown timeBar holds at that point.
        DevicePolarizationPresenter presenter = new DevicePolarizationPresenter(this, context);
        presenter.initTimeView();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (timeBar != null) {
            timeBar.cancel();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        context = this;
        // Loads the icon font from assets so the back TextView draws the back glyph string as an
        // icon rather than as plain text.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
    }


    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("deviceName");
        address = intent.getStringExtra("address");
        deviceId = intent.getStringExtra("deviceId");

        tvTitle.setText(deviceName);
        DevicePolarizationPresenter polarizationPresenter = new DevicePolarizationPresenter(DevicePolarizationActivity.this, context);
        // Marks step 1 of the progress strip before the pager is filled; the presenter turns that
        // step into icon visibilities and line colours through setProgressView.
        polarizationPresenter.setProgressDotView(1);
        List<DeviceViewPagerBean> listBean = polarizationPresenter.getBeanList();
        DeviceViewPagerAdapter adapter = new DeviceViewPagerAdapter(context, listBean);
        viewPager.setAdapter(adapter);
        // The indicator is attached after setAdapter, once the pager already has its pages.
        indicator.setUpWidthViewPager(viewPager);

    }


    /**
     * Applies a ready-made state to the step strip: the first three arguments are View visibility
     * constants for the three iv_icon6 images, the next three are for the three iv_icon12 images,
     * and the last four are colour ints for the four connecting lines, in that order.
     */
    public void setProgressView(int visible_1, int visible_2,
                                int visible_3, int visible_4,
                                int visible_5, int visible_6,
                                int line_color_1, int line_color_2,
                                int line_color_3, int line_color_4) {
        ivIcon61.setVisibility(visible_1);
        ivIcon62.setVisibility(visible_2);
        ivIcon63.setVisibility(visible_3);

        ivIcon121.setVisibility(visible_4);
        ivIcon122.setVisibility(visible_5);
        ivIcon123.setVisibility(visible_6);

        vTopLine1.setBackgroundColor(line_color_1);
        vTopLine2.setBackgroundColor(line_color_2);
        vTopLine3.setBackgroundColor(line_color_3);
        vTopLine4.setBackgroundColor(line_color_4);
    }


    public void startBarView(int timeLong, int startProgress) {
        // Converts seconds to milliseconds, adds 50 ms, and ticks once a second, so for timeLong
        // 30 the timer runs 30050 ms. startProgress is added to every tick's computed progress. A
        // new call replaces the timer held in timeBar, and onPause cancels only the one stored
        // last.
        timeBar = new TimeCountBar(timeLong * 1000 + 50,
                1000,
                tvBarStart,
                tvBarEnd,
                tvBarExplain,
                tvBarTime,
                button,
                vBar,
                startProgress);
        timeBar.start();
    }

    /**
     * Shows the finished state directly, without a timer: the end label, the elapsed-time text, a
     * full bar at 100 and the confirm button.
     */
    public void setTimeOutView() {
        tvBarStart.setVisibility(View.INVISIBLE);
        tvBarEnd.setVisibility(View.VISIBLE);
        tvBarExplain.setText("已用时");
        tvBarTime.setText(context.getResources().getString(R.string.str_30));
        vBar.setProgress(100);
        button.setVisibility(View.VISIBLE);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.id_create_short_video, R.id.iv_back})
    public void onViewClicked(View view) {
        // Drops the click when PreventClicksUtil.check reports true for this view id; this check
        // comes on top of the debouncing listener installed at binding.
        if (PreventClicksUtil.check(view.getId())) return;


        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.id_create_short_video:
                DevicePolarizationPresenter presenter = new DevicePolarizationPresenter(DevicePolarizationActivity.this, context);
                presenter.showDialogView();
                break;
        }
    }

    public void goToPage() {
        // deviceName and address are required, and when either is null the method logs and
        // returns, leaving this screen open; deviceId is passed on as it is.
        if (deviceName == null || address == null) {
            System.out.println("================================参数异常");
            return;
        }
        DevicePresenter presenter = new DevicePresenter(context);
        presenter.goMonitorDevice(address, deviceId, deviceName);
        // Closes this screen once the monitoring screen has been requested, so back navigation
        // does not return here.
        finish();
    }
}
