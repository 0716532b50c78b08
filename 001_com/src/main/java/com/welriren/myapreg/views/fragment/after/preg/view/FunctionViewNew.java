/*
 * Grid of home-page function entries, four per row, with an expand/collapse switch once there are
 * more than eight entries. setData filters the server list into list, which is the same instance
 * the adapter holds, picks the collapsed state and refreshes. FunctionAdapter.getItemCount reads
 * collapseStatus to show either the first eight entries or all of them. Tapping an entry sends
 * mntpatient paths to in-app screens and any other path to the web page screen.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ChannelDif;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.activity.diet.DietActivity;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.HealthMonitorActivity;
import com.welriren.myapreg.views.activity.home.tools.play.PlayActivity;
import com.welriren.myapreg.views.activity.home.tools.report.inspection.InspectionActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块new
 */
public class FunctionViewNew extends BaseCustomerView {
    private RecyclerView rvFunction;
    private LinearLayout llCollapse;
    private TextView tvCollapse;
    private ImageView ivCollapse;
    /**
     * True means the grid is cut to its first COLLAPSE_AT_ROW rows; setData sets it and the
     * collapse row toggles it.
     */
    private boolean collapseStatus = false;
    private static final int FUNCTION_COLUMN = 4;
    /**
     * With four columns, the collapsed grid shows 4 * 2 = 8 entries, which matches the
     * more-than-eight check in setData.
     */
    private static final int COLLAPSE_AT_ROW = 2;
    private FunctionAdapter adapter = null;

    /**
     * Handed to the adapter in initViews and afterwards only cleared and refilled, never replaced,
     * so the adapter keeps seeing its contents.
     */
    private List<HomeResponse.HealthTreasureChestBean> list = new ArrayList<>();
    //咨询未读数
    private int communityUreadNum = 0;
    //免打扰设置
    private boolean isDisturb = true;
    private int receptionCount = 0;

    public FunctionViewNew(Context context) {
        super(context);
    }

    public void setCommunityUreadNum(int communityUreadNum, boolean isDisturb) {
        this.communityUreadNum = communityUreadNum;
        this.isDisturb = isDisturb;
    }

    public void setReceptionCount(int receptionCount) {
        this.receptionCount = receptionCount;
    }

    private boolean showEventNew = false;
    private boolean showTrainNew = false;
    private boolean showCommittee = false;
    private String state = null;

    public void showEvent(boolean needShow) {
        this.showEventNew = needShow;
    }

    public void showTrain(boolean needShow) {
        this.showTrainNew = needShow;
    }

    public void showCommittee(boolean needShow) {
        this.showCommittee = needShow;
    }

    /**
     * Needs adapter, which exists only after initViews has run during inflation.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public FunctionViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        rvFunction = mView.findViewById(R.id.rv_function);
        llCollapse = mView.findViewById(R.id.llCollapse);
        tvCollapse = mView.findViewById(R.id.tvCollapse);
        ivCollapse = mView.findViewById(R.id.ivCollapse);
        rvFunction.setLayoutManager(new GridLayoutManager(context, FUNCTION_COLUMN));
        llCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip the state, then refresh so getItemCount is read again, then update the
                // label and arrow.
                collapseStatus = !collapseStatus;
                adapter.notifyDataSetChanged();
                showCollapseView();

            }
        });
        adapter = new FunctionAdapter(list);
        rvFunction.setAdapter(adapter);
    }


    public void setData(List<HomeResponse.HealthTreasureChestBean> data) {
        // Null or empty input hides the whole view and leaves the previous list and collapse state
        // untouched.
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        list.clear();
        for (HomeResponse.HealthTreasureChestBean bean : data) {
            //华为渠道不展示咨询服务
            if (ChannelDif.isHuawei(context) && !ChannelDif.isShowAdvisory() && bean.getName().equals("咨询服务"))
                continue;
            list.add(bean);
        }
        // 超过8个才需要折叠展开功能
        if (list.size() > 8) {
            llCollapse.setVisibility(VISIBLE);
            this.collapseStatus = true;
        } else {
            llCollapse.setVisibility(GONE);
            this.collapseStatus = false;
        }
        showCollapseView();
        adapter.notifyDataSetChanged();
    }

    // 折叠展开 收起全部
    private void showCollapseView() {
        // The label offers the opposite action: when collapsed it shows 展开全部 with a down arrow,
        // and when expanded it shows 收起全部 with an up arrow.
        if (collapseStatus) {
            tvCollapse.setText("展开全部");
            ivCollapse.setImageResource(R.mipmap.icon_functions_green_arrow_down);
        } else {
            tvCollapse.setText("收起全部");
            ivCollapse.setImageResource(R.mipmap.icon_functions_green_arrow_up);
        }
    }


    @Override
    public int getViewId() {
        return R.layout.view_home_function;
    }


    class FunctionAdapter extends BaseQuickAdapter<HomeResponse.HealthTreasureChestBean, BaseViewHolder> {

        public FunctionAdapter(List<HomeResponse.HealthTreasureChestBean> data) {
            super(R.layout.item_function_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeResponse.HealthTreasureChestBean item) {
            // Runs on every bind, so recycled items get the press-scale effect and a fresh
            // listener tied to the current item.
            ClickUtils.applyPressedViewScale(helper.itemView);
            final ImageView ivIcon = helper.itemView.findViewById(R.id.iv_icon);
            Glide.with(context).load(item.getPic()).into(ivIcon);
            helper.setText(R.id.tv_text, item.getName());
            // Each bind hides the new and count badges, so nothing left over from a recycled row
            // stays visible.
            helper.setGone(R.id.tv_new, false);
            helper.setGone(R.id.tv_count, false);
            helper.setGone(R.id.tv_count_small, false);
            helper.itemView.findViewById(R.id.root_view).setOnClickListener(v -> {
                String path = item.getPath();
                // Paths starting with mntpatient go to fixed in-app screens by exact match, and an
                // unmatched one does nothing. Any other path opens as a web page titled with the
                // entry name.
                if (path.startsWith("mntpatient")) {
                    switch (path) {
                        case "mntpatient://findDoctor":
                            MntUrlJumper.jumpToConsultationService(FunctionViewNew.this.getContext());
                            break;
                        case "mntpatient://dietRecords":
                            DietActivity.launchActivity(FunctionViewNew.this.getContext());
                            break;
                        case "mntpatient://healthMonitoring":
                            HealthMonitorActivity.actionStart(FunctionViewNew.this.getContext());
                            break;
                        case "mntpatient://checkReport":
                            InspectionActivity.actionStart(FunctionViewNew.this.getContext());
                            break;
                        case "mntpatient://FeatureGuide":
                            FunctionViewNew.this.getContext().startActivity(new Intent(FunctionViewNew.this.getContext(), PlayActivity.class));
                            break;
                        default:
                            break;
                    }
                } else {
                    WebViewActivity.actionShowLink(FunctionViewNew.this.getContext(), item.getName(), path);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Example: with 11 entries, collapsed returns 8, so only the first two rows bind;
            // expanded returns all 11.
            if (collapseStatus) {
                return FUNCTION_COLUMN * COLLAPSE_AT_ROW;
            }
            return super.getItemCount();
        }
    }

}
