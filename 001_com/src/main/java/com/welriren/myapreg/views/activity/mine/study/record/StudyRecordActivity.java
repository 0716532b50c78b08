/*
 * Shows the user's study history as a paged list of chapter rows with pull-to-refresh. The pager
 * base class drives it through the init hooks here. doNetWork asks StudyRecordPresenter for one
 * page using the inherited custId and getPage(), and the results come back through the IPagerView
 * callbacks that the base class handles. Each row shows the chapter name and time, and it opens
 * the course detail when the course is still listed.
 */
package com.welriren.myapreg.views.activity.mine.study.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.RecycleViewDivider;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.course.detail.CourseDetailActivity;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordBean;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordPresenter;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordView;
import com.welriren.myapreg.views.custom.RvHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class StudyRecordActivity extends MvpPagerActivity<StudyRecordPresenter, StudyRecordBean> implements StudyRecordView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, StudyRecordActivity.class));
    }

    @Override
    public void initialize() {
        tvTitle.setText("学习记录");
    }

    @Override
    public void initEmptyView() {
        // Attaches an empty-state message to the adapter, using the RecyclerView's parent as the
        // container.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent(), "你还没有学习记录哦~");
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_my_study_record;
    }

    @Override
    public StudyRecordPresenter initPresenter() {
        return new StudyRecordPresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {

        // The header and footer enable both pull-down refresh and load-more on the returned
        // layout.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));

        return smartRefresh;
    }

    @Override
    public void doNetWork() {
        super.doNetWork();

        // The page number comes from the base class, so refresh and load-more choose which page is
        // requested; the page size is set in the presenter.
        mPresenter.getLearnHistoryPageInfo(custId, getPage());
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is backed by the inherited list field, so the rows reflect whatever items
        // the base class has put in it.
        return new BaseQuickAdapter<StudyRecordBean, BaseViewHolder>(R.layout.item_my_study_record, list) {
            @Override
            protected void convert(BaseViewHolder holder, StudyRecordBean item) {
                // Adds a press-scale effect so the whole row reacts visually when touched.
                ClickUtils.applyPressedViewScale(holder.itemView);

                holder.setText(R.id.tvRecordTitle, item.getChapteName());
                holder.setText(R.id.tvRecordTime, item.getCreateTime());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //课程状态：1 为正常，其余为已下架
                        if (item.getCourseState()!=1){
                            ToastUtil.showMessage("对不起，该课程已下架");
                            return;
                        }
                        CourseDetailActivity.launch(mContext, item.getCourseId(), item.getChapterId(), "", false);
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView initRv() {

        rv.setAdapter(adapter);
        // Rows are stacked vertically with a light grey divider between them.
        rv.addItemDecoration(new RecycleViewDivider(this, 0, 1, Color.parseColor("#E5E5E5")));

        rv.setLayoutManager(new LinearLayoutManager(this));

        return rv;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler, so the id check always matches here; any other id
        // would be ignored.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
