/*
 * Feeds a ListView with course or article rows, one per SeekCurriculumGestateBean.ListBean.
 * Callers push a new list through updateList or updateLastList, and both trigger a redraw. getView
 * reuses recycled rows through a ButterKnife ViewHolder kept in the row's tag. It loads the cover
 * with Glide, sets the title and summary, picks the audio or video overlay from the resource type,
 * and opens a WebViewActivity detail page on tap. The `isLast` flag set by updateLastList decides
 * whether the final row shows the bottom hint.
 */
package com.welriren.myapreg.views.adapter.home.school.seek;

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
import com.welriren.myapreg.views.bean.home.school.gestate.main.SeekCurriculumGestateBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述:  孕期学堂 课程/资讯列表  adapter
 *
 */

public class SeekCurriculumGestateAdapter extends BaseAdapter {
    //列表list
    private List<SeekCurriculumGestateBean.ListBean> list = new ArrayList<>();
    //声明上下文对象
    private Context context;
    //状态，判断是否是最后一页
    private boolean isLast = false;

    /**
     * 描述:  构造方法
     *
     */
    public SeekCurriculumGestateAdapter(Context context) {
        this.context = context;
    }
    /**
     * 描述:  更新list
     *
     */
    public void updateList(List<SeekCurriculumGestateBean.ListBean> list) {
        // The caller's list is stored as given, so later changes to it show up at the next redraw.
        // Null is accepted, because getCount then reports zero rows.
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * 描述:  多一个状态，判断是不是最后一页
     *
     */
    public void updateLastList(List<SeekCurriculumGestateBean.ListBean> list,boolean isLast){
        // The list and `isLast` are set together before the single notify. The redraw then shows
        // the new final row and the hint state in one pass.
        this.list = list;
        this.isLast = isLast;
        notifyDataSetChanged();
    }
    /**
     * 描述:  获取列表数量
     *
     */
    @Override
    public int getCount() {
        // A null list yields 0, so the ListView asks for no rows and getView never reads the null
        // list.
        return this.list != null ? this.list.size() : 0 ;
    }
    /**
     * 描述:  返回list中key为position的值
     *
     */
    @Override
    public Object getItem(int position) {
        // This reads the list directly, so an index outside 0..size-1 throws.
        return list.get(position);
    }
    /**
     * 描述:  返回item的id
     *
     */
    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids do not follow an item when the list is replaced.
        return position;
    }
    /**
     * 描述:  获取view
     *
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused, and every visible property must be set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_curriculum_gestate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SeekCurriculumGestateBean.ListBean bean = list.get(position);
        if (bean != null) {
            // The placeholder and the error image are the same icon. skipMemoryCache keeps the
            // covers out of Glide's memory cache, so each bind may decode the image again.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_error)
                    .error(R.mipmap.icon_error)
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context)
                    .load(bean.getResCover())
                    .apply(options)
                    .into(holder.ivPic);
            // The title tag is hidden on every bind, including recycled rows.
            holder.tvTitleTag.setVisibility(View.GONE);
            holder.tvTitle.setText(bean.getResTitle());
            holder.tvContent.setText(bean.getResSummary());
            // The resource type sets the overlay: 2 shows the audio icon, 4 shows the play icon,
            // and 3 hides the overlay. Any other value only prints a message and leaves the
            // overlay as the recycled row had it.
            switch (bean.getResType()) {
                case 2:
                    setAvShadeView(true, false, holder);
                    break;
                case 3:
                    setAvShadeView(false, false, holder);
                    break;
                case 4:
                    setAvShadeView(true, true, holder);
                    break;
                default:
                    System.out.println("返回值错误");
                    break;
            }
            // A new listener replaces the old one on each bind, so a recycled row opens the bean
            // it now shows. Nothing happens when the resource id is null. Otherwise the current
            // customer id and the resource id are passed to the detail page.
            holder.clItem.setOnClickListener(view -> {
                if (bean.getResId() != null) {
                    WebViewActivity.actionStart(context,"课程详情","http://app.example/preg/course",CustManager.getInstance(context).getCustomer().getCustId(),bean.getResId(),null,null,null);
                }
            });


            // With 5 items, positions 0 to 3 show the divider and hide the hint. Position 4 hides
            // the divider and shows the hint only if updateLastList last set `isLast` to true.
            if (position < list.size() - 1 ) {
                holder.line.setVisibility(View.VISIBLE);
                holder.clBottomHint.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
                if (isLast){
                    holder.clBottomHint.setVisibility(View.VISIBLE);
                }else {
                    holder.clBottomHint.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }
    /**
     * 描述:  判断视频还是音频
     *
     */
    private void setAvShadeView(boolean isShow, boolean isVideo, ViewHolder holder) {
        if (isShow) {
            if (isVideo) {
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
     * Holds one row's views. It is created once per inflated row and stored in the row's tag.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            // The bind call fills the fields through the generated _ViewBinding class. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
