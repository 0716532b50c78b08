/*
 * Hosts the login screen: a two-tab pager whose titles, drawn by a MagicIndicator navigator,
 * switch between a quick-login fragment and an account-login fragment. On creation it checks for
 * an app version update, builds the tabs and pager, then wipes the cached login state and token
 * values so the user starts signed out. A phone number passed through actionStart selects the
 * account tab and is later exposed through getPhone. On each resume, until the user accepts the
 * agreement dialog, that dialog is shown; accepting records the choice and runs post-consent
 * application setup, while declining closes the screen.
 */
package com.welriren.myapreg.views.activity.login.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.VersionUpdateUtil;
import com.welriren.myapreg.views.activity.circle.DealDialog;
import com.welriren.myapreg.views.adapter.home.menu.FragmentAdapter;
import com.welriren.myapreg.views.fragment.login.LoginFragment;
import com.welriren.myapreg.views.fragment.login.RegisterFragment;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    /**
     * Tab labels by index: index 0 pairs with registerFragment and index 1 with loginFragment, so
     * this order must match the order the fragments are added to list.
     */
    private String[] titles = new String[]{"快捷登录", "账号登录"};
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Reassigned on every getTitleView call, so it only refers to the most recently created title
     * view.
     */
    private ColorTransitionPagerTitleView colorTransitionPagerTitleView;
    private FragmentAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    private RegisterFragment registerFragment = new RegisterFragment();
    private LoginFragment loginFragment = new LoginFragment();
    private CheckBox cb;
    private DealDialog dealDialog;
    private String phone;

    /**
     * A null or empty phone leaves the pager on the first tab; any other value opens the
     * account-login tab.
     */
    public static void actionStart(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 1.5, 3dp gives 4.5 + 0.5 = 5 px, while 10dp at density 2 gives 20.5, which is cast to
        // 20.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        VersionUpdateUtil versionUpdateUtil=new VersionUpdateUtil(this);
        versionUpdateUtil.getMaxVersion();
        initView();
        // The cached session is dropped each time this activity is created, after the UI has been
        // built.
        clearToken();
    }

    /**
     * 把token清空
     */
    private void clearToken() {
        // Marks the user as logged out, then blanks the stored user info, token info and token in
        // the userinfo cache.
        CacheManager.getInstance("login").save("isLogin", false);
        CacheManager.getInstance("userinfo").saveUserInfo("");
        CacheManager.getInstance("userinfo").save("tokenInfo", "");
        CacheManager.getInstance("userinfo").save("token", "");
    }


    /**
     * 初始化页面
     */
    private void initView() {

        // Null when the activity was started without a phone extra.
        phone = getIntent().getStringExtra("phone");
        mViewPager = findViewById(R.id.vp_login);
        magicIndicator = findViewById(R.id.magic_indicator);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // This gray is replaced two lines below by the app's gray text color resource.
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black_text));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.app_gray_text));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides the soft keyboard before switching pages so it does not stay open
                        // over the other tab's form.
                        hintKeyBoard();
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // A zero line height keeps the indicator invisible, so only the title color marks
                // the selected tab.
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        list.add(registerFragment);
        list.add(loginFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        //传入手机号时切换到账号登录页
        if (phone != null && !"".equals(phone)) {
            // list.size() is 2, one past the last index; ViewPager clamps it to the last page,
            // index 1, which is loginFragment.
            mViewPager.setCurrentItem(list.size(), true);
        }
    }

    /**
     * Returns the phone extra captured in initView, or null when none was passed or initView has
     * not yet run.
     */
    public String getPhone(){
        return phone;
    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst defaults to true, so the agreement dialog is requested on every resume until it
        // is confirmed.
        if (CacheManager.getInstance("login").read("isFirst", true)) {
            dealDialog();
        }
    }

    private void dealDialog() {
        // The null check allows one dialog per activity instance; once dismissed, this instance
        // does not show it again even if isFirst is still true.
        if (dealDialog == null) {
            dealDialog = new DealDialog();
            dealDialog.setOnclickListener(new DealDialog.DialogOnclickListener() {
                @Override
                public void onCancelClick() {
                    // Declining saves nothing and closes the login screen, so the dialog returns
                    // the next time.
                    dealDialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirmClick() {
                    // Persisting isFirst as false before the post-consent setup keeps the dialog
                    // from reappearing on later resumes.
                    CacheManager.getInstance("login").save("isFirst", false);
                    BaseApplication.getInstance().initAfterUserConfirm();
                    dealDialog.dismiss();
                }
            });
            dealDialog.show(getSupportFragmentManager(), "DealDialog");
        }
    }
}
