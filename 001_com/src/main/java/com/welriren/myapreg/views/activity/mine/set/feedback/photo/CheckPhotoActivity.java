/*
 * Shows a swipeable full-screen gallery of image URLs passed in by the caller. A static
 * actionStart packs the URL array, and optionally a start index, into the intent. onCreate binds
 * views and styles a translucent title bar. It then builds a PhotoViewPagerAdapter from the extras
 * and jumps to the index. The back icon closes the screen.
 */
package com.welriren.myapreg.views.activity.mine.set.feedback.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.adapter.mine.set.feedback.photo.PhotoViewPagerAdapter;
import com.welriren.mylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看图片
 */

public class CheckPhotoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.vp)
    ViewPager vp;
    private Context context;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.title_line)
    View titleLine;


    /**
     * Opens the gallery at the first image, because no location extra is set and initData then
     * falls back to index 0.
     */
    public static void actionStart(Context context, String[] imgUrl) {
        Intent intent = new Intent(context, CheckPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("imgUrl", imgUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * location is the ViewPager index to show first; for example, 2 with three URLs opens the last
     * one.
     */
    public static void actionStart(Context context, String[] imgUrl, int location) {
        Intent intent = new Intent(context, CheckPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("imgUrl", imgUrl);
        intent.putExtras(bundle);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_photo);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // context must be set here because initData, which runs after initView, hands it to the
        // adapter.
        this.context = this;

        // The back button is a TextView drawn with an icon font, so its glyph comes from a string
        // resource rather than an image.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));

        clTitle.setBackgroundColor(getResources().getColor(R.color.transparent20));
        titleLine.setVisibility(View.GONE);

    }

    private void initData() {
        List<String> imgs = new ArrayList<>();
        Bundle bundle = this.getIntent().getExtras();
        String[] strings = null;
        if (bundle != null) {
            strings = bundle.getStringArray("imgUrl");
        }
        // With no extras or no URL array, the adapter gets an empty list rather than null.
        if (strings != null) {
            imgs = Arrays.asList(strings);
        }
        PhotoViewPagerAdapter vagerAdapter = new PhotoViewPagerAdapter(context, imgs);
        vp.setAdapter(vagerAdapter);
        int location = this.getIntent().getIntExtra("location",0);
        vp.setCurrentItem(location);

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


}
