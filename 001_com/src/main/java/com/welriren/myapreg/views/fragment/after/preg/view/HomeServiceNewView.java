/*
 * Shows the home page's "my services" list as a vertical RecyclerView, with each row giving a
 * service's day progress or its state name, and opens a web page when a row is tapped.
 * setServicesBeans copies incoming data into servicesBeans, which is the list wrapped by the
 * adapter built in initViews, so initViews must have run first. Row clicks look the item up again
 * by layout position and pass the member id, service id and order number to WebViewActivity. The
 * header's more area opens HealthServiceActivity.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.circle.HealthServiceActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页我的服务列表
 */
public class HomeServiceNewView extends BaseCustomerView {
    private RecyclerView serviceRv;
    private BaseQuickAdapter<HomeResponse.MyservicesBean, BaseViewHolder> serviceAdapter;
    /**
     * The adapter owns this list. It is refilled in place rather than replaced, so the adapter
     * keeps seeing the same instance.
     */
    private List<HomeResponse.MyservicesBean> servicesBeans = new ArrayList<>();
    public void setServicesBeans(List<HomeResponse.MyservicesBean> myservices){
        // A null or empty list hides the whole view and leaves the previous items in servicesBeans
        // as they were.
        if (myservices!=null&&myservices.size()>0){
            servicesBeans.clear();
            servicesBeans.addAll(myservices);
            serviceAdapter.notifyDataSetChanged();
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }
    public HomeServiceNewView(Context context) {
        super(context);
    }

    public HomeServiceNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.home_service_text));
        TextView tvMore = findViewById(R.id.tv_more);
        tvMore.setText("更多服务");
        ImageView imgRight = findViewById(R.id.im_right);
        imgRight.setImageResource(R.mipmap.gray_right_arrow);
        serviceRv = findViewById(R.id.rv_service);
        //线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        serviceRv.setLayoutManager(linearLayoutManager);
        serviceAdapter = new BaseQuickAdapter<HomeResponse.MyservicesBean, BaseViewHolder>(R.layout.item_serviceview,servicesBeans) {
            @Override
            protected void convert(BaseViewHolder helper, HomeResponse.MyservicesBean item) {
                helper.setText(R.id.tv_name,item.getServiceName());
                // Only state "4" can show a day counter; every other state shows its state name
                // with the counter hidden. setVisible hides with INVISIBLE, so the counter keeps
                // its space.
                if (TextUtils.equals(item.getState(),"4")){
                    if (item.getServiceType()!=2){
                        // The two texts read together as a progress label: days 3 and totalDays 30
                        // give "第3" followed by "/30天".
                        helper.setText(R.id.tv_count,"第"+item.getDays());
                        helper.setVisible(R.id.tv_count,true);
                        helper.setText(R.id.tv_right,"/"+item.getTotalDays()+"天");
                    }else{
                        // Service type 2 falls back to the state name when either day value is 0,
                        // so it never shows "/0天". Other types in state "4" always show the
                        // counter.
                        if (item.getDays()==0||item.getTotalDays()==0){
                            helper.setVisible(R.id.tv_count,false);
                            helper.setText(R.id.tv_right,item.getStateName());
                        }else{
                            helper.setText(R.id.tv_count,"第"+item.getDays());
                            helper.setVisible(R.id.tv_count,true);
                            helper.setText(R.id.tv_right,"/"+item.getTotalDays()+"天");
                        }
                    }
                }else{
                    helper.setVisible(R.id.tv_count,false);
                    helper.setText(R.id.tv_right,item.getStateName());
                }
                helper.setText(R.id.tv_tag,item.getTag());
                // setGone takes a visibility flag here, so the tag is shown only when it has text.
                helper.setGone(R.id.tv_tag,!TextUtils.isEmpty(item.getTag()));
                // States "2" and "3" open the service detail page, state "1" opens the information
                // form, and any other state ignores the tap. The position is read at click time,
                // so it matches the row's current place in servicesBeans.
                helper.itemView.setOnClickListener(view->{
                    if (TextUtils.equals("2",item.getState())
                    ||TextUtils.equals("3",item.getState())){
                        onServiceItemClick(helper.getLayoutPosition());
                    }else if (TextUtils.equals("1",item.getState())){
                        onPerfectInfoClick(helper.getLayoutPosition());
                    }
                });
            }
        };
        serviceRv.setAdapter(serviceAdapter);
        MntRvDivider mntRvDivider = new MntRvDivider(context,0,1f, ContextCompat.getColor(context,R.color.color_1110_text_gray),true);
        serviceRv.addItemDecoration(mntRvDivider);
    }

    /**
     * 服务点击事件
     */
    private void onServiceItemClick(int layoutPosition) {
        // Both click handlers send the same member id, service id and order number; they differ
        // only in title and page address.
        HomeResponse.MyservicesBean myservicesBean = servicesBeans.get(layoutPosition);
        WebViewActivity.actionStart(context,"服务详情","https://app.example/service/wait",GreenDaoManager.findMemberId(),myservicesBean.getServiceId(),myservicesBean.getOrderNo(),null,null);
    }

    /**
     * 完善信息
     */
    private void onPerfectInfoClick(int layoutPosition){
        HomeResponse.MyservicesBean myservicesBean = servicesBeans.get(layoutPosition);
        WebViewActivity.actionStart(context,"完善信息","https://app.example/service/modify",GreenDaoManager.findMemberId(),myservicesBean.getServiceId(),myservicesBean.getOrderNo(),null,null);
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        findViewById(R.id.view_more).setOnClickListener(view->{
            HealthServiceActivity.launch(context);
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_service;
    }
}
