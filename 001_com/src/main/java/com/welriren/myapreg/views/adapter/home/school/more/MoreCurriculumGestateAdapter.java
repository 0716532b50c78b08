/*
 * Shows a list of courses through a BaseAdapter. Each row gets a Glide-loaded cover, a
 * study-status tag, title and summary, an audio or video badge chosen by resource type, and a
 * divider or end-of-list hint. Tapping a row opens a web page for that course. The caller swaps in
 * a whole list with updateList or updateLastList, and both refresh the view. updateLastList also
 * records whether no more pages follow, and getView reads that only for the final row. Rows are
 * recycled through a ViewHolder stored as the view's tag.
 */
package com.welriren.myapreg.views.adapter.home.school.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.school.gestate.main.MoreCurriculumGestateBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.List;

public class MoreCurriculumGestateAdapter extends BaseAdapter {
    private Context context;
    private List<MoreCurriculumGestateBean.PageCourseBean.ListBean> list;
    /**
     * End-of-data flag, set only by updateLastList; updateList keeps its previous value.
     */
    private boolean isLast;

    public MoreCurriculumGestateAdapter(Context context) {
        isLast = false;
        this.list = new ArrayList<>();
        this.context = context;
    }


    /**
     * Keeps the caller's list reference without copying it, so the caller's later edits show on
     * the next refresh. A null list gives a count of zero.
     */
    public void updateList(List<MoreCurriculumGestateBean.PageCourseBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Same as updateList, plus the flag that decides whether the bottom hint appears under the
     * last row.
     */
    public void updateLastList(List<MoreCurriculumGestateBean.PageCourseBean.ListBean> list, boolean isLast) {
        this.list = list;
        this.isLast = isLast;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int res = 0;
        if (list != null) {
            res = list.size();
        }
        return res;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to a course and change when the list
        // is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and gets its holder only when there is no recycled view; otherwise
        // the holder set earlier is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_curriculum_gestate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MoreCurriculumGestateBean.PageCourseBean.ListBean bean = list.get(position);
        // A null entry skips all binding and returns the row as it was.
        if (bean != null) {

            // The same placeholder is used while loading and on failure. Skipping the memory cache
            // makes each bind load the cover again instead of reusing a decoded copy in memory.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context).load(bean.getResCover()).apply(options).into(holder.ivPic);

            // 头部标签
            if (bean.getIsStudy() != null) {
                holder.tvTitleTag.setVisibility(View.VISIBLE);
                if (bean.getIsStudy().equals("0")) {
                    // 0：未学习
                    holder.tvTitleTag.setText("未学习");
                    holder.tvTitleTag.setTextColor(context.getResources().getColor(R.color.colorFC4242));
                    holder.tvTitleTag.setBackground(context.getResources().getDrawable(R.drawable.button_bg_shape_fc5454));
                } else {
                    // 已阅览
                    holder.tvTitleTag.setText("已阅览");
                    holder.tvTitleTag.setTextColor(context.getResources().getColor(R.color.colorText99));
                    holder.tvTitleTag.setBackground(context.getResources().getDrawable(R.drawable.button_bg_shape_cccccc));
                }
            } else {
                holder.tvTitleTag.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(bean.getResTitle());
            holder.tvContent.setText(bean.getResSummary());

            // 资源类型
            switch (bean.getResType()) {
                case 2:
                    // 音频
                    setAvShadeView(true, false, holder);
                    break;
                case 3:
                    // 文章
                    setAvShadeView(false, false, holder);
                    break;
                case 4:
                    // 视频
                    setAvShadeView(true, true, holder);
                    break;
                default:
                    System.out.println("返回值错误");
            }

            // The listener is replaced on every bind and captures this row's bean. Nothing opens
            // when resId is null. The current customer's id from CustManager is passed along with
            // the course id.
            holder.clItem.setOnClickListener(view -> {
                String resId = bean.getResId();
                if (resId != null)
                    WebViewActivity.actionStart(context, "课程详情", "http://app.example/preg/course", CustManager.getInstance(context).getCustomer().getCustId(), resId, null, null, null);
            });


            // For example, with 5 items, positions 0 to 3 show the divider and hide the hint.
            // Position 4 hides the divider and shows the hint only when isLast is true.
            if (position < list.size() - 1) {
                holder.line.setVisibility(View.VISIBLE);
                holder.clBottomHint.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
                if (isLast) {
                    holder.clBottomHint.setVisibility(View.VISIBLE);
                } else {
                    holder.clBottomHint.setVisibility(View.GONE);
                }
            }


        }
        return convertView;
    }

    /**
     * When visibility is false the badge is hidden and video is ignored; when it is true, video
     * picks the play icon over the audio icon.
     */
    private void setAvShadeView(boolean visibility, boolean video, ViewHolder holder) {
        if (visibility) {
            if (video) {
                holder.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
            } else {
                holder.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_audio));
            }
            holder.clAvShade.setVisibility(View.VISIBLE);
        } else {
            holder.clAvShade.setVisibility(View.GONE);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching binding class when the row is
     * first inflated.
     */
    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.iv_pic)
        OvalImageView ivPic;
        @BindView(R.id.tv_title_tag)
        TextView tvTitleTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;
        @BindView(R.id.iv_av_shade)
        ImageView ivAvShade;
        @BindView(R.id.cl_av_shade)
        ConstraintLayout clAvShade;
    }
}
