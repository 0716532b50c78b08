/*
 * Shows a two-column grid of health courses inside the shared section layout. initViews binds an
 * adapter directly to the list field, and setData refills that same list in place and notifies the
 * adapter, so the two always share one list object. A null or empty input hides the whole section.
 * Tapping a course opens its detail page in the web view by course id.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.CourseListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHealthClass extends BaseCustomerView {
    private static final int COLUMN_SIZE = 2;
    private RecyclerView rv;
    private BaseQuickAdapter adapter;
    /**
     * The adapter holds this exact instance. The list must be changed in place and never
     * reassigned, or the grid would keep showing the old items.
     */
    private List<CourseListBean> list = new ArrayList<>();

    public HomeHealthClass(Context context) {
        super(context);
    }

    public HomeHealthClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHealthClass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides the header title, subtitle and "more" area, and leaves only the grid.
     */
    public void hideTitle() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_subtitle = findViewById(R.id.tv_subtitle);
        ConstraintLayout view_more = findViewById(R.id.view_more);
        tv_title.setVisibility(GONE);
        tv_subtitle.setVisibility(GONE);
        view_more.setVisibility(GONE);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("健康课程");
        TextView tv_more = findViewById(R.id.tv_more);
        ImageView im_right = findViewById(R.id.im_right);
        rv = mView.findViewById(R.id.rv);
        // Each course row gets its cover, name, current price, speaker, chapter count, hospital
        // and a struck-through list price.
        adapter = new BaseQuickAdapter<CourseListBean, BaseViewHolder>(R.layout.item_home_health_class, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseListBean item) {
                ImageView ivRes = helper.itemView.findViewById(R.id.ivRes);
                Glide.with(mContext).load(item.getCourseCover()).apply(GlideUtil.getSimpleCircleOptions(5)).into(ivRes);
                helper.setText(R.id.tvTitle, item.getCourseName());
                MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tvPrice), item.getCoursePrice());
                helper.setText(R.id.tvName, item.getSpeakerName());
                // The chapter count gets the 讲 suffix, so 12 is shown as "12讲".
                helper.setText(R.id.tvChapterNum, item.getCourseChapterNum() + "讲");
                helper.setText(R.id.tvDepartment, item.getSpeakerHospital());
                TextView originalPrice = helper.itemView.findViewById(R.id.tvOriginalPrice);
                // The strike-through is applied before the list price is set, and the extra true
                // argument marks this as the original price.
                MoneyChecker.decorateTextThroughLine(originalPrice);
                MoneyChecker.priceSetter(originalPrice, item.getCourseMarkPrice(), true);
                helper.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps on the same view id are dropped before the course detail
                        // opens.
                        if (PreventClicksUtil.check(v.getId())) return;
                        WebViewActivity.actionCommodityCourse(getContext(), "课程详情", item.getId(), null);
                    }
                });
            }
        };
        // Lays the courses out in COLUMN_SIZE columns, so 5 courses fill three rows with the last
        // one half full.
        rv.setLayoutManager(new GridLayoutManager(context, COLUMN_SIZE));
        rv.setAdapter(adapter);
    }

    public void setData(List<CourseListBean> bean) {
        // Only a non-empty list replaces the contents. An empty or null list hides the section and
        // leaves the old items in place.
        if (bean != null && bean.size() > 0) {
            setVisibility(VISIBLE);
            this.list.clear();
            this.list.addAll(bean);
            adapter.notifyDataSetChanged();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        findViewById(R.id.view_more).setOnClickListener(v -> {
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_treasure;
    }

}
