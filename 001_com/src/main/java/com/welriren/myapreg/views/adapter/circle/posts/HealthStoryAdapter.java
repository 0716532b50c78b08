/*
 * Binds health-story items into the same row layout used for patient stories. A header view gets
 * the avatar, display name and publish time, then the title and a rounded cover image are filled
 * in. Tapping a row whose id is not null opens its post detail page, while the avatar tap handler
 * does nothing.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.views.activity.circle.CircleHealthmanagerView;
import com.welriren.myapreg.views.activity.find.circle.healthstory.parameter.HealthStoryBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HealthStoryAdapter extends BaseQuickAdapter<HealthStoryBean, BaseViewHolder> {


    /**
     * The context argument is not kept; Glide and the click handler use the base adapter's
     * mContext instead.
     */
    public HealthStoryAdapter(Context context, List<HealthStoryBean> data) {
        super(R.layout.item_posts_patient_story, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HealthStoryBean item) {

        CircleHealthmanagerView headerView = (CircleHealthmanagerView) helper.itemView.findViewById(R.id.headerView);

        // Falls back to the nickname whenever the person name is null or empty; the nickname
        // itself may still be empty.
        String name = TextUtils.isEmpty(item.getPersonName()) ? item.getPersonNickName() : item.getPersonName();

        headerView.setHealthStoryInfo(item.getUserAvatar(), name, item.getCarPublishTime());

        //不显示关注按钮
        headerView.showStatus(false);

        //标题
        helper.setGone(R.id.tvTitle, item.getCarTitle() != null);

        helper.setText(R.id.tvTitle, item.getCarTitle());

        ((TextView) helper.itemView.findViewById(R.id.tvTitle)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        //4.图片
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)
        ));

        // These calls act on the same options object; the fallback image is used when the URL is
        // null, and the error image when loading fails.
        options.error(R.mipmap.icon_error_1110_banner)
                .fallback(R.drawable.placeholder_logo_image);

        Glide.with(mContext)
                .load(item.getCarUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.ivImg));


        // The listener is replaced on every bind, so a recycled row always opens the item last
        // bound to it.
        helper.itemView.setOnClickListener(v -> {

            // A story with a null id is not opened.
            if (item.getCarId() != null) {
                WebViewController.actionPostDetail(mContext, "健康", item.getCarId(), null);
            }

        });
        //5.点击头像
        helper.getView(R.id.ivHead).setOnClickListener(v -> {
        });

    }
}
