/*
 * Lists the user's services with name, progress or state text, and an optional tag, and hides the
 * section when there are none. setServicesBeans refills servicesBeans, which the adapter created
 * in initViews holds by reference, then notifies it. Each row's text and its tap action depend on
 * the bean's state string. Taps and the more link go to mainClickListener and do nothing while it
 * is null.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeServiceView extends HomeBaseView {
    private RecyclerView serviceRv;
    private BaseQuickAdapter<HomeResponse.MyservicesBean, BaseViewHolder> serviceAdapter;
    /**
     * Shared with serviceAdapter and only ever cleared and refilled in place.
     */
    private List<HomeResponse.MyservicesBean> servicesBeans = new ArrayList<>();

    public HomeServiceView(Context context) {
        super(context);
    }

    public HomeServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Non-empty input replaces the rows and shows the section. Null or empty input only hides it.
     * serviceAdapter must already exist from initViews.
     */
    public void setServicesBeans(List<HomeResponse.MyservicesBean> servicesBeans) {
        if (servicesBeans != null && servicesBeans.size() != 0) {
            this.servicesBeans.clear();
            this.servicesBeans.addAll(servicesBeans);
            serviceAdapter.notifyDataSetChanged();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(getResources().getString(R.string.home_service_text));
        TextView tv_more = findViewById(R.id.tv_more);
        tv_more.setText("更多服务");
        ImageView im_right = findViewById(R.id.im_right);
        im_right.setImageResource(R.mipmap.gray_right_arrow);

        serviceRv = findViewById(R.id.rv_service);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        serviceRv.setLayoutManager(layoutManager);
        serviceAdapter = new BaseQuickAdapter<HomeResponse.MyservicesBean, BaseViewHolder>(R.layout.item_serviceview, servicesBeans) {
            @Override
            protected void convert(BaseViewHolder holder, HomeResponse.MyservicesBean bean) {
                holder.setText(R.id.tv_name, bean.getServiceName());

                // Only state "4" may show a day counter. TextUtils.equals returns false for a null
                // state, so such rows fall to the state-name branch.
                if (TextUtils.equals(bean.getState(), "4")) {
                    // For types other than 2 the counter always shows. For example, days 3 and
                    // totalDays 28 give "第3" and "/28天".
                    if (bean.getServiceType() != 2) {
                        holder.setText(R.id.tv_count, "第" + bean.getDays());
                        holder.setVisible(R.id.tv_count, true);
                        holder.setText(R.id.tv_right, "/" + bean.getTotalDays() + "天");
                    } else {
                        // Type 2 shows the counter only when both day values are nonzero. Days 0
                        // with a total of 28 falls back to the state name.
                        if (bean.getDays() != 0 && bean.getTotalDays() != 0) {
                            holder.setText(R.id.tv_count, "第" + bean.getDays());
                            holder.setVisible(R.id.tv_count, true);
                            holder.setText(R.id.tv_right, "/" + bean.getTotalDays() + "天");
                        } else {
                            holder.setVisible(R.id.tv_count, false);
                            holder.setText(R.id.tv_right, bean.getStateName());
                        }
                    }
                } else {
                    // Every state except "4" hides the counter and shows the state name.
                    holder.setVisible(R.id.tv_count, false);
                    holder.setText(R.id.tv_right, bean.getStateName());
                }


                holder.setText(R.id.tv_tag, bean.getTag());
                // The library's setGone shows the view when passed true, so the tag appears only
                // when its text is non-empty.
                holder.setGone(R.id.tv_tag, !TextUtils.isEmpty(bean.getTag()));
                holder.itemView.setOnClickListener(v -> {
                    if (mainClickListener != null) {
                        // States "2" and "3" open the service, and state "1" asks the user to
                        // complete their info. Any other state, "4" included, ignores the tap.
                        if (TextUtils.equals("2", bean.getState()) || TextUtils.equals("3", bean.getState())) {
                            mainClickListener.onServiceItemClick(holder.getLayoutPosition());
                        } else if (TextUtils.equals("1", bean.getState())) {
                            mainClickListener.onPerfectInfoClick(holder.getLayoutPosition());
                        }
                    }
                });
            }
        };
        serviceRv.setAdapter(serviceAdapter);
        // Draws a grey divider between service rows.
        MntRvDivider dividerItemDecoration = new MntRvDivider(context, 0, 1,
                ContextCompat.getColor(context, R.color.color_1110_text_gray), true);
        serviceRv.addItemDecoration(dividerItemDecoration);

    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // Forwards the more area's tap to onServiceMoreClick when a listener is present.
        findViewById(R.id.view_more).setOnClickListener(v -> {
            if (mainClickListener != null)
                mainClickListener.onServiceMoreClick();
        });
    }


    @Override
    public int getViewId() {
        return R.layout.view_home_service;
    }
}
