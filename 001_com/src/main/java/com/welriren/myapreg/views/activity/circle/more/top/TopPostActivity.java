/*
 * Lists all pinned posts of one circle, page by page, with pull-to-refresh and load-more. launch
 * puts the circle id in the intent, and initPresenter reads it back. doNetWork then sends that id
 * with the current page to TopPostPresenter, which answers through the inherited pager callbacks.
 * The back button is looked up in initRv but styled in initialize, so initRv must run first.
 */
package com.welriren.myapreg.views.activity.circle.more.top;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.circle.more.top.presenter.TopPostPresenter;
import com.welriren.myapreg.views.activity.circle.more.top.view.TopPostView;
import com.welriren.myapreg.views.adapter.circle.MoreTopPostAdapter;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

/**
 * 圈子的全部置顶帖
 */
public class TopPostActivity extends MvpPagerActivity<TopPostPresenter, CircleDetail.TopListBean> implements TopPostView {
    private TextView ivBack;
    private SmartRefreshLayout refresh;
    private RecyclerView recycler;
    /**
     * Read once in initPresenter; it is null when the intent has no circleId extra, and is then
     * sent to the request as it is.
     */
    private String circleId;

    public static void launch(Context context, String circleId) {
        Intent intent = new Intent(context, TopPostActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_more_top_post;
    }

    @Override
    public TopPostPresenter initPresenter() {
        // Reading the extra here, before the presenter is built, makes it available to every later
        // doNetWork call.
        circleId = getIntent().getStringExtra("circleId");
        return new TopPostPresenter(this);
    }

    @Override
    public void initialize() {
        // Uses the ivBack set in initRv; if initialize ran earlier, the field would be null and
        // this line would throw.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("置顶帖");
        findViewById(R.id.title_line).setVisibility(View.GONE);
    }

    @Override
    public void doNetWork() {
        // Called for the first page and for each further page, always with the same circleId.
        mPresenter.getTopPosts(circleId, getPage());
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh = findViewById(R.id.refresh);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new MoreTopPostAdapter(list);
    }

    @Override
    public RecyclerView initRv() {
        // Also looks up the back button, which initialize then styles.
        ivBack = findViewById(R.id.iv_back);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        return recycler;
    }
}
