/*
 * Feeds a list of followed doctors to an AdapterView, building each row from a
 * MyDoctorBean.ListBean: a Glide avatar, name, title, department, specialties and a follow toggle.
 * Row clicks and toggle clicks go back to MyDoctorActivity. The toggle first stores the row
 * position in the activity, then asks it to follow or unfollow. updateListNoNotify later uses that
 * stored position to refresh just that row. The list is swapped as a whole by updateList or
 * updateListNoNotify and is never edited in place here.
 */
package com.welriren.myapreg.views.adapter.mine.doctor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.doctor.main.MyDoctorActivity;
import com.welriren.myapreg.views.bean.mine.doctor.main.MyDoctorBean;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的医生列表
 */
public class MyDoctorAdapter extends BaseAdapter {
    /**
     * Used for Glide requests and for colors, strings and drawables.
     */
    private Context context;
    /**
     * Rows shown; stays null with the constructors that take a font, and getCount then reports 0
     * rows.
     */
    private List<MyDoctorBean.ListBean> list;

    /**
     * Icon font applied to ivFocusFans so its string resources render as icons.
     */
    private Typeface font;//图标字体

    /**
     * Receives every click action and the refresh call; only the three-argument constructor sets
     * it, and the click listeners and updateListNoNotify depend on it.
     */
    private MyDoctorActivity activity;

    public MyDoctorAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    public MyDoctorAdapter(Context context, Typeface font) {
        this.context = context;
        this.font = font;
    }

    public MyDoctorAdapter(Context context, Typeface font, MyDoctorActivity activity) {
        this.context = context;
        this.font = font;
        this.activity = activity;
    }

    public MyDoctorAdapter(Context context, List<MyDoctorBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list reference and redraws every visible row.
     */
    public void updateList(List<MyDoctorBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying, then asks the activity to refresh only the row whose
     * position the toggle click stored through setPosition.
     */
    public void updateListNoNotify(List<MyDoctorBean.ListBean> list) {
        this.list = list;
        activity.updateItem(activity.getPosition());
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow position rather than the doctor.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder kept as the tag; a reused row gets its holder back
        // from the tag. The views then still hold the previous row's content, so each one is set
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_focus_doctor, parent, false);//绑定样式
            holder = new ViewHolder(convertView);//初始化ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取某个数据,并给item中view赋值
        final MyDoctorBean.ListBean bean = list.get(position);
        if (bean != null) {
            // The default avatar shows while loading and on failure; skipMemoryCache makes Glide
            // bypass its memory cache for this image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ease_default_avatar)
                    .error(R.drawable.ease_default_avatar)
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context)
                    .load(bean.getDocHeadSculpture())
                    .apply(options)
                    .into(holder.ivHead);
            holder.tvName.setText(bean.getDocName());
            holder.tvPost.setText(bean.getDocTitle());
            holder.tvAddress.setText(bean.getDocDept());
            holder.tvContent.setText(bean.getDocGoodat());
            //关注状态
            if (bean.getFollowState() != 0) {
                holder.ivFocusFans.setTypeface(font);
                holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_yes));
                holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.tvFocusFans.setText("已关注");
                holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
            } else {
                holder.ivFocusFans.setTypeface(font);
                holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_add_data));
                holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText));
                holder.tvFocusFans.setText("关注");
                holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText));
                holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));
            }
            // Shows followInfoId, the same id used for following and for opening details.
            holder.doctorId.setText(bean.getFollowInfoId());
            // A new listener is attached on every bind, so it captures this row's bean and
            // position.
            holder.llFocusFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the request so updateListNoNotify can later refresh this row.
                    activity.setPosition(position);
                    if (bean.getFollowState() != 0) {//取关
                        // Unfollowing passes followId, while following and opening details pass
                        // followInfoId.
                        activity.cancelFocusDoctor(bean.getFollowId());//取消关注接口
                    } else {//加关注
                        activity.addFocusDoctor(bean.getFollowInfoId());//关注接口
                    }
                }
            });
            // Tapping the row body opens the doctor's details by followInfoId.
            holder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.gotoDetails(bean.getFollowInfoId());
                }
            });
        }
        return convertView;
    }

    /**
     * Views of one row, filled by ButterKnife through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        OvalImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.iv_focus_fans)
        TextView ivFocusFans;
        @BindView(R.id.tv_focus_fans)
        TextView tvFocusFans;
        @BindView(R.id.doctor_id)
        TextView doctorId;
        @BindView(R.id.ll_focus_fans)
        LinearLayout llFocusFans;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
