/*
 * Shows a list of trend posts in an AdapterView, building one row per post from
 * item_list_mine_home_trends. Data arrives through updateList, which asks for a redraw, and
 * getCount reports zero until a list has been set. getView inflates a row only when none is
 * recycled and keeps its ViewHolder in the view tag. On every call it rebinds the author, text,
 * counters, community badge, admin reply, media thumbnails and end-of-list hint from the bean at
 * that position, loading images with Glide. Click listeners are reattached on each bind so they
 * capture the current bean, and the row click opens a WebViewActivity only when three identifiers
 * are present.
 */
package com.welriren.myapreg.views.adapter.mine.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.mine.home.MineHomeTrendsBean;
import com.welriren.myapreg.views.custom.FoldTextView;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.List;

public class MineHomeTrendsListAdapter extends BaseAdapter {
    /**
     * Used for Glide requests, for reading strings and colors, and as the starting context for
     * WebViewActivity.
     */
    private Context context;
    /**
     * Null until updateList is called. The adapter keeps the reference it is given, so the
     * caller's list is what getView reads.
     */
    private List<MineHomeTrendsBean.ListBean> list;
    /**
     * Icon typeface. The comment, like, video and community icons are drawn as text glyphs from
     * string resources in this font.
     */
    private Typeface font;

    public MineHomeTrendsListAdapter(Context context, Typeface font) {
        this.context = context;
        this.font = font;
    }

    /**
     * Replaces the whole data set and notifies observers so the AdapterView asks for rows again.
     */
    public void updateList(List<MineHomeTrendsBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The null check lets the adapter be attached before any data arrives, because with a
        // count of zero getItem and getView are not called.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updateList calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The parent is passed so the row gets its layout params, and false leaves adding the
            // row to the AdapterView itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_mine_home_trends, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder created when it was first inflated, so no
            // view lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MineHomeTrendsBean.ListBean bean = list.get(position);
        if (bean != null) {
            // One option set serves every image in the row: the same placeholder while loading and
            // on error, fit-center scaling, and no memory cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context)
                    .load(bean.getHeadImg())
                    .apply(options)
                    .into(viewHolder.head);
            viewHolder.name.setText(bean.getNickName());
            viewHolder.time.setText(bean.getCarPublishTime());
            viewHolder.tvTrendsTitle.setText(bean.getCarContent());
            viewHolder.ivComment.setTypeface(font);
            viewHolder.ivComment.setText(context.getResources().getString(R.string.icon_comment));
            viewHolder.ivComment.setTextColor(context.getResources().getColor(R.color.colorText66));
            // Concatenating with an empty string passes text to setText, so a numeric count is not
            // taken as a string resource id.
            viewHolder.tvCommentNum.setText("" + bean.getCommentNum());
            viewHolder.ivLike.setTypeface(font);
            viewHolder.ivLike.setText(context.getResources().getString(R.string.icon_good));
            viewHolder.ivLike.setTextColor(context.getResources().getColor(R.color.colorText66));
            viewHolder.tvLikeNum.setText("" + bean.getPraiseNum());
            viewHolder.ivResourceVideo.setTypeface(font);
            viewHolder.ivResourceVideo.setText(context.getResources().getString(R.string.icon_video));
            viewHolder.ivResourceVideo.setTextColor(context.getResources().getColor(R.color.white));

            // Only the first community is shown. Origin 1 picks the free-community glyph and
            // color, and origin 2 picks the paid-community glyph and color.
            if (bean.getCommunityInfos() != null && bean.getCommunityInfos().size() > 0) {
                viewHolder.tvCommunity.setText(bean.getCommunityInfos().get(0).getCommunityName());
                switch (bean.getCommunityInfos().get(0).getCommunityOrigin()) {
                    case 1:
                        // 免费社区
                        viewHolder.ivCommunity.setTypeface(font);
                        viewHolder.ivCommunity.setText(context.getResources().getString(R.string.icon_free_community));
                        viewHolder.ivCommunity.setTextColor(context.getResources().getColor(R.color.colorC1F696));
                        break;
                    case 2:
                        // 收费社区
                        viewHolder.ivCommunity.setTypeface(font);
                        viewHolder.ivCommunity.setText(context.getResources().getString(R.string.icon_toll_community));
                        viewHolder.ivCommunity.setTextColor(context.getResources().getColor(R.color.colorFFC213));
                        break;
                    default:
                        break;
                }
            } else {
                viewHolder.tvCommunity.setText("");
                viewHolder.ivCommunity.setText("");
            }

            // The admin reply block shows only the first comment, and it is removed from the
            // layout entirely when there is none.
            if (bean.getAdminComments() != null && bean.getAdminComments().size() > 0) {
                viewHolder.clManager.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getAdminComments().get(0).getCommentHeadImg())
                        .apply(options)
                        .into(viewHolder.ivManagerHead);
                viewHolder.tvManagerName.setText(bean.getAdminComments().get(0).getCommentCustName());
                viewHolder.tvManagerSuggest.setText(bean.getAdminComments().get(0).getCommentContent());
            } else {
                //没有就隐藏
                viewHolder.clManager.setVisibility(View.GONE);
            }

            // A value of 1 means a video post. The three image slots become INVISIBLE rather than
            // GONE, so the resource area keeps its size behind the video thumbnail and play glyph.
            if (bean.getIsHaveVideo() == 1) {
                //视频
                viewHolder.ivResource1.setVisibility(View.INVISIBLE);
                viewHolder.ivResource2.setVisibility(View.INVISIBLE);
                viewHolder.ivResource3.setVisibility(View.INVISIBLE);
                viewHolder.ivResourceVideo.setVisibility(View.VISIBLE);
                // Without a video object the whole resource area is hidden, even though the post
                // is marked as having a video.
                if (bean.getVideo() != null) {
                    viewHolder.clResource.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(bean.getVideo().getTrumbUrl())
                            .apply(options)
                            .into(viewHolder.ivBackgroundResourceVideo);
                } else {
                    viewHolder.clResource.setVisibility(View.GONE);
                }
            } else {
                //图片或文字
                viewHolder.ivResourceVideo.setVisibility(View.GONE);
                // Any other value is treated as an image or text post. For example, two images
                // fill slots 1 and 2, and slot 3 is made INVISIBLE so the first two keep their
                // positions.
                if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                    viewHolder.clResource.setVisibility(View.VISIBLE);
                    // Counts 1 to 3 are laid out one per slot; larger counts show the first three
                    // images.
                    switch (bean.getImgs().size()) {
                        case 1:
                            viewHolder.ivResource1.setVisibility(View.VISIBLE);
                            viewHolder.ivResource2.setVisibility(View.INVISIBLE);
                            viewHolder.ivResource3.setVisibility(View.INVISIBLE);
                            Glide.with(context)
                                    .load(bean.getImgs().get(0).getTrumbUrl())
                                    .apply(options)
                                    .into(viewHolder.ivResource1);
                            break;
                        case 2:
                            viewHolder.ivResource1.setVisibility(View.VISIBLE);
                            viewHolder.ivResource2.setVisibility(View.VISIBLE);
                            viewHolder.ivResource3.setVisibility(View.INVISIBLE);
                            Glide.with(context)
                                    .load(bean.getImgs().get(0).getTrumbUrl())
                                    .apply(options)
                                    .into(viewHolder.ivResource1);
                            Glide.with(context)
                                    .load(bean.getImgs().get(1).getTrumbUrl())
                                    .apply(options)
                                    .into(viewHolder.ivResource2);
                            break;
                        case 3:
                        default:
                            viewHolder.ivResource1.setVisibility(View.VISIBLE);
                            viewHolder.ivResource2.setVisibility(View.VISIBLE);
                            viewHolder.ivResource3.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(bean.getImgs().get(0).getTrumbUrl())
                                    .apply(options)
                                    .into(viewHolder.ivResource1);
                            Glide.with(context)
                                    .load(bean.getImgs().get(1).getTrumbUrl())
                                    .apply(options)
                                    .into(viewHolder.ivResource2);
                            Glide.with(context)
                                    .load(bean.getImgs().get(2).getTrumbUrl())
                                    .apply(options)
                                    .into(viewHolder.ivResource3);
                            break;
                    }
                } else {
                    viewHolder.clResource.setVisibility(View.GONE);
                }
            }
            // Every row except the last shows the thin divider. The last row shows the end hint
            // instead. For example, with 4 items, positions 0 to 2 get the divider and position 3
            // gets the hint.
            if (position < list.size() - 1) {
                viewHolder.vBottomHint.setVisibility(View.VISIBLE);
                viewHolder.clBottomHint.setVisibility(View.GONE);
            } else {
                viewHolder.vBottomHint.setVisibility(View.GONE);
                viewHolder.clBottomHint.setVisibility(View.VISIBLE);
            }

            // Listeners are set on every bind because rows are recycled. A listener from an
            // earlier bind would otherwise act on another post.
            viewHolder.llResourceVideo.setOnClickListener(view -> {
                // When the check returns true for this view id, the click is dropped.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                System.out.println("==================================");
            });

            viewHolder.linearLayout.setOnClickListener(view -> {
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // All three ids are required to open the detail page. The row position is passed
                // as a string along with them.
                if (bean.getCarPersonId() != null && bean.getCarId() != null && bean.getCommunityId() != null) {
                    WebViewActivity.actionStart(context,
                            "详情",
                            "http://app.example/preg/circle/udesc",
                            bean.getCarPersonId(),
                            bean.getCarId(),
                            bean.getCommunityId(),
                            "" + position,
                            null);
                }else {
                    System.out.println("======================================跳转h5页面必要参数为空");
                }
            });

        }

        return convertView;
    }

    /**
     * Created once per inflated row and stored in its tag. The fields are package-private and
     * non-final so the generated binding class can assign and later clear them.
     */
    static class ViewHolder {
        @BindView(R.id.head)
        OvalImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_trends_title)
        TextView tvTrendsTitle;
        @BindView(R.id.iv_resource_1)
        OvalImageView ivResource1;
        @BindView(R.id.iv_background_resource_video)
        ImageView ivBackgroundResourceVideo;
        @BindView(R.id.iv_resource_video)
        TextView ivResourceVideo;
        @BindView(R.id.ll_resource_video)
        FrameLayout llResourceVideo;
        @BindView(R.id.iv_resource_2)
        OvalImageView ivResource2;
        @BindView(R.id.iv_resource_3)
        OvalImageView ivResource3;
        @BindView(R.id.cl_resource)
        ConstraintLayout clResource;
        @BindView(R.id.iv_manager_head)
        OvalImageView ivManagerHead;
        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        @BindView(R.id.tv_manager_suggest)
        FoldTextView tvManagerSuggest;
        @BindView(R.id.cl_manager)
        ConstraintLayout clManager;
        @BindView(R.id.iv_community)
        TextView ivCommunity;
        @BindView(R.id.tv_community)
        TextView tvCommunity;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_like)
        TextView ivLike;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.iv_comment)
        TextView ivComment;
        @BindView(R.id.v_bottom_hint)
        View vBottomHint;
        @BindView(R.id.tv_border)
        TextView tvBorder;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            // ButterKnife finds the generated binding class for this holder, whose constructor
            // fills every annotated field from view.
            ButterKnife.bind(this, view);
        }
    }
}
