/*
 * Binds posts into patient-story rows. The header view is filled from the whole post, followed by
 * a bold title and a rounded cover image. A row tap opens the post detail page and an avatar tap
 * opens the poster's homepage. Both taps are gated by the onClick flag, the avatar tap also by
 * onHeadClick, and each by PreventClicksUtil keyed on the tapped view's id. The flags are read
 * when a tap happens, so changing them takes effect without rebinding.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import android.content.Context;
import android.graphics.Typeface;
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
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.circle.CircleHealthmanagerView;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PatientStoryAdapter extends BaseQuickAdapter<PostBeanNew, BaseViewHolder> {
    public final static int PRAISE_PAYLOAD = 111;

    private onPostsClickListener listener;
    /**
     * Master switch: when false, neither row taps nor avatar taps do anything.
     */
    private boolean onClick = true;
    /**
     * Only turns off the avatar tap; it has no effect while onClick is already false.
     */
    private boolean onHeadClick = true;
    /**
     * Used for the row tap; the avatar tap uses the base adapter's mContext instead.
     */
    private Context context;

    public PatientStoryAdapter(Context context, List<PostBeanNew> data) {
        super(R.layout.item_posts_patient_story, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PostBeanNew pbn) {

        CircleHealthmanagerView headerView = (CircleHealthmanagerView) helper.itemView.findViewById(R.id.headerView);

        // The header takes the whole post and fills itself from it, unlike the health-story
        // adapter, which passes separate fields.
        headerView.setPostInfo(pbn);
        //不显示关注按钮
        headerView.showStatus(false);

        //标题
        helper.setGone(R.id.tvTitle, pbn.getCarTitle() != null);

        helper.setText(R.id.tvTitle, pbn.getCarTitle());
        ((TextView) helper.itemView.findViewById(R.id.tvTitle)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //4.图片
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)
        ));

        options.error(R.drawable.placeholder_logo_image)
                .fallback(R.drawable.placeholder_logo_image);

        // Loads through the application context, so the request outlives any single screen; a null
        // URL shows the fallback image.
        Glide.with(BaseApplication.getInstance())
                .load(pbn.getCarUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.ivImg));


        helper.itemView.setOnClickListener(v -> {

            if (onClick) {
                // Leaves the handler early when PreventClicksUtil.check returns true for the
                // tapped view's id.
                if (PreventClicksUtil.check(v.getId())) return;

                // A post with a null id is not opened.
                if (pbn.getCarId() != null) {
                    WebViewController.actionPostDetail(context, "患者故事", pbn.getCarId(), null);
                }

            }
        });
        //5.点击头像
        helper.getView(R.id.ivHead).setOnClickListener(v -> {

            if (onClick && onHeadClick) {
                if (PreventClicksUtil.check(v.getId())) return;
                // Passes the poster's customer id and person type as a string, built by
                // concatenation with an empty string.
                HomepageActivity.actionStart(mContext, pbn.getCustId(), pbn.getCarPersonType() + "");
            }
        });
    }


    /**
     * Read on every tap, so existing rows follow the new value at once.
     */
    public void setOnClick(boolean onClick) {
        this.onClick = onClick;

    }

    public void setOnHeadClick(boolean onHeadClick) {
        this.onHeadClick = onHeadClick;

    }

    /**
     * Only stores the listener; no handler in this adapter calls it.
     */
    public void setPostsClickListener(onPostsClickListener listener) {
        this.listener = listener;

    }

    public interface onPostsClickListener {
        /**
         * 点击外部事件
         *
         * @param position
         */
        void onLikeClick(int position);
    }
}
