/*
 * Hosts the five bottom tabs of the main screen and closes itself on a local broadcast. onCreate
 * builds one title per TITLES entry, shows the tab named in the launch intent, registers the
 * receiver and calls imLogin with an empty callback; onNewIntent lets a running instance switch
 * tabs. showTab is the single switching path: it creates a tab's fragment on first use through
 * newTab, keeps it in fragments, and shows it while hiding the rest in one transaction, with
 * currentTab recording the shown index. The receiver is registered in onCreate and unregistered in
 * onDestroy, so those two calls stay paired.
 */
package com.welriren.myapreg.views.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.constant.Actions;
import com.welriren.myapreg.quote.hx.HxEaseuiHelper;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.wiki.WikiFragment;
import com.welriren.myapreg.views.fragment.after.preg.HomeFragmentNew;
import com.welriren.myapreg.views.fragment.find.FindFragment;
import com.welriren.myapreg.views.fragment.message.main.MessageFragment;
import com.welriren.myapreg.views.fragment.mine.MineFragment;
import com.welriren.mylib.base.BaseActivity;

/**
 * 主页：底部标签切换首页、发现、百科、消息、我的。
 * 退出登录（EXIT_RECEIVER）时关闭；服务端登录过期（serverLogout）时回到登录页。
 */
public class MainActivity extends BaseActivity {

    /**
     * 退出登录的本地广播，主页收到后关闭
     */
    public static String EXIT_RECEIVER = "com.welriren.myapreg.exitMain";
    private static final String EXTRA_TAB = "tab";
    private static final String[] TITLES = {"首页", "发现", "百科", "消息", "我的"};

    /**
     * Indexed like TITLES; an entry stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TITLES.length];
    private LinearLayout llTab;
    /**
     * -1 matches no tab, so the first showTab call from onCreate is never skipped by the same-tab
     * check.
     */
    private int currentTab = -1;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Once finishing, a repeated broadcast does nothing, so the login screen is not opened
            // twice.
            if (isFinishing()) {
                return;
            }
            if (Actions.SERVERLOGOUT.equals(intent.getAction())) {
                // 登录过期：回到登录页（登录页清除登录状态）
                LoginActivity.actionStart(MainActivity.this, null);
            }
            // Both EXIT_RECEIVER and SERVERLOGOUT reach this line, so either action closes the
            // activity; for SERVERLOGOUT the login screen is started first.
            finish();
        }
    };

    public static void launchMain(Context context) {
        launchMain(context, 0);
    }

    /**
     * 打开主页并切到第tab个标签
     */
    public static void launchMain(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task back and hands the
        // tab to onNewIntent instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 标签的页面，与TITLES同序；页面所在模块进入构建后在此加一行。null：该标签尚无页面
     */
    private Fragment newTab(int tab) {
        switch (tab) {
            case 0:
                return HomeFragmentNew.newInstance();
            case 1:
                return new FindFragment();
            case 3:
                return new MessageFragment();
            case 2:
                return WikiFragment.instance();
            case 4:
                return new MineFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        llTab = findViewById(R.id.ll_main_tab);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 gives every title an equal share of the row; child index
            // equals tab index, which showTab relies on.
            llTab.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // A missing extra means tab 0; an index outside TITLES is ignored by showTab, leaving no
        // tab shown.
        showTab(getIntent().getIntExtra(EXTRA_TAB, 0));
        IntentFilter filter = new IntentFilter(EXIT_RECEIVER);
        filter.addAction(Actions.SERVERLOGOUT);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // 登录聊天服务器（会话的环信账号）
        HxEaseuiHelper.imLogin(this, () -> {
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Falling back to currentTab makes an intent without the extra a no-op, because showTab
        // returns early for the current tab.
        showTab(intent.getIntExtra(EXTRA_TAB, currentTab));
    }

    /**
     * 切换标签：选中其标题，显示其页面（首次切到时创建），隐藏其余页面
     */
    private void showTab(int tab) {
        // Rejects out-of-range indexes and repeats, so tapping the already selected title does
        // nothing.
        if (tab < 0 || tab >= TITLES.length || tab == currentTab) {
            return;
        }
        currentTab = tab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[tab] == null) {
            // If newTab returns null, nothing is added, yet the loop below still selects the title
            // and hides the other fragments, and the next switch to this tab calls newTab again.
            fragments[tab] = newTab(tab);
            if (fragments[tab] != null) {
                transaction.add(R.id.main_container, fragments[tab]);
            }
        }
        for (int i = 0; i < TITLES.length; i++) {
            // Child i of llTab is the title built for TITLES[i] in onCreate.
            TextView title = (TextView) llTab.getChildAt(i);
            title.setSelected(i == tab);
            title.setTextColor(ContextCompat.getColor(this, i == tab ? R.color.app_green : R.color.app_gray_text));
            if (fragments[i] != null) {
                if (i == tab) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost that such a change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 首页滚动时切换状态栏：白底深色字，或透明底浅色字
     */
    public void changeStatusBar(boolean isShowWhiteBg) {
        ImmersionBar.with(this)
                .statusBarColor(isShowWhiteBg ? R.color.white : android.R.color.transparent)
                .statusBarDarkFont(isShowWhiteBg)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the broadcast manager would keep
        // this destroyed activity referenced.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
