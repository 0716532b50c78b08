/*
 * Binds each post in a circle feed list, one row per post, from the item_posts layout. For each
 * row, convert first hides the optional sections through initViews and then fills them in from the
 * post. That covers the header, the text with clickable #topic# spans, counts and like icon, an
 * image grid, a comment list, and a health-record card drawn per record type. Click handlers send
 * row taps to a post detail web page, avatar taps to a homepage and like taps to the registered
 * onPostsClickListener. When a change carries PRAISE_PAYLOAD, convertPayloads updates only the
 * like count and icon.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.CircleUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.circle.CircleHealthmanagerView;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.circle.post.PostRecordBean;
import com.welriren.myapreg.views.fragment.home.main.widget.ExpandAbleLayout;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostsAdpater extends BaseQuickAdapter<PostBeanNew, BaseViewHolder> {

    /**
     * Used for layout managers, nested adapters, colors and navigation; mContext from the base
     * class is used only for the avatar jump.
     */
    private Context context;
    /**
     * Passed to every image grid adapter created in convert, so set it before the list binds rows
     * or earlier rows keep the old listener.
     */
    private ImgAdapter.onPicClickListener picClickListener;
    private ImgAdapter.onVideoClickListener videoClickListener;
    /**
     * Master switch for the row tap and the avatar tap; the like tap ignores it.
     */
    private boolean onClick = true;
    /**
     * Only gates the avatar tap, and only while onClick is also true.
     */
    private boolean onHeadClick = true;

    /**
     * convertPayloads matches this value and then refreshes just the like count and icon, without
     * rebuilding the nested lists.
     */
    public static final int PRAISE_PAYLOAD = 111;//点赞payload

    public PostsAdpater(Context context, List<PostBeanNew> dataBeanList) {
        super(R.layout.item_posts, dataBeanList);
        this.context = context;
    }

    public void setPicClickListener(ImgAdapter.onPicClickListener listener) {
        this.picClickListener = listener;
    }

    public ImgAdapter.onVideoClickListener getVideoClickListener() {
        return videoClickListener;
    }

    public void setVideoClickListener(ImgAdapter.onVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public interface onPostsClickListener {
        void onLikeClick(int position);
    }

    private onTopicCLidkListener onTopicCLidkListener;
    private onPostsClickListener listener;

    public interface onTopicCLidkListener {
        void onTopicClick(String topicID);
    }

    public void setOnTopicCLidkListener(PostsAdpater.onTopicCLidkListener onTopicCLidkListener) {
        this.onTopicCLidkListener = onTopicCLidkListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PostBeanNew item) {
        // Rows are recycled, so sections shown for a previous post must be hidden before this post
        // decides which to show again.
        initViews(holder);
        CircleHealthmanagerView headerView = holder.itemView.findViewById(R.id.headerView);
        headerView.setPostInfo(item);
        ExpandAbleLayout tvContent = holder.itemView.findViewById(R.id.tvContent);

        // Patient-story posts never show body text, even when content is present.
        if (CircleUtil.isPatientStory(item.getCarType())) {
            tvContent.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getCarContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                //设置可点击
                tvContent.setText(setTextView(item.getCarContent(), tvContent.getTvContent(), item));
                tvContent.setContentEnScrollAble();
            }

        }

        // An empty count from the post is shown as "0" rather than a blank.
        holder.setText(R.id.tvMessage, TextUtils.isEmpty(item.getCommentNum()) ? "0" : item.getCommentNum());
        holder.setText(R.id.tvLike, TextUtils.isEmpty(item.getPraises()) ? "0" : item.getPraises());
        // With this BaseViewHolder, setGone(id, true) makes the view visible, so the title shows
        // only when it is non-empty.
        holder.setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getCarTitle()));
        holder.setText(R.id.tvTitle, item.getCarTitle());
        final TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        Typeface face = Typeface.defaultFromStyle(Typeface.BOLD);
        tvTitle.setTypeface(face);
        if (item.isIsPraise()) {
            holder.setImageResource(R.id.ivLike, R.mipmap.ic_posts_like);
        } else {
            holder.setImageResource(R.id.ivLike, R.mipmap.ic_posts_dislike);
        }
        if (item.getAllImgs() != null && item.getAllImgs().size() > 0) {
            RecyclerView imgRecyclerView = holder.getView(R.id.imgRecyclerView);
            // -1 is MATCH_PARENT; the width is reset on every bind because a recycled row may
            // still carry the narrowed width from a four-image post.
            imgRecyclerView.getLayoutParams().width = -1;
            final int span;
            // Layout rule: 1 image uses one column, exactly 4 use a 2x2 grid, and any other count
            // uses three columns. For the 2x2 grid the width is two thirds of the screen minus
            // 30dp; on a 1080px screen at density 3 that is 720 - 90 = 630px.
            if (item.getAllImgs().size() == 1) {
                span = 1;
            } else if (item.getAllImgs().size() == 4) {
                span = 2;
                imgRecyclerView.getLayoutParams().width = ScreenUtils.getScreenWidth() * 2 / 3 - SizeUtils.dp2px(30);
            } else {
                span = 3;
            }
            imgRecyclerView.setLayoutManager(new GridLayoutManager(context, span));
            ImgAdapter imgAdapter = new ImgAdapter(item.getAllImgs());
            imgAdapter.setVideoClickListener(videoClickListener);
            imgAdapter.setPicClickListener(picClickListener);
            imgRecyclerView.setAdapter(imgAdapter);
            holder.setGone(R.id.imgRecyclerView, true);
        }

        // A new comments adapter is built on every bind; the list stays hidden when the post has
        // no bottom comments.
        if (item.getBottomComments() != null && item.getBottomComments().size() > 0) {
            RecyclerView commentsRecyclerView = holder.getView(R.id.commentsRecyclerView);
            commentsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentsRecyclerView.setAdapter(new CommentsAdapter(context, item, item.getBottomComments()));
            holder.setGone(R.id.commentsRecyclerView, true);
        }

        // Card visibility depends on recordName, while the card contents below depend on
        // getRecords being non-null; the two are checked separately.
        holder.setGone(R.id.clCard, !TextUtils.isEmpty(item.getRecordName()));

        holder.itemView.setOnClickListener(v -> {
            if (onClick) {
                // When PreventClicksUtil.check reports true for this view id, the tap is dropped.
                if (PreventClicksUtil.check(v.getId())) return;
                //跳转H5
                if (item.getCarId() != null){
                    WebViewController.actionPostDetail(context, "详情", item.getCarId(), "0");
                }else {
                    Log.e("Hyd", "跳转H5帖子详情：必要参数为空");
                }
            }
        });

        holder.getView(R.id.ivHead).setOnClickListener(v -> {
            if (onClick && onHeadClick) {
                if (PreventClicksUtil.check(v.getId())) return;
                HomepageActivity.actionStart(mContext, item.getCustId(), item.getCarPersonType() + "");
            }
        });

        holder.getView(R.id.ivLike).setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) return;
            if (listener != null) {
                // The position is read when the tap happens, not at bind time, so it stays right
                // after rows above are inserted or removed.
                listener.onLikeClick(holder.getLayoutPosition());
            }
        });

        //Card
        if (item.getRecords() != null) {
            PostRecordBean recordBean = item.getRecords();
            holder.setText(R.id.tv_record, recordBean.getTaskName());
            // Record type 6 (ketone) shows an image instead of the unit text; type 1 (diet) is the
            // only one with a food list.
            holder.setGone(R.id.iv_ketone, recordBean.getRecordType() == 6);
            holder.setGone(R.id.tv_unit, recordBean.getRecordType() != 6);
            holder.setGone(R.id.rv_record, recordBean.getRecordType() == 1);
            if (recordBean.getRecordType() == 1) {
                holder.setText(R.id.tv_unit, recordBean.getEnergy() + " kcal");
                RecyclerView rvRecord = holder.getView(R.id.rv_record);
                // This narrows the type-1 rule further: the food list is shown only when foods is
                // non-empty.
                holder.setGone(R.id.rv_record, recordBean.getFoods() != null && recordBean.getFoods().size() > 0);
                if (recordBean.getFoods() != null && recordBean.getFoods().size() > 0) {
                    rvRecord.setLayoutManager(new LinearLayoutManager(context));
                    rvRecord.setAdapter(new BaseQuickAdapter<PostRecordBean.FoodsEntity, BaseViewHolder>
                            (R.layout.item_post_diet_record, recordBean.getFoods()) {
                        @Override
                        protected void convert(BaseViewHolder helper, PostRecordBean.FoodsEntity item) {
                            helper.setText(R.id.tv_record_name, item.getDietFoodName());
                            helper.setText(R.id.tv_revord_unit, item.getDietFoodAmount() + "g (" + item.getDietFoodHeat() + "kcal)");
                        }
                    });
                    // Item decorations survive recycling, so one is added only to a RecyclerView
                    // that has none; otherwise each rebind would stack another divider.
                    if (rvRecord.getItemDecorationCount() == 0) {
                        rvRecord.addItemDecoration(new MntRvDivider(context, 0, 1, ContextCompat.getColor(context, R.color.color_1110_text_gray), true));
                    }
                }
            } else if (recordBean.getRecordType() == 2) {
                holder.setText(R.id.tv_unit, recordBean.getWaterCount() + " ml");
            } else if (recordBean.getRecordType() == 3) {
                holder.setText(R.id.tv_unit, recordBean.getSugarCount() + " mmol/L");
            } else if (recordBean.getRecordType() == 4) {
                holder.setText(R.id.tv_unit, recordBean.getSystolicPressure() + "/" + recordBean.getDiastolicPressure() + " mmHg");
            } else if (recordBean.getRecordType() == 5) {
                holder.setText(R.id.tv_unit, recordBean.getWeightCount() + " kg");
            } else if (recordBean.getRecordType() == 6) {
                ImageView imageView = holder.itemView.findViewById(R.id.iv_ketone);
                Glide.with(context).load(getIc_ketone(recordBean.getKetone())).into(imageView);
            }
        }
    }

    /**
     * Maps the ketone level strings "0" to "4" to their icons; any other value falls back to the
     * level-0 icon.
     */
    private int getIc_ketone(String ketone) {
        switch (ketone) {
            case "0":
                return R.mipmap.ic_ketone_0;
            case "1":
                return R.mipmap.ic_ketone_1;
            case "2":
                return R.mipmap.ic_ketone_2;
            case "3":
                return R.mipmap.ic_ketone_3;
            case "4":
                return R.mipmap.ic_ketone_4;
            default:
                return R.mipmap.ic_ketone_0;
        }
    }


    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, PostBeanNew item, @NonNull List<Object> payloads) {
        for (Object payload : payloads) {
            int type = (Integer) payload;
            if (type == PRAISE_PAYLOAD) { // 更新点赞数
                holder.setText(R.id.tvLike, TextUtils.isEmpty(item.getPraises()) ? "0" : item.getPraises());
                if (item.isIsPraise()) {
                    holder.setImageResource(R.id.ivLike, R.mipmap.ic_posts_like);
                } else {
                    holder.setImageResource(R.id.ivLike, R.mipmap.ic_posts_dislike);
                }
            }
        }
    }

    /**
     * Builds the post text with each #topic# made clickable and tinted in the main color. It
     * returns null for empty content; convert never passes empty content, because it hides the
     * view first.
     */
    private CharSequence setTextView(String content, TextView textView, PostBeanNew bean) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        //话题正则：#话题#
        String regex1 = "#([^\\#|.]+)#";
        Pattern pattern1 = Pattern.compile(regex1);
        SpannableString spannableString1 = new SpannableString(content);

        Matcher matcher1 = pattern1.matcher(content);
        // A LinkMovementMethod is attached only when at least one topic exists, so plain text does
        // not get link handling. The reset is needed because this find has already consumed the
        // first match, and the loop would skip it otherwise.
        if (matcher1.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            matcher1.reset();
        }

        while (matcher1.find()) {
            String topic = "#" + matcher1.group(1) + "#";
            // The span covers the whole "#topic#". For "hi #diet# ok", start(1) is 4, so start1 is
            // 3, the topic length is 6 and end1 is 9.
            int start1 = matcher1.start(1) - 1;
            int end1 = start1 + topic.length();
            //处理点击事件
            spannableString1.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    // Picks the first topic of the post whose name occurs in the clicked text. If
                    // none matches, the listener is still called, with a null id.
                    String topicID = null;
                    if (bean.getTopics() != null && bean.getTopics().size() > 0) {
                        for (int i = 0; i < bean.getTopics().size(); i++) {
                            if (topic.contains(bean.getTopics().get(i).getTopicName())) {
                                topicID = bean.getTopics().get(i).getTopicId();
                                break;
                            }
                        }
                    }
                    if (onTopicCLidkListener != null) {
                        onTopicCLidkListener.onTopicClick(topicID);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    //话题文字颜色，去掉下划线
                    ds.setColor(context.getResources().getColor(R.color.colorMain));
                    ds.setUnderlineText(false);
                }
            }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString1;
    }

    /**
     * Resets the three optional sections to hidden; convert re-shows each one only when the post
     * has data for it.
     */
    private void initViews(BaseViewHolder helper) {
        helper.setGone(R.id.imgRecyclerView, false);
        helper.setGone(R.id.clCard, false);
        helper.setGone(R.id.commentsRecyclerView, false);
    }

    /**
     * Disabling this also disables avatar taps, whatever setOnHeadClick says.
     */
    public void setOnClick(boolean aClick) {
        onClick = aClick;
    }

    public void setOnHeadClick(boolean aClick) {
        onHeadClick = aClick;
    }

    public void setPostsClickListener(onPostsClickListener listener) {
        this.listener = listener;
    }
}
