/*
 * Shows a paged list of topics and returns the one the user taps. initialize starts loading with
 * load(true). doNetWork asks the presenter for the page that getPage reports, with a fixed page
 * size of 10. initAdapter builds the row adapter over the base class's list, and initRv attaches
 * that adapter field, so initAdapter has to run before initRv. Tapping a row calls
 * onTopicSelected, which puts the TopicBean in a "topic" extra with RESULT_OK and closes the
 * screen.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Intent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.circle.publish.prersenter.TopicPresenter;
import com.welriren.myapreg.views.activity.circle.publish.view.TopicView;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

public class TopicActivity extends MvpPagerActivity<TopicPresenter, TopicBean> implements TopicView {
    /**
     * Request code used by launch. Callers match it to read the "topic" extra.
     */
    public static int REQUEST_CODE = 10011;

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, TopicActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initialize() {
        load(true);
    }

    @Override
    public void doNetWork() {
        Map<String, Object> params = new HashMap<>();
        // getPage comes from the pager base class. Every request asks for 10 rows.
        params.put("pageNum", getPage());
        params.put("pageSize", 10);
        mPresenter.getTopicList(params);
    }

    @Override
    public TopicPresenter initPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_topic;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onTopicSelected(TopicBean bean) {
        Intent intent = new Intent();
        // This putExtra overload only compiles if TopicBean is Serializable or Parcelable.
        intent.putExtra("topic", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Sets the header and footer before the layout is handed back to the base class.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Built over the base class's list, so the rows show whatever pages the base class adds to
        // it.
        adapter = new BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic, list) {
            @Override
            protected void convert(BaseViewHolder helper, TopicBean item) {
                // Makes each row shrink slightly while it is pressed.
                ClickUtils.applyPressedViewScale(helper.itemView);
                helper.setText(R.id.tvTitle, item.getTopicName());
                helper.setText(R.id.tvSubtitle, item.getFormatCountPerson());
                ImageView imageView = helper.itemView.findViewById(R.id.ivImage);
                // The same error icon is shown while the image loads and again if loading fails.
                Glide.with(mContext)
                        .load(item.getTopicThumb())
                        .placeholder(R.mipmap.icon_error)
                        .error(R.mipmap.icon_error)
                        .into(imageView);
                // When a recycled row is rebound its listener is replaced, so a click always
                // reports the item that row currently shows.
                helper.itemView.setOnClickListener(v -> onTopicSelected(item));
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        rvTopic.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the field that initAdapter assigns. If initAdapter has not run yet, null is
        // attached.
        rvTopic.setAdapter(adapter);
        MntRvDivider divider = new MntRvDivider(context, 0, 2.0F, ContextCompat.getColor(context, R.color.app_recyclerview_divider));
        divider.setAlginSubView(true);
        rvTopic.addItemDecoration(divider);
        return rvTopic;
    }
}
