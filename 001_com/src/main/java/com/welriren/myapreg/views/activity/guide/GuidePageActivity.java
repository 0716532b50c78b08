/*
 * Shows a full-screen, swipeable series of guide pages, each built from one top image and one
 * bottom image. Only the last page's bottom image reacts to taps. When the screen was opened
 * without a "from" extra, that tap routes to the main screen or the login screen depending on the
 * cached login flag. When it was opened with one, the tap simply closes the screen.
 */
package com.welriren.myapreg.views.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.adapter.guide.ViewPagerAdapter;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<View> views;
    private ViewPager viewPager;
    private ViewPagerAdapter vpAdapter;
    /**
     * Parallel to bottomPics: page i shows topPics[i] over bottomPics[i], so both arrays need the
     * same length, here four pages.
     */
    private static final int[] topPics = new int[]{R.mipmap.guide_topim1,
            R.mipmap.guide_topim2, R.mipmap.guide_topim3, R.mipmap.guide_topim4};
    private static final int[] bottomPics = new int[]{R.mipmap.guide_bottomim1,
            R.mipmap.guide_bottomim2, R.mipmap.guide_bottomim3, R.mipmap.guide_bottomim4};
    private TextView guide_jump;
    /**
     * Null unless the launching intent carried a "from" extra, and any non-null value makes the
     * last page just close this screen.
     */
    private String fromSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        fromSetting = getIntent().getStringExtra("from");
        initView();
        initData();
    }

    private void initView() {
        views = new ArrayList<>();
        viewPager = findViewById(R.id.viewpager);
        // The adapter gets the still-empty list, which initData fills before it attaches the
        // adapter to the pager.
        vpAdapter = new ViewPagerAdapter(views);
    }

    private void initData() {
        for (int i = 0; i < topPics.length; i++) {
            View item = getLayoutInflater().inflate(R.layout.item_guide, null);
            ImageView topImage = item.findViewById(R.id.item_top_im);
            ImageView bottomImage = item.findViewById(R.id.item_bottom_im);
            topImage.setImageResource(topPics[i]);
            bottomImage.setImageResource(bottomPics[i]);
            // With four images this is i == 3, the last page.
            if (i == topPics.length - 1) {
                bottomImage.setOnClickListener(v -> {
                    if (fromSetting == null) {
                        jumpActivity();
                    } else {
                        finish();
                    }
                });
            }
            views.add(item);
        }
        viewPager.setAdapter(vpAdapter);
    }

    public void jumpActivity() {
        // Reads isLogin from the "login" cache and treats a missing value as logged out.
        boolean islogin = CacheManager.getInstance("login").read("isLogin", false)
                ;
        if (islogin) {
            startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(GuidePageActivity.this, LoginActivity.class));
        }
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
