/*
 * Lists the topics of one community as a paged, pull-to-refresh list, and opens a topic's detail
 * screen when a row is tapped. actionStart passes the community id. initialize stores the id and
 * sets up the title bar, and doNetWork asks MoreGambitPresenter for that community's topics at the
 * current page. initAdapter builds a BaseQuickAdapter over the inherited list field, and initRv
 * attaches the inherited adapter field to a vertical RecyclerView.
 */
package com.welriren.myapreg.views.activity.find.circle.gambit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.welriren.myapreg.views.activity.circle.publish.TopicDetailActivity;
import com.welriren.myapreg.views.activity.find.circle.gambit.presenter.MoreGambitPresenter;
import com.welriren.myapreg.views.activity.find.circle.gambit.view.GambitView;
import com.welriren.myapreg.views.bean.find.topic.GetMoreTopicBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MoreGambitActivity extends MvpPagerActivity<MoreGambitPresenter, GetMoreTopicBean> implements GambitView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String communityId;

    public static void actionStart(Context context,String communityId){
        Intent intent = new Intent(context,MoreGambitActivity.class);
        intent.putExtra("communityId",communityId);
        context.startActivity(intent);
    }

    /**
     * communityId is null until initialize has read the extra, so a request made before that
     * carries a null id.
     */
    @Override
    public void doNetWork() {
        mPresenter.getMoreTopic(communityId,getPage());
    }

    @Override
    public void initialize() {
        communityId = getIntent().getStringExtra("communityId");
        // The back button is a TextView that draws the icon_back string in the inherited icon font
        // rather than an image.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("话题");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public MoreGambitPresenter initPresenter() {
        return new MoreGambitPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_more_gambit;
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked(View v) {
        // The id check limits finishing to the back button.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Installs the classic header and footer for pull-to-refresh and load-more, then returns
        // the same layout.
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
         BaseQuickAdapter<GetMoreTopicBean, BaseViewHolder> adapter = new BaseQuickAdapter<GetMoreTopicBean, BaseViewHolder>(R.layout.item_more_gambit,list) {
            @Override
            protected void convert(BaseViewHolder helper, GetMoreTopicBean item) {
                ImageView thumbView = helper.itemView.findViewById(R.id.oiv_res);
                Glide.with(mContext).load(item.getTopicThumb()).apply(GlideUtil.getOptions()).into(thumbView);
                // The rank badge is the row's position plus one, so the first row shows 1 and the
                // tenth shows 10.
                helper.setText(R.id.tv_res,String.valueOf(helper.getLayoutPosition()+1));
                // Null text fields become empty strings, and a null participant count shows as 0
                // participants, so no row prints the word null.
                helper.setText(R.id.tv_title,item.getTopicName()==null?"":item.getTopicName());
                helper.setText(R.id.tv_intro,item.getTopicIntroduce()==null?"":item.getTopicIntroduce());
                helper.setText(R.id.tv_date,item.getCreateTime()==null?"": item.getCreateTime()+"创建");
                helper.setText(R.id.tv_participator,item.getCountPerson()==null?"0人参与":item.getCountPerson()+"人参与");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter is the adapter that was clicked; its item at
                // position is cast back to GetMoreTopicBean to get the topic id for the detail
                // screen.
                TopicDetailActivity.launch(MoreGambitActivity.this,((GetMoreTopicBean) adapter.getItem(position)).getTopicId());
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // This is the inherited adapter field, not the local one from initAdapter, so it must
        // already hold that adapter or the list stays empty.
        recycler.setAdapter(adapter);
        return recycler;
    }
}
