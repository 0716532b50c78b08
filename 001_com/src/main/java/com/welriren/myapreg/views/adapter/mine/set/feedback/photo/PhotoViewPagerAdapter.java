/*
 * Pages through a list of image URLs in a ViewPager, with one inflated page per URL that Glide
 * fills. instantiateItem adds the page to the container and returns the view itself as the page
 * key. isViewFromObject matches that key by identity, and destroyItem removes it. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager drop and
 * rebuild all pages.
 */
package com.welriren.myapreg.views.adapter.mine.set.feedback.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;

import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> list;

    public PhotoViewPagerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the page count.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_list_photo_view_pager, null);
        ImageView imageView = view.findViewById(R.id.iv_photo);
        // The same drawable is used while loading and on failure, and skipMemoryCache stops Glide
        // from reusing an in-memory copy of the image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_logo_image)
                .error(R.drawable.placeholder_logo_image)
                .fitCenter()
                .skipMemoryCache(true);
        String url = list.get(position);
        // A null entry skips the load, so the image view stays as the layout defines it.
        if (url != null) {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
