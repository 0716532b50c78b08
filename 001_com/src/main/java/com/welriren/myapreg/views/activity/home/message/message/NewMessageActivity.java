/*
 * Shows a pull-to-refresh message list on top of MvpPagerActivity. launch starts it and
 * initPresenter pairs it with a NewMessagePresenter. The base class calls the init hooks to get
 * the layout, refresh layout, adapter and RecyclerView. Rows are inflated from item_new_message,
 * but convert binds nothing, since NewMessageResponse declares no fields. doNetWork runs the
 * inherited doNetWork and then at once ends the refresh as successful, so a pull never leaves the
 * header spinning. The back icon is a TextView drawn with the inherited icon font, and tapping it
 * finishes the screen.
 */
package com.welriren.myapreg.views.activity.home.message.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.home.message.message.model.NewMessageResponse;
import com.welriren.myapreg.views.custom.RvHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class NewMessageActivity extends MvpPagerActivity<NewMessagePresenter, NewMessageResponse> implements NewMessageView {
    public static void launch(Context context){
        context.startActivity(new Intent(context,NewMessageActivity.class));
    }
    @Override
    public NewMessagePresenter initPresenter() {
        return new NewMessagePresenter(this);
    }

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public int contentLayout() {
        return R.layout.activity_new_message;
    }

    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("消息");
    }

    @Override
    public void initEmptyView() {
        // The empty view goes into the RecyclerView's parent so that it can take the list's place
        // when there are no rows.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent(), "你还没有购买过课程哦~");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<NewMessageResponse, BaseViewHolder>(R.layout.item_new_message,list) {
            @Override
            protected void convert(BaseViewHolder helper, NewMessageResponse item) {

            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // initRv reads adapter here, so initAdapter must already have run, or the RecyclerView is
        // given no adapter.
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        return rv;
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        finishSmartRefresh(true);
    }
}
