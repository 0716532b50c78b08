/*
 * Renders a mixed list of recommendation items, picking one of eight layouts by item type as
 * registered in the constructor. convert fills each type's views. It sizes the cover image to the
 * item's aspect ratio, sets text and prices, and attaches a click handler that opens a web page or
 * a post detail screen. Like taps on post rows are passed to OnPostClickListener with the row's
 * position. A partial update carrying PRAISE_PAYLOAD then reaches convertPayloads, which refreshes
 * only the like count and icon. onViewRecycled clears cover images so reused rows do not show
 * stale pictures.
 */
package com.welriren.myapreg.views.activity.wiki.search.impl;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.RecommendListItem;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;

public class WikiSearchListAdapter extends BaseMultiItemQuickAdapter<RecommendListItem, BaseViewHolder> {

    /**
     * 淘宝渠道
     */
    private static final int GOOD_CHANNEL_TAOBAO = 1;

    /**
     * Receives like and unlike taps from post rows. It may be null, and each tap checks it before
     * use.
     */
    private OnPostClickListener onPostClickListener;
    /**
     * Payload marker for partial rebinds. convertPayloads refreshes the like views only when a
     * payload equals this value.
     */
    public static final int PRAISE_PAYLOAD = 1010;

    /**
     * Types 2 and 8 share the post layout and the same binding branch. Type 3 has a layout, but
     * convert binds nothing for it.
     */
    public WikiSearchListAdapter(List<RecommendListItem> data, OnPostClickListener listener) {
        super(data);
        addItemType(1, R.layout.item_find_recommend_article);
        addItemType(2, R.layout.item_find_recommend_post);
        addItemType(3, R.layout.item_find_recommend_class);
        addItemType(4, R.layout.item_find_recommend_live);
        addItemType(5, R.layout.item_find_recommend_doctor);
        addItemType(6, R.layout.item_find_recommend_good);
        addItemType(7, R.layout.item_find_recommend_service);
        addItemType(8, R.layout.item_find_recommend_post);

        this.onPostClickListener = listener;
    }

    /**
     * Both callbacks carry the resource id and the row's position at tap time. The adapter does
     * not change the item itself, so the caller must update the item's praise fields before
     * requesting a PRAISE_PAYLOAD refresh.
     */
    public interface OnPostClickListener {
        void postsLike(String resourceId, int position);

        void postsUnLike(String resourceId, int position);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        Log.e(TAG, "onViewRecycled");
        // findViewById returns null for layouts without an ivRes view, and those rows skip the
        // clearing. Clearing through Glide cancels any pending load, so a late result cannot land
        // in a reused row.
        ImageView thumb = holder.itemView.findViewById(R.id.ivRes);
        if (thumb != null) {
            thumb.setImageDrawable(null);
            Glide.with(thumb.getContext()).clear(thumb);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Sets the view's height so the cover keeps its aspect ratio at the current measured width.
     * Example: a 800x600 cover at width 300 gets height 300*600/800 = 225, and integer division
     * drops any fraction. Null or non-numeric sizes throw inside Integer.valueOf, and a parent
     * that is not a ConstraintLayout fails the cast. Both are caught here, which leaves the height
     * unchanged.
     */
    private void resizeImageView(String resourceCoverWidth, String resourceCoverHeight, ImageView imageView) {
        try {
            int coverWidth = Integer.valueOf(resourceCoverWidth);
            int coverHeight = Integer.valueOf(resourceCoverHeight);
            // measureView returns the measured width at index 0. A zero width, like a zero or
            // negative cover size, skips the resize.
            int width = SizeUtils.measureView(imageView)[0];
            if (coverWidth > 0 && coverHeight > 0 && width > 0) {
                int newHeight = width * coverHeight / coverWidth;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = newHeight;
                imageView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListItem item) {
        // The whole bind is wrapped in one try, so any exception only prints a stack trace. When
        // that happens, the row keeps whatever views were already set, plus leftovers from its
        // previous item.
        try {
            ImageView ivRes;
            switch (helper.getItemViewType()) {
                case 1:
                    ivRes = helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), ivRes);
                    Glide.with(mContext)
                            .load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(ivRes);
                    helper.setText(R.id.tvTitle, item.getResourceTitle());
                    helper.setText(R.id.tvContent, item.getResourceIntro());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId()))
                                return;
                            // The customer id and resource id are passed as positional arguments,
                            // and the remaining slots are left null.
                            WebViewActivity.actionStart(mContext, "科普详情", "https://preg.app.example/wiki/article", CacheManager.getCustId(),
                                    item.getResourceId(), null, null, null);
                        }
                    });

                    break;
                case 2:
                case 8:
                    ivRes = helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), ivRes);
                    Glide.with(mContext)
                            .load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(ivRes);
                    // A video flag of "1" marks a video post. setGone with true shows the duration
                    // box, and any other value hides it.
                    boolean isVideo = "1".equals(item.getCarIsHasVideo());
                    helper.setGone(R.id.cl_res_date, isVideo);
                    if (isVideo) {
                        helper.setText(R.id.tv_res_date, item.getCarDisplayDuration() == null ? "" : item.getCarDisplayDuration());
                    }
                    helper.setText(R.id.tv_title, item.getResourceTitle() == null ? "" : item.getResourceTitle());

                    ImageView headImageView = helper.itemView.findViewById(R.id.civ_head);
                    Glide.with(mContext)
                            .load(item.getCarPersonHead())
                            .apply(GlideUtil.getHeadOptions())
                            .into(headImageView);
                    helper.setText(R.id.tv_name, item.getCarPersonName() != null ? item.getCarPersonName() : "");
                    // A null praise count displays as "0", and convertPayloads uses the same rule.
                    helper.setText(R.id.tv_like, item.getCarPraises() == null ? "0" : String.valueOf(item.getCarPraises()));
                    ImageView iv_like = helper.itemView.findViewById(R.id.iv_like);
                    // Only "1" counts as already praised. Null and every other value show the
                    // dislike icon.
                    if ("1".equals(item.getCarIsPraise())) {
                        iv_like.setImageResource(R.mipmap.ic_posts_like);
                    } else {
                        iv_like.setImageResource(R.mipmap.ic_posts_dislike);
                    }
                    iv_like.setOnClickListener(v -> {
                        // A null praise state is treated as unknown, so the tap sends neither a
                        // like nor an unlike.
                        if (item.getCarIsPraise() == null) {
                            return;
                        }
                        if (PreventClicksUtil.check(v.getId()))
                            return;
                        if (onPostClickListener != null) {
                            if ("1".equals(item.getCarIsPraise())) {
                                // getLayoutPosition is read when the tap happens, not at bind
                                // time, so the position reflects any row shifts since binding.
                                onPostClickListener.postsUnLike(item.getResourceId(), helper.getLayoutPosition());
                            } else {
                                onPostClickListener.postsLike(item.getResourceId(), helper.getLayoutPosition());
                            }
                        }
                    });
                    helper.itemView.setOnClickListener(v -> {
                        if (PreventClicksUtil.check(v.getId())) {
                            return;
                        }
                        WebViewController.actionPostDetail(mContext, "详情", item.getResourceId(), "");
                    });
                    break;
                case 3:
                    break;
                case 4:
                    ivRes = helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), ivRes);
                    Glide.with(mContext)
                            .load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(ivRes);
                    TextView liveStatus = helper.itemView.findViewById(R.id.tvLiveStatus);
                    // The status is compared with equals on the status itself, so a null status
                    // throws and the outer catch ends the bind. A status outside the five listed
                    // values leaves tvLiveStatus as the recycled row had it.
                    if (item.getLiveStatusCode().equals("live")) {
                        helper.setGone(R.id.tvLiveIcon, true);
                        liveStatus.setVisibility(View.VISIBLE);
                        // The start padding makes room for the live icon; the other statuses use
                        // the smaller dimension because the icon is hidden.
                        changePadding(liveStatus, mContext.getResources().getDimension(R.dimen.size_1110_padding_with_live_icon));
                        liveStatus.setText(item.getLiveReservationNum() + "人报名");
                    } else if (item.getLiveStatusCode().equals("appoint")
                            || item.getLiveStatusCode().equals("waiting")) {
                        helper.setGone(R.id.tvLiveIcon, false);
                        liveStatus.setVisibility(View.VISIBLE);
                        changePadding(liveStatus, mContext.getResources().getDimension(R.dimen.size_1110_padding_without_live_icon));
                        liveStatus.setText(item.getLiveReservationNum() + "人报名");
                    } else if (item.getLiveStatusCode().equals("playback")
                            || item.getLiveStatusCode().equals("end")) {
                        helper.setGone(R.id.tvLiveIcon, false);
                        liveStatus.setVisibility(View.VISIBLE);
                        changePadding(liveStatus, mContext.getResources().getDimension(R.dimen.size_1110_padding_without_live_icon));
                        liveStatus.setText("查看回放");
                    }
                    helper.setText(R.id.tvTitle, item.getResourceTitle());
                    TextView price = helper.itemView.findViewById(R.id.tvPrice);
                    MoneyChecker.priceSetter(price, item.getLivePrice());
                    helper.setGone(R.id.tvOriginalPrice, false);
                    boolean emptySponsor = TextUtils.isEmpty(item.getLiveSponsorName());
                    boolean emptyPosition = TextUtils.isEmpty(item.getLiveDoctorPosition());
                    // Sponsor and position are joined with " | " only when both are non-empty. For
                    // example, "A" and "" give "A", while "A" and "B" give "A | B".
                    helper.setText(R.id.tvName, (emptySponsor ? "" : item.getLiveSponsorName()) + ((emptySponsor || emptyPosition) ? "" : " | ") + (emptyPosition ? "" : item.getLiveDoctorPosition()));
                    helper.setText(R.id.tvDepartment, item.getLiveDoctorHospital());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId()))
                                return;
                            WebViewActivity.actionStart(mContext, "直播", "https://preg.app.example/webcast", item.getChannelId(),
                                    CacheManager.getCustId(), null, null, null);
                        }
                    });

                    break;
                case 5:
                    ImageView doctorHead = helper.itemView.findViewById(R.id.ivRes);
                    Glide.with(mContext)
                            .load(item.getDoctorHead())
                            .apply(GlideUtil.getHeadOptions())
                            .into(doctorHead);
                    helper.setText(R.id.tvDoctorName, item.getDoctorName());
                    // Department and title are joined with two spaces through string
                    // concatenation, so a null part appears as the text "null".
                    helper.setText(R.id.tvDoctorPosition, item.getDoctorDepart() + "  " + item.getDoctorTitle());
                    helper.setText(R.id.tvDoctorHospital, item.getDoctorHos());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId()))
                                return;
                            String doctorId = item.getResourceId();
                            String custId = CacheManager.getCustId();
                            // Phone and name both come from CacheManager.getCustomer() and are
                            // passed, along with the doctor id, into the web page arguments.
                            String phone = CacheManager.getCustomer().getCustPhone();
                            String name = CacheManager.getCustomer().getCustName();
                            WebViewActivity.actionStart(mContext, "医生详情", "https://preg.app.example/doc/user", custId, doctorId, name,
                                    phone, null);
                        }
                    });

                    break;
                case 6:
                    ivRes = helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), ivRes);
                    Glide.with(mContext)
                            .load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(ivRes);
                    // Only the matching channel shows an icon, and it sets the icon's image after
                    // making it visible.
                    if (item.getGoodsChannel() == GOOD_CHANNEL_TAOBAO) {
                        helper.setGone(R.id.ivChannelIcon, true);
                        helper.setImageResource(R.id.ivChannelIcon, R.mipmap.icon_1110_recommend_taobao);
                    } else {
                        helper.setGone(R.id.ivChannelIcon, false);
                    }
                    helper.setText(R.id.tvTitle, item.getResourceTitle());
                    TextView priceTAOBAO = helper.itemView.findViewById(R.id.tvPrice);
                    MoneyChecker.priceSetter(priceTAOBAO, item.getGoodsPrice());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId()))
                                return;
                            // Goods rows open the item's own URL rather than a fixed detail page.
                            WebViewActivity.actionStart(mContext, item.getUrl(), false);
                        }
                    });
                    break;
                case 7:
                    ivRes = helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), ivRes);
                    Glide.with(mContext)
                            .load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(ivRes);
                    helper.setText(R.id.tvTitle, item.getResourceTitle());
                    TextView priceSERVICE = helper.itemView.findViewById(R.id.tvPrice);
                    MoneyChecker.priceSetter(priceSERVICE, item.getServicePrice());
                    TextView originalPrice = helper.itemView.findViewById(R.id.tvOriginalPrice);
                    // When the mark price counts as free, the original price is hidden. Otherwise
                    // it is shown with a prefix and a strike-through line.
                    if (MoneyChecker.isFree(item.getServiceMarkPrice())) {
                        originalPrice.setVisibility(View.GONE);
                    } else {
                        originalPrice.setVisibility(View.VISIBLE);
                        originalPrice.setText("原价" + item.getServiceMarkPrice());
                        MoneyChecker.decorateTextThroughLine(originalPrice);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId()))
                                return;
                            // An empty service id opens nothing. The tap only logs and shows a
                            // toast, so the detail page is never launched without an id.
                            if (!TextUtils.isEmpty(item.getResourceId())) {
                                WebViewActivity.actionStart(mContext, "服务详情", "https://preg.app.example/service/goods",
                                        GreenDaoManager.getInstance().getSession().getCustId(),
                                        item.getResourceId(), "5", GreenDaoManager.getInstance().getSession().getCustPhone() + "", "");
                            } else {
                                Log.e("Debug", "跳转H5服务详情：服务ID为空");
                                ToastUtil.showMessage("服务ID为空");
                            }
                        }
                    });

                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper,
                                   RecommendListItem item, @NonNull List<Object> payloads) {
        // Each payload is unboxed by a cast, so payloads sent to this adapter must be Integer
        // values. Payloads other than PRAISE_PAYLOAD are ignored.
        for (Object obj : payloads) {
            int int_payloads = (int) obj;
            if (int_payloads == PRAISE_PAYLOAD) {
                // Only the like count and icon are rebound here, so cover images and other text
                // are not reloaded on a praise change.
                helper.setText(R.id.tv_like, item.getCarPraises() == null ? "0" : String.valueOf(item.getCarPraises()));
                if ("1".equals(item.getCarIsPraise())) {
                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_posts_like);
                } else {
                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_posts_dislike);
                }
            }
        }
    }

    /**
     * Despite the parameter name, this sets the start padding and keeps the top, end and bottom
     * padding. The float is truncated toward zero, so 12.7 becomes 12.
     */
    private void changePadding(TextView tv, float right) {
        int rightPixe = (int) right;
        tv.setPaddingRelative(rightPixe, tv.getPaddingTop(), tv.getPaddingEnd(), tv.getPaddingBottom());
    }

}
