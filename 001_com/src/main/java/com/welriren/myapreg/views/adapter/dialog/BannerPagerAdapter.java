/*
 * Pages a list of banner entries in a ViewPager, one rounded-corner image per page, each loaded
 * with Glide from the entry's image address. Tapping a page hands the entry's link to MntUrlJumper
 * and then tells the optional Listener, which can come from the constructor or be swapped later
 * with setListener. The page count follows the size of the list passed in, because the adapter
 * keeps the caller's list itself rather than a copy.
 */
package com.welriren.myapreg.views.adapter.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 首页，banner例以及其adapter
 */
public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The constructor always replaces this empty list with the caller's list, so later edits to
     * that list change what getCount reports.
     */
    private List<BannersBean> data = new ArrayList<>();
    private Listener listener;

    public BannerPagerAdapter(Context context, List<BannersBean> data, Listener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a fresh ImageView. The options below crop, fit and round all four corners
        // with a 5 dp radius converted to pixels for the device.
        ImageView imageView = new ImageView(context);

        // 裁剪、指定大小、圆角（类型，点数）
        final RequestOptions option = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                new CenterCrop(),new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)
        ));

        // 拿到相应的banner实体
        BannersBean bannersBean = data.get(position);
        // 图片
        String img_url = bannersBean.getImg();
        // 加载图片
        Glide.with(context)
                .load(img_url)
                .apply(option)
                .into(imageView);
        // 设置跳转链接
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured for this position, so each page opens its own entry's link.
                // The listener is told after the jump, and only if one is set.
                MntUrlJumper.jumpBySchemeUrl(context, bannersBean.getUrl());
                if(listener != null){
                    listener.onBannerClicked();
                }
            }
        });
        // PagerAdapter expects instantiateItem to attach the page itself. The returned view is
        // also the key that isViewFromObject and destroyItem receive back.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be cast and detached
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        public void onBannerClicked();
    }
}
