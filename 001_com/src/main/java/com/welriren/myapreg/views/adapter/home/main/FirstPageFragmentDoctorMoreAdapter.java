/*
 * Shows record tasks as ListView rows and sends a tap on an unfinished task to the matching entry
 * screen. updateList swaps in the data and redraws. getView reuses rows through a ViewHolder kept
 * in the view tag, and setViewData fills the row and installs its click handler. A task whose
 * state is "1" counts as done: isEnabled reports it as disabled, the row shows a check glyph, and
 * its click handler returns early. The fragment passed in is used only to open its popup for
 * record type 4.
 */
package com.welriren.myapreg.views.adapter.home.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.diet.MNTCameraActivity;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.bean.home.main.FirstPageBean;
import com.welriren.myapreg.views.fragment.home.main.FirstPageFragment;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstPageFragmentDoctorMoreAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount returns 0 before the first updateList. A null list set later by
     * updateList also gives 0 in getCount.
     */
    private List<FirstPageBean.RecordListBean.TaskListBeanX> list= new ArrayList<>();
    private FirstPageFragment fragment;

    public FirstPageFragmentDoctorMoreAdapter(Context context, FirstPageFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list appear on the next
     * redraw.
     */
    public void updateList(List<FirstPageBean.RecordListBean.TaskListBeanX> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list!=null){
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // stored as the tag. A reused row gets its holder back from the tag without searching for
        // its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keep_record, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final FirstPageBean.RecordListBean.TaskListBeanX bean = list.get(position);

        // Only a non-null entry fills the row; for a null entry the view is returned as it came.
        if (bean!= null){
            vh.llAllItem.setVisibility(View.VISIBLE);
            setViewData(vh,bean);
        }
        return convertView;
    }
    @Override
    public boolean isEnabled(int position) {
        //让灰色的item不可以点击。
        return !"1".equals(list.get(position).getTaskState());
    }
    private void setViewData(ViewHolder vh, final FirstPageBean.RecordListBean.TaskListBeanX bean) {
        // skipMemoryCache(true) makes Glide load the task image again rather than reuse its
        // in-memory copy. The placeholder shows while loading and also when loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_logo_image)
                .error(R.drawable.placeholder_logo_image).fitCenter().skipMemoryCache(true);
        Glide.with(context).load(bean.getTaskImg()).apply(options).into(vh.ivRecord);

        if (bean.getTaskName() != null) {
            vh.tvRecordName.setText(bean.getTaskName());
        } else {
            System.out.println("============================接口返回值错误");
        }

        // Both branches set visibility because rows are reused. Without the GONE branch, a task
        // with no tag name would keep the tag shown for an earlier task.
        if (bean.getTaskTagName() !=null){
            vh.tvTag.setVisibility(View.VISIBLE);
            vh.tvTag.setText(bean.getTaskTagName());
        }else {
            vh.tvTag.setVisibility(View.GONE);
        }

        if (bean.getTaskState() != null) {
            // A done task gets the iconfont typeface and the icon_yes string at 18sp in colorMain.
            // Any other non-null state shows "去完成" at 12sp in colorText99.
            if (bean.getTaskState().equals("1")) {
                Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                vh.tvState.setTypeface(iconfont);
                vh.tvState.setText(context.getResources().getString(R.string.icon_yes));
                vh.tvState.setTextSize(18);
                vh.tvState.setTextColor(context.getResources().getColor(R.color.colorMain));
            } else {
                vh.tvState.setText("去完成");
                vh.tvState.setTextSize(12);
                vh.tvState.setTextColor(context.getResources().getColor(R.color.colorText99));
            }
        } else {
            System.out.println("============================接口返回值错误");
        }

        vh.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication application = BaseApplication.getInstance();
                // PreventClicksUtil.check is keyed by the view id; when it returns true the tap is
                // dropped.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // isEnabled only governs ListView item clicks, and this listener sits on llItem,
                // so the done check is repeated here.
                if ("1".equals(bean.getTaskState())){
                    return;
                }
                Intent intent = new Intent();
                // Types 5 through 12 all open BSAddActivity with today's date from
                // DateUtils.getUserDate and the type as a string; for example, type 9 passes "9".
                // A record type that matches none of the branches below does nothing on tap.
                if (bean.getTaskRecordType() == 5||bean.getTaskRecordType() == 6||bean.getTaskRecordType() == 7||bean.getTaskRecordType() == 8||bean.getTaskRecordType() == 9||bean.getTaskRecordType() == 10||bean.getTaskRecordType() == 11||bean.getTaskRecordType() == 12){
                    //血糖
                    BSAddActivity.actionStart(context,null,-1,
                            DateUtils.getUserDate("yyyy-MM-dd"),null,String.valueOf(bean.getTaskRecordType()),null,null,null);

                }else if (bean.getTaskRecordType() == 14){
                    //血压
                    intent.setClass(context, BPAddActivity.class);
                    context.startActivity(intent);
                }else if (bean.getTaskRecordType() == 15){
                    //体重
                    intent.setClass(context, WeightAddActivity.class);
                    context.startActivity(intent);
                }else if (bean.getTaskRecordType() == 4){
                    // The fragment's popup is initialised and then shown, in that order.
                    fragment.initpop();
                    fragment.showPopupWindow();
                }else if (bean.getTaskRecordType() == 1){
                    // Before MNTCameraActivity starts, an interval code is stored in
                    // BaseApplication. The codes do not follow type order: 1→"1", 27→"2", 2→"3",
                    // 28→"4", 3→"5", 29→"6".
                    application.setTimeInterval("1");
                    MNTCameraActivity.launch(context,false);
                }else if (bean.getTaskRecordType() == 2){
                    application.setTimeInterval("3");
                    MNTCameraActivity.launch(context,false);
                }else if (bean.getTaskRecordType() == 3){
                    application.setTimeInterval("5");
                    MNTCameraActivity.launch(context,false);
                }else if (bean.getTaskRecordType() == 27){
                    application.setTimeInterval("2");
                    MNTCameraActivity.launch(context,false);
                }else if (bean.getTaskRecordType() == 28){
                    application.setTimeInterval("4");
                    MNTCameraActivity.launch(context,false);
                }else if (bean.getTaskRecordType() == 29){
                    application.setTimeInterval("6");
                    MNTCameraActivity.launch(context,false);
                }
            }
        });
    }
    /**
     * Holds the six row views. ButterKnife fills the annotated fields in the constructor through
     * FirstPageFragmentDoctorMoreAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_record)
        ImageView ivRecord;
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_all_item )
        LinearLayout llAllItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
