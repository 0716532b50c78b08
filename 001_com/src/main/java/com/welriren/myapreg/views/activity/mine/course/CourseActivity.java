/*
 * Lists the courses bought by the customer in the inherited custId as a paged, pull-to-refresh
 * RecyclerView, and opens the rating screen for courses that can still take a comment. The
 * overridden hooks supply the layout, presenter, refresh layout, adapter and RecyclerView to the
 * MvpPagerActivity base. doNetWork asks CoursePresenter for the page given by getPage(). The
 * rating screen is started for a result, and a RESULT_OK with REQUEST_CODE_FOR_APPRAISE makes
 * onActivityResult refresh the list.
 */
package com.welriren.myapreg.views.activity.mine.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.course.appraise.CourseAppraiseActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.mine.course.impl.CoursePresenter;
import com.welriren.myapreg.views.activity.mine.course.impl.CourseView;
import com.welriren.myapreg.views.activity.mine.course.impl.MyCourseBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CourseActivity extends MvpPagerActivity<CoursePresenter, MyCourseBean> implements CourseView {

    /**
     * Starts this screen with an intent that carries no extras; everything it shows is loaded
     * later through the presenter.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, CourseActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int contentLayout() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initialize() {
        tvTitle.setText("我的课程");
    }

    @Override
    public void initEmptyView() {
        // The empty view is attached to the RecyclerView's parent, so rv must already sit inside
        // its layout when this runs; the message tells the user that no course has been bought.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent(), "你还没有购买过课程哦~");
    }

    @Override
    public CoursePresenter initPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // The classic header and footer give the pull-down refresh and pull-up load-more
        // indicators, and the configured layout is handed back to the base class.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        return smartRefresh;
    }

    @Override
    public void doNetWork() {
        // super runs first, then the current page for the customer in custId is requested from the
        // presenter.
        super.doNetWork();
        mPresenter.getMyCoursePageInfo(custId,getPage());
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Each row binds one MyCourseBean from the inherited list. Rows are reused, so every view
        // state, including the button colour and its click listener, is set again on each bind.
        return new BaseQuickAdapter<MyCourseBean, BaseViewHolder>(R.layout.item_my_course, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyCourseBean item) {
                helper.setText(R.id.tvTime, item.getOrderTime());

                Glide.with(mContext)
                        .load(item.getCourseThumbnail())
                        .apply(GlideUtil.getSimpleCircleOptions(5))
                        .into((ImageView) helper.itemView.findViewById(R.id.ivImg));

                helper.setText(R.id.tv_title, item.getCourseName());
                // The chapter count gets a unit suffix, e.g. 12 becomes "12讲".
                helper.setText(R.id.tvCourseNum,item.getCourseChapterNum()+"讲");

                helper.setText(R.id.tvNamePosition,
                        TextAdder.addWithoutNull(item.getDocName()) +
                        TextAdder.addWithVerticalLine(item.getDocPosition())
                );
                helper.setText(R.id.tvHospitalDepartment,
                        TextAdder.addWithoutNull(item.getHospital())
                );


                // getCanComment() is a Boolean that may be null; null counts as false, so such a
                // course shows the grey 已评价 button, and tapping it does nothing.
                boolean canComment= item.getCanComment() != null && item.getCanComment();
                helper.setTextColor(R.id.tvAppraise, Color.parseColor(canComment?"#ffffff":"#949495"));
                helper.setBackgroundRes(R.id.tvAppraise,canComment? R.drawable.button_app_green : R.drawable.button_app_gray);
                helper.setText(R.id.tvAppraise,canComment ?"评价":"已评价");


                // The listener checks the captured canComment, so a course that can't be commented
                // on ignores taps; otherwise the rating screen opens for a result with this
                // course's id.
                helper.itemView.findViewById(R.id.tvAppraise).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canComment) {
                            // getActContext() is cast to FragmentActivity because launch needs one
                            // in order to call startActivityForResult.
                            CourseAppraiseActivity.launch((FragmentActivity) getActContext(),item.getId());
                        }
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // This uses the inherited adapter, so initAdapter's result must already be stored there
        // when this is called.
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        return rv;
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rating screen's request code together with RESULT_OK triggers autoRefresh,
        // which reloads the list so updated canComment values are fetched; a cancelled rating
        // leaves the list as it is.
        if (requestCode == CourseAppraiseActivity.REQUEST_CODE_FOR_APPRAISE && resultCode == Activity.RESULT_OK) {
            //评价成功后重新刷新我的课程
            smartRefresh.autoRefresh();
        }
    }
}
