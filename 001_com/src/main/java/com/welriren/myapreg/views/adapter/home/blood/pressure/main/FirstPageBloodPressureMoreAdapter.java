/*
 * Lists blood pressure records as rows showing the time, the systolic/diastolic reading in mmHg,
 * the heart rate in bpm and a level marker. Callers push data in through updateList or
 * updateMoreList; both replace the list and trigger a redraw. getView then inflates or reuses a
 * row and fills the views found by the ButterKnife-backed ViewHolder. Tapping a row whose record
 * has an id opens a web page with that record's details.
 */
package com.welriren.myapreg.views.adapter.home.blood.pressure.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;

import java.util.List;

public class FirstPageBloodPressureMoreAdapter extends BaseAdapter {
    private Context context;
    private List<BPRecordBean> list;

    public FirstPageBloodPressureMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows every record passed in, with no limit.
     */
    public void updateList(List<BPRecordBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When isShowAll is false, only a preview of at most three rows is kept: 5 records show the
     * first 3, and 2 records show both. The three rows are a subList view of the caller's list,
     * not a copy.
     */
    public void updateMoreList(List<BPRecordBean> list, boolean isShowAll) {
        if (isShowAll) {
            this.list = list;
        } else {
            if(list.size() > 3){
                this.list = list.subList(0, 3);
            }else{
                this.list = list;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows until one of the update methods has supplied a list.
        return this.list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are recycled. A new row is inflated and its holder stored in the tag only when no
        // old view is offered; otherwise the tag gives back the holder made earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pressure_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //当前项数据
        BPRecordBean bean = list.get(position);

        // A null entry skips all binding and returns the row as it is.
        if (bean != null) {
            // The asset font is applied to the fields that show the icon_* resource strings, so
            // those strings render in that font.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");

            //时间图标
            holder.tvClock.setTypeface(typeface);
            holder.tvClock.setText(context.getResources().getString(R.string.icon_bp_list_time));
            if (bean.getPressureTime() != null) {
                holder.tvTime.setText(bean.getPressureTime());
            }

            //血压
            holder.tvPressure.setText(bean.getPressureSystolic() + "/" + bean.getPressureDiastolic() + "mmHg");

            //心跳
            if (bean.getPressureHeartRate() == null || bean.getPressureHeartRate() == 0) {
                // A missing or zero heart rate hides the field but keeps its space, so the row
                // layout does not shift.
                holder.tvHeartBeat.setVisibility(View.INVISIBLE);
            } else {
                holder.tvHeartBeat.setVisibility(View.VISIBLE);
                holder.tvHeartBeat.setText(bean.getPressureHeartRate() + "bpm");
            }

            //状态等级
            holder.tvLevelIc.setText("");
            // Both level fields are cleared first, so a recycled row does not keep the previous
            // record's level when this record has no code or an unlisted one.
            holder.tvLevel.setText("");
            if (bean.getPressureCompare() != null) {
                holder.tvLevelIc.setTypeface(typeface);
                // Codes are strings. "0" shows a dash with the normal label, "1" the up icon with
                // the high label, and "-1" the down icon with the low label. Each case uses one
                // colour resource for both icon and label, and any other code leaves both fields
                // empty.
                switch (bean.getPressureCompare()) {
                    case "0":
                        holder.tvLevelIc.setText("-");
                        holder.tvLevelIc.setTextColor(context.getResources().getColor(R.color.color4fc771));
                        holder.tvLevel.setText("正常");
                        holder.tvLevel.setTextColor(context.getResources().getColor(R.color.color4fc771));
                        break;
                    case "1":
                        holder.tvLevelIc.setText(context.getResources().getString(R.string.icon_bp_list_up));
                        holder.tvLevelIc.setTextColor(context.getResources().getColor(R.color.colorFF1B1B));
                        holder.tvLevel.setText("偏高");
                        holder.tvLevel.setTextColor(context.getResources().getColor(R.color.colorFF1B1B));
                        break;
                    case "-1":
                        holder.tvLevelIc.setText(context.getResources().getString(R.string.icon_bp_list_down));
                        holder.tvLevelIc.setTextColor(context.getResources().getColor(R.color.colorFB9119));
                        holder.tvLevel.setText("偏低");
                        holder.tvLevel.setTextColor(context.getResources().getColor(R.color.colorFB9119));
                        break;
                }
            }

            //item点击监听
            if (holder.llItem != null) {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a record id ignore taps; otherwise the id is passed to the
                        // detail page.
                        if (bean.getPressureId() != null) {
                            WebViewActivity.actionStart(context,
                                    "血压详情",
                                    "https://preg.example/blood/pressuredesc",
                                    bean.getPressureId(), null, null, null, null);
                        }
                    }
                });
            }

            //底部线
            if (position < list.size() - 1) {
                // The divider shows under every row except the last. With 3 rows, positions 0 and
                // 1 show it and position 2 hides it.
                holder.tvLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvLine.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * The field names must match the generated binding class, which assigns and clears them by
     * name.
     */
    static class ViewHolder {
        @BindView(R.id.tv_clock)
        TextView tvClock;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pressure)
        TextView tvPressure;
        @BindView(R.id.tv_heart_beat)
        TextView tvHeartBeat;
        @BindView(R.id.tv_level_ic)
        TextView tvLevelIc;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_line)
        TextView tvLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
