/*
 * Binds a mixed recommendation feed into RecyclerView rows, picking a layout from each item's
 * numeric type; types 2 and 8 share one layout and one binding branch. convert fills each row's
 * cover, text and price and sets a click handler that opens a web detail page; resizeImageView
 * sets the cover height from the cover's reported size. A tap on a post's like icon goes to the
 * OnPostClickListener with the row's current layout position. A later change with PRAISE_PAYLOAD
 * reaches convertPayloads, which redraws only the like count and icon.
 */
package com.welriren.myapreg.views.fragment.find.recommend.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class RecommendListAdapter extends BaseMultiItemQuickAdapter<RecommendListItem, BaseViewHolder> {
    /**
     * convertPayloads matches this value to redraw only the like count and icon, without running
     * the full convert.
     */
    public static final int PRAISE_PAYLOAD = 1010;//点赞(取消点赞)

    //1.文章；2.话题贴；3.精品课程；4.直播；5.医生；6.商品；7.服务；8.专属贴
    //直播状态（live/appoint/waiting/playback/end）
    public RecommendListAdapter(List<RecommendListItem> data, OnPostClickListener onPostClickListener) {
        super(data);

        // The registered type number is also the value getItemViewType returns in convert, so each
        // case there must match a number registered here.
        addItemType(1, R.layout.item_find_recommend_article);
        addItemType(2, R.layout.item_find_recommend_post);
        addItemType(3, R.layout.item_find_recommend_class);
        addItemType(4, R.layout.item_find_recommend_live);
        addItemType(5, R.layout.item_find_recommend_doctor);
        addItemType(6, R.layout.item_find_recommend_good);
        addItemType(7, R.layout.item_find_recommend_service);
        addItemType(8, R.layout.item_find_recommend_post);

        // May be null; the like-icon handler checks for null before calling it.
        this.onPostClickListener = onPostClickListener;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {

        Log.e(TAG, "onViewRecycled");

        // findViewById returns null when a layout has no ivRes, hence the check; the avatar
        // civ_head is not cleared here.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.ivRes);
        if (null != imageView) {
            imageView.setImageDrawable(null);
            // Cancels any Glide request still running for this view, so a late load cannot land in
            // the recycled row.
            Glide.with(imageView.getContext()).clear(imageView);
        }

        super.onViewRecycled(holder);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendListItem item) {
        // Any exception while binding is caught and printed, so the row stays partly bound instead
        // of the list crashing; for example a null live status code in case 4 throws here.
        try {

            final int viewType = helper.getItemViewType();
            switch (viewType) {
                case 1: {
                    ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.ivRes);
                    // Sets the cover height from the item's reported width and height before the
                    // image loads; on bad sizes the layout height is left as it was.
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), imageView);
                    Glide.with(mContext).load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(imageView);
                    helper.setText(R.id.tvTitle, item.getResourceTitle());
                    helper.setText(R.id.tvContent, item.getResourceIntro());

                    //查看文章详情
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When check returns true for this view id the tap is ignored.
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            // Passes the logged-in customer id and the item's resource id to the
                            // article page.
                            WebViewActivity.actionStart(mContext, "科普详情", "https://preg.app.example/wiki/article", CacheManager.getCustId(),
                                    item.getResourceId(), null, null, null);
                        }
                    });
                    break;
                }
                case 2:
                case 8: { //动态贴样式跟广场贴的样式一致(都是对话贴)
                    ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), imageView);
                    Glide.with(mContext).load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(imageView);

                    //显示视频标识
                    boolean isHasVideo = false;
                    // Only the exact string "1" marks a video; null or any other value hides the
                    // duration badge.
                    if ("1".equals(item.getCarIsHasVideo())) {
                        isHasVideo = true;
                    } else {
                        isHasVideo = false;
                    }
                    // setGone shows the view when the flag is true and sets it GONE when false.
                    helper.setGone(R.id.cl_res_date, isHasVideo);
                    //显示视频时长
                    if (isHasVideo) {
                        // Duration text is set only when the badge is visible; a null duration
                        // shows as empty.
                        helper.setText(R.id.tv_res_date, item.getCarDisplayDuration() == null ? "" : item.getCarDisplayDuration());
                    }

                    //标题
                    helper.setText(R.id.tv_title, item.getResourceTitle() == null ? "" : item.getResourceTitle());

                    ImageView civ_head = (ImageView) helper.itemView.findViewById(R.id.civ_head);
                    Glide.with(mContext).load(item.getCarPersonHead())
                            .apply(GlideUtil.getHeadOptions())
                            .into(civ_head);

                    //发帖人名称
                    helper.setText(R.id.tv_name, item.getCarPersonName() != null ? item.getCarPersonName() : "");
                    //动态点赞数量
                    helper.setText(R.id.tv_like, item.getCarPraises() == null ? "0" : String.valueOf(item.getCarPraises()));

                    ImageView iv_like = (ImageView) helper.itemView.findViewById(R.id.iv_like);
                    // The icon shows the item's praise flag at bind time; convertPayloads redraws
                    // it the same way after a change.
                    if ("1".equals(item.getCarIsPraise())) {
                        iv_like.setImageResource(R.mipmap.ic_posts_like);
                    } else {
                        iv_like.setImageResource(R.mipmap.ic_posts_dislike);
                    }
                    iv_like.setOnClickListener(v -> {
                        // A null praise flag means the like state is unknown, so the tap does
                        // nothing.
                        if (item.getCarIsPraise() == null) {
                            return;
                        }
                        if (PreventClicksUtil.check(v.getId())) {
                            return;
                        }
                        if (onPostClickListener != null) {
                            // Flag "1" means already liked, so the tap asks to unlike.
                            // getLayoutPosition is read at tap time, so the position is still
                            // right if rows moved after binding.
                            if ("1".equals(item.getCarIsPraise())) {
                                onPostClickListener.postsUnLike(item.getResourceId(), helper.getLayoutPosition());
                            } else {
                                onPostClickListener.postsLike(item.getResourceId(), helper.getLayoutPosition());
                            }
                        }
                    });

                    //查看动态详情
                    helper.itemView.setOnClickListener(v -> {
                        if (PreventClicksUtil.check(v.getId())) {
                            return;
                        }
                        // Opens the post detail through WebViewController using the resource id.
                        WebViewController.actionPostDetail(mContext, "详情", item.getResourceId(), "");
                    });

                    break;
                }
                case 4: {
                    ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.ivRes);

                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), imageView);

                    Glide.with(mContext).load(item.getResourceCover())
                            .apply(GlideUtil.getSimpleCircleOptions(5))
                            .into(imageView);

                    TextView tvLiveStatus = (TextView) helper.itemView.findViewById(R.id.tvLiveStatus);

                    //直播中 显示报名人数
                    if (item.getLiveStatusCode().equals("live")) {
                        helper.setGone(R.id.tvLiveIcon, true);
                        tvLiveStatus.setVisibility(View.VISIBLE);
                        // Only "live" shows the live icon, and it uses the larger start padding so
                        // the status text sits after the icon; the other branches hide the icon
                        // and use the smaller padding.
                        changePadding(tvLiveStatus, mContext.getResources().getDimension(R.dimen.size_1110_padding_with_live_icon));
                        // A reservation count of 25 shows as "25人报名".
                        tvLiveStatus.setText(item.getLiveReservationNum() + "人报名");
                    } else if (item.getLiveStatusCode().equals("appoint") || item.getLiveStatusCode().equals("waiting")) {
                        //预约中 显示报名人数
                        helper.setGone(R.id.tvLiveIcon, false);
                        tvLiveStatus.setVisibility(View.VISIBLE);
                        changePadding(tvLiveStatus, mContext.getResources().getDimension(R.dimen.size_1110_padding_without_live_icon));
                        tvLiveStatus.setText(item.getLiveReservationNum() + "人报名");
                    } else if (item.getLiveStatusCode().equals("playback") || item.getLiveStatusCode().equals("end")) {
                        //回放中 显示查看回放
                        helper.setGone(R.id.tvLiveIcon, false);
                        tvLiveStatus.setVisibility(View.VISIBLE);
                        changePadding(tvLiveStatus, mContext.getResources().getDimension(R.dimen.size_1110_padding_without_live_icon));
                        tvLiveStatus.setText("查看回放");
                    }

                    //设置标题
                    helper.setText(R.id.tvTitle, item.getResourceTitle());

                    //设置价格
                    TextView tvPrice = (TextView) helper.itemView.findViewById(R.id.tvPrice);
                    MoneyChecker.priceSetter(tvPrice, item.getLivePrice());

                    //隐藏原价
                    helper.setGone(R.id.tvOriginalPrice, false);

                    //主讲人/医生 | 职称
                    boolean boolLiveSponsorName = TextUtils.isEmpty(item.getLiveSponsorName());
                    // The separator is added only when both parts are non-empty: sponsor "A" with
                    // position "B" gives "A | B", and "A" with an empty position gives just "A".
                    boolean boolLiveDoctorPosition = TextUtils.isEmpty(item.getLiveDoctorPosition());
                    helper.setText(R.id.tvName, (boolLiveSponsorName ? "" : item.getLiveSponsorName()) +
                            ((boolLiveSponsorName || boolLiveDoctorPosition) ? "" : " | ") +
                            (boolLiveDoctorPosition ? "" : item.getLiveDoctorPosition()));

                    //医生所属机构
                    helper.setText(R.id.tvDepartment, item.getLiveDoctorHospital());

                    //查看直播详情
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            // The argument order differs from the article case: the channel id
                            // comes before the customer id here.
                            WebViewActivity.actionStart(mContext, "直播", "https://preg.app.example/webcast", item.getChannelId(),
                                    CacheManager.getCustId(), null, null, null);
                        }
                    });

                    break;
                }
                case 5: {
                    ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.ivRes);
                    Glide.with(mContext).load(item.getDoctorHead())
                            .apply(GlideUtil.getHeadOptions())
                            .into(imageView);
                    helper.setText(R.id.tvDoctorName, item.getDoctorName());
                    // Department and title are joined by two spaces; a null part shows as the text
                    // "null" through string concatenation.
                    helper.setText(R.id.tvDoctorPosition, item.getDoctorDepart() + "  " + item.getDoctorTitle());
                    helper.setText(R.id.tvDoctorHospital, item.getDoctorHos());
                    //查看医生详情
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            String doctorId = item.getResourceId();
                            String loginUserId = CacheManager.getCustId();
                            // Customer phone and name are read from CacheManager when the row is
                            // tapped, not when it is bound.
                            String phoneNum = CacheManager.getCustomer().getCustPhone();
                            String userName = CacheManager.getCustomer().getCustName();
                            WebViewActivity.actionStart(mContext, "医生详情", "https://preg.app.example/doc/user", loginUserId, doctorId, userName, phoneNum, null);

                        }
                    });
                    break;
                }
                case 6: {
                    ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), imageView);
                    Glide.with(mContext).load(item.getResourceCover()).
                            apply(GlideUtil.getSimpleCircleOptions(5)).
                            into(imageView);
                    //渠道Icon
                    helper.setGone(R.id.ivChannelIcon, false);

                    helper.setText(R.id.tvTitle, item.getResourceTitle());

                    //设置价格
                    TextView tvPrice = (TextView) helper.itemView.findViewById(R.id.tvPrice);
                    MoneyChecker.priceSetter(tvPrice, item.getGoodsPrice());

                    //查看商品详情
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            // Goods open their own URL directly instead of a fixed page plus ids.
                            WebViewActivity.actionStart(mContext, item.getUrl(), false);
                        }
                    });
                    break;
                }
                case 7: {
                    ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.ivRes);
                    resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), imageView);
                    Glide.with(mContext).load(item.getResourceCover()).
                            apply(GlideUtil.getSimpleCircleOptions(5)).
                            into(imageView);

                    helper.setText(R.id.tvTitle, item.getResourceTitle());
                    //设置价格
                    MoneyChecker.priceSetter((TextView) helper.itemView.findViewById(R.id.tvPrice), item.getServicePrice());
                    //设置原始价格
                    TextView tvOriginalCost = (TextView) helper.itemView.findViewById(R.id.tvOriginalPrice);

                    // A mark price that isFree judges free hides the original price. Any other
                    // mark price is shown struck through with the prefix "原价", so "99" gives
                    // "原价99".
                    if (MoneyChecker.isFree(item.getServiceMarkPrice())) {
                        tvOriginalCost.setVisibility(View.GONE);
                    } else {
                        tvOriginalCost.setVisibility(View.VISIBLE);
                        tvOriginalCost.setText("原价" + item.getServiceMarkPrice());
                        MoneyChecker.decorateTextThroughLine(tvOriginalCost);
                    }

                    //查看服务详情
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }

                            // The service page needs a resource id; a null or empty id shows a
                            // toast instead of opening it.
                            if (!TextUtils.isEmpty(item.getResourceId())) {
                                //启动H5页
                                WebViewActivity.actionStart(mContext, "服务详情",
                                        "https://preg.app.example/service/goods"
                                        , GreenDaoManager.getInstance().getSession().getCustId()
                                        , item.getResourceId(), "5",
                                        "" + GreenDaoManager.getInstance().getSession().getCustPhone(), "");
                            } else {
                                Log.e("Dev", "跳转H5服务详情：服务ID为空");
                                ToastUtil.showMessage("服务ID为空");
                            }
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 根据图片输入的width和height调整imageView的高度
     */
    private void resizeImageView(String imageWidth, String imageHeight, ImageView imageView) {
        try {
            // Integer.valueOf throws on null or non-numeric sizes; the catch below then leaves the
            // height unchanged.
            int intImageWidth = Integer.valueOf(imageWidth);
            int intImageHeight = Integer.valueOf(imageHeight);
            // Index 0 of the measured size is the view's width, which becomes the base for the
            // scaled height.
            int measuredWidth = SizeUtils.measureView(imageView)[0];
            // Zero or negative values skip the resize, which also prevents dividing by zero.
            if (intImageWidth > 0 && intImageHeight > 0 && measuredWidth > 0) {
                // The cover keeps its aspect ratio: measured width 300 with a 600x400 cover gives
                // 300*400/600 = 200. Multiplying before dividing keeps precision, and the integer
                // division drops any remainder.
                int newHeight =
                        measuredWidth * intImageHeight / intImageWidth;
                // Assumes the image's parent is a ConstraintLayout; any other params type throws
                // ClassCastException, which is caught below.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.height = newHeight;
                imageView.setLayoutParams(params);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 局部刷新
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, RecommendListItem item, List<Object> payloads) {
        // Each payload is expected to be an Integer, since the unchecked cast is checked only as
        // each element is read.
        for (Integer payload : (List<Integer>) (List) payloads) {
            // Only PRAISE_PAYLOAD is handled and other payloads are ignored. The click handlers
            // from the last full bind stay in place and read the item's praise flag at tap time,
            // so they see the updated state.
            if (payload == PRAISE_PAYLOAD) { //点赞view需要刷新
                // Same rules as the full bind: a null count shows "0", and only flag "1" shows the
                // liked icon.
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
     * Replaces only the start padding, keeping the current top, end and bottom; the float
     * dimension is cut down to whole pixels.
     */
    private void changePadding(TextView tvLiveStatus, float padding) {
        tvLiveStatus.setPaddingRelative(
                (int) padding,
                tvLiveStatus.getPaddingTop(),
                tvLiveStatus.getPaddingEnd(),
                tvLiveStatus.getPaddingBottom()
        );
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------- 点赞
    public interface OnPostClickListener {
        /**
         * Called from the like icon with the post's resource id and its layout position at tap
         * time, so the host can update that item and notify with PRAISE_PAYLOAD.
         */
        void postsLike(String id, int pos);

        void postsUnLike(String id, int pos);
    }

    private OnPostClickListener onPostClickListener;
    private final static int GOOD_CHANNEL_TAOBAO = 1;

}
