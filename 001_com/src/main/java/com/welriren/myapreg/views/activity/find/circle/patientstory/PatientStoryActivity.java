/*
 * Shows a paged, pull-to-refresh list of patient story posts for one community. A caller starts it
 * through actionStart with a community id, and initialize reads that id back from the intent. Each
 * doNetWork then asks the presenter for the current page of that community. The inherited paging
 * base supplies the page number, the shared list and the adapter field. This class supplies the
 * views, the refresh header and footer, and the adapter and layout manager.
 */
package com.welriren.myapreg.views.activity.find.circle.patientstory;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.patientstory.presenter.PatientStoryPresenter;
import com.welriren.myapreg.views.activity.find.circle.patientstory.view.PatientStoryView;
import com.welriren.myapreg.views.adapter.circle.posts.PatientStoryAdapter;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * @describetion 患者故事界面
 */

public class PatientStoryActivity extends MvpPagerActivity<PatientStoryPresenter, PostBeanNew>
        implements PatientStoryView {
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    /**
     * Starts empty, but initialize replaces it with the intent extra, which is null when the
     * activity was started without one.
     */
    private String communityId = "";

    public static void actionStart(Context context, String communityId) {
        Intent intent = new Intent(context, PatientStoryActivity.class);
        // The key must match the one read in initialize, or communityId ends up null.
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        // communityId must already be set by initialize, since it goes straight into the request
        // together with the page number from getPage.
        mPresenter.getPatientStory(communityId, getPage());
    }

    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("患者故事");
        // The right-hand title action gets empty text, yet it stays clickable and still shows a
        // toast in onViewClicked.
        tvOther.setText("");
        tvOther.setTextColor(ContextCompat.getColor(this, R.color.app_green));
        vLine.setVisibility(View.GONE);
        communityId = getIntent().getStringExtra("communityId");
    }

    @Override
    public PatientStoryPresenter initPresenter() {
        return new PatientStoryPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_story;
    }


    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_other:
                ToastUtil.showMessage("提问");
                break;
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built over the inherited list, so its rows come from whatever the base
        // class puts in that list.
        return new PatientStoryAdapter(this, list);
    }

    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Uses the inherited adapter field, so it must already hold the result of initAdapter when
        // this runs.
        recycler.setAdapter(adapter);
        return recycler;
    }
}
