/*
 * Lays out the pictures or video of one post as cells. getItemViewType returns 1 when the list
 * holds a single item and 2 otherwise. onCreateViewHolder inflates a single or multi-item layout
 * and stores that type in the view's tag, which convert reads back. In convert, a type-1 item
 * whose attach type is 2 shows a play icon that passes its real URL to the video listener. Every
 * other item is sized from its stated width and height when it is alone, or as a third of the
 * screen less 30dp otherwise, and reports taps with its position and the whole list.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.bean.find.health.AllImageBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImgAdapter extends BaseQuickAdapter<AllImageBean, BaseViewHolder> {

    /**
     * Receives taps on picture rows; while it is null, taps do nothing.
     */
    private onPicClickListener picClickListener;

    public ImgAdapter(List<AllImageBean> data) {
        super(R.layout.item_posts_img, data);
    }

    public void setPicClickListener(onPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Receives the play-icon tap of a single video item; while it is null, taps are ignored.
     */
    private onVideoClickListener videoClickListener;

    public onVideoClickListener getVideoClickListener() {
        return videoClickListener;
    }

    public void setVideoClickListener(onVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllImageBean item) {

        // Center-crops the image, fits it, then rounds all four corners by 5dp; the options are
        // rebuilt on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)
        ));


        options.error(R.drawable.placeholder_logo_image).fallback(R.drawable.placeholder_logo_image);

        // Loads through the application context, so the request is not tied to any activity's
        // lifecycle; the thumbnail URL is shown, not the real URL.
        Glide.with(BaseApplication.getInstance()).load(item.getTrumbUrl()).apply(options).into((ImageView) helper.getView(R.id.ivImg));

        // Reads back the view type stored as the tag in onCreateViewHolder: 1 for a single-item
        // list, 2 otherwise.
        int holderType = (int) helper.itemView.getTag();

        Integer caraAttachType = item.getCaraAttachType();
        if (caraAttachType == null) {
            Log.e("null", "null");
        }
        // The null check must come before the comparison with 2, because comparing a null Integer
        // with an int unboxes it and throws. Only in this branch is the image left unsized and no
        // row tap listener set.
        if (holderType == 1 && caraAttachType != null && caraAttachType == 2) {


            helper.setGone(R.id.ivVideo, true);
            helper.itemView.findViewById(R.id.ivVideo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //播放视频
                    if (videoClickListener != null) {
                        //传播放地址
                        videoClickListener.onVideoClick(item.getRealUrl());
                    }
                }
            });
        } else {
            //如果只有一张图片，按照原图中图片比例计算大小
            if (getData().size() == 1) {
                // With one item in the list, getItem(0) is the item being bound, so its own
                // dimensions decide the size.
                ImageView ivImg = (ImageView) helper.itemView.findViewById(R.id.ivImg);
                AllImageBean item1 = getItem(0);
                // A missing width or height (null or empty) falls back to the square grid-cell
                // size.
                if (TextUtils.isEmpty(item1.getWidth()) || TextUtils.isEmpty(item1.getHeight())) {

                    //把图片宽度始终设为三行三列中每张的宽度，高度始终跟宽度一致。
                    Context context = ivImg.getContext();
                    // Example: on a 1080px screen where 30dp is 90px, each cell is (1080 - 90) / 3
                    // = 330px square.
                    int screenWidth = ScreenUtils.getScreenWidth();
                    // 动态图片宽度和高度
                    int width = (screenWidth - SizeUtils.dp2px(30)) / 3;
                    // 设置图片视图固定大小
                    ViewGroup.LayoutParams imgParams = ivImg.getLayoutParams();
                    // The cast requires the image to sit directly in a RelativeLayout in the
                    // inflated layout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgParams;
                    layoutParams.width = width;
                    layoutParams.height = width;

                    ivImg.setLayoutParams(layoutParams);

                } else {

                    //最大宽高
                    int maxWH = ScreenUtils.getScreenWidth() * 2 / 3;
                    //1.如果w > h 就是横图...把w设置成maxWH  h按照比例
                    int realH = 1;
                    int realW = 1;
                    // Example with maxWH 720 on a 1080px screen: a 1600x900 image gives realW 720
                    // and realH 720*900/1600 = 405. A 900x1600 image gives 405x720, and a square
                    // one gives 720x720. Multiplying before dividing keeps precision, integer
                    // division rounds down, and both strings must parse as integers.
                    if (Integer.parseInt(item1.getWidth()) > Integer.parseInt(item1.getHeight())) {
                        realW = maxWH;
                        realH = realW * Integer.parseInt(item1.getHeight()) / Integer.parseInt(item1.getWidth());
                    } else if (Integer.parseInt(item1.getHeight()) > Integer.parseInt(item1.getWidth())) {
                        realH = maxWH;
                        realW = realH * Integer.parseInt(item1.getWidth()) / Integer.parseInt(item1.getHeight());
                    } else {
                        realW = maxWH;
                        realH = maxWH;
                    }

                    ViewGroup.LayoutParams imgParams1 = ivImg.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imgParams1;
                    layoutParams2.width = realW;
                    layoutParams2.height = realH;
                    ivImg.setLayoutParams(layoutParams2);


                }

            }


            // Lists of two or more items always use square cells; size 1 was handled above, so
            // only one of the two sizing blocks runs.
            if (getData().size() != 1) {

                //把图片宽度始终设为三行三列中每张的宽度，高度始终跟宽度一致。
                ImageView ivImg = (ImageView) helper.itemView.findViewById(R.id.ivImg);

                Context context = ivImg.getContext();
                int screenWidth = ScreenUtils.getScreenWidth();
                // 动态图片宽度和高度
                int width = (screenWidth - SizeUtils.dp2px(30)) / 3;
                // 设置图片视图固定大小
                ViewGroup.LayoutParams imgParams = ivImg.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgParams;
                layoutParams.width = width;
                layoutParams.height = width;

                ivImg.setLayoutParams(layoutParams);
            }


            // getLayoutPosition is read at click time, so the position reported is the row's
            // current one even after items above it change.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picClickListener != null) {
                        picClickListener.onPicClick(helper.getLayoutPosition(), getData());
                    }

                }
            });


        }

    }

    /**
     * All data rows get the same type, because it depends on the list size rather than the
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Header, footer, empty and loading types of the base adapter are passed through
        // unchanged.
        if (isFixedViewType(viewType)) {
            return viewType;
        }

        /**
         * 1.页面帖子流中，帖子中只有一张图 -- 视频和图片都用这个模板
         * 2.页面帖子流中，帖子中大于1张图
         */
        if (getData().size() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedViewType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Stores the parent's context in the base adapter's mContext, since this method builds the
        // holder itself.
        mContext = parent.getContext();
        //加载layout
        View view = null;
        if (viewType == 1) {//postsholder
            // With attachToRoot false, the parent only supplies layout params; the view is not
            // added to it here.
            view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_posts_img_single, parent, false);
        } else {
            view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_posts_img, parent, false);
        }
        //给view设置标签
        view.setTag(viewType);

        // Wraps the tagged view so convert can later read the type back.
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);

        return baseViewHolder;
    }


    /**
     * Given the tapped layout position and the adapter's full list.
     */
    public interface onPicClickListener {
        void onPicClick(int position, List<AllImageBean> list);
    }


    /**
     * Given the item's real URL, not its thumbnail URL.
     */
    public interface onVideoClickListener {
        void onVideoClick(String url);
    }

}
