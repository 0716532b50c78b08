/*
 * Shows the customer's consumption records, which are orders requested with orderState "1", as a
 * paged list with pull-to-refresh and load-more. onCreate binds the views, attaches the adapter to
 * mDatas, requests page 1 and then wires the refresh listeners. Each request goes through
 * DataRequest with this activity as the callback and the tag "消费消息记录列表". onDataChanged parses the
 * response into mDatas, clearing it first when page is 1. The page field is shared between the
 * listeners and the callbacks: refresh resets it, load-more increments it before requesting, and
 * onError rolls the increment back.
 */
package com.welriren.myapreg.views.activity.home.message.consume.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.adapter.home.message.consume.ConsumeMsgAdapter;
import com.welriren.myapreg.views.bean.home.message.consume.main.CastSysBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeMsgActivity extends BaseActivity implements OKCallback {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_consume_msg)
    RecyclerView rvConsumeMsg;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ConsumeMsgAdapter consumeMsgAdapter;
    /**
     * The first load in onCreate and pull-to-refresh ask for page 1, and load-more counts up from
     * the current value.
     */
    private int page = 1;
    /**
     * This is the same list instance the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<CastSysBean.ListBean> mDatas = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ConsumeMsgActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_msg);
        ButterKnife.bind(this);
        initView();
        // The first request is sent before the refresh listeners are attached, and it uses the
        // field's starting value of 1.
        getCastSysList(page);
        refreshAndLoadMore();
    }

    private void initView() {
        tvTitle.setText("消费记录");
        // The back button is a TextView that draws its icon as a glyph from the iconfont asset.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        rvConsumeMsg.setLayoutManager(new LinearLayoutManager(this));
        consumeMsgAdapter = new ConsumeMsgAdapter(this, mDatas);
        rvConsumeMsg.setAdapter(consumeMsgAdapter);
    }


    private void refreshAndLoadMore() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate);
        smartRefresh.setRefreshHeader(classicsHeader);
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
//                下拉刷新
                page = 1;
                getCastSysList(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
//                上拉加载
                page++;
                getCastSysList(page);
            }
        });
    }

    private void getCastSysList(int page) {
        // The parameter shadows the field of the same name, and this copy fixes the requested page
        // for the anonymous map initializer below.
        final int finalPage = page;
        DataRequest request = new DataRequest(ConsumeMsgActivity.this, "消费消息记录列表");
        request.setOKListener(ConsumeMsgActivity.this);
        request.setCache(true);
        request.sendGETRequest("http://api.example/apiPregOld/customer/myorder/findmyorderpage", new HashMap<String, Object>() {
            {
                put("custId", CustManager.getInstance(ConsumeMsgActivity.this).getCustomer().getCustId());
                put("orderState", "1");
                put("page", finalPage);
                // Each page holds five records.
                put("size", "5");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDataChanged(String tag, Object value) {
        Gson gson = new Gson();
        if (tag.equals("消费消息记录列表")) {
            // The indicators are finished before parsing, so they stop even if the JSON is
            // malformed.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            try {
                // The records are expected at value.list. A missing key throws JSONException,
                // which is caught below and leaves mDatas and the adapter untouched.
                JSONArray jsonArray = new JSONObject((String) value).getJSONObject("value").getJSONArray("list");
                // This checks the field, which holds the last page requested. For example, after
                // load-more reaches page 3, a refresh sets page to 1, so its response replaces the
                // list rather than appending to it.
                if (page == 1) {
                    mDatas.clear();
                }
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CastSysBean.ListBean listBean = gson.fromJson(jsonArray.get(i).toString(), CastSysBean.ListBean.class);
                        mDatas.add(listBean);
                    }
                }
                consumeMsgAdapter.notifyDataSetChanged();
                // The empty-state layout is shown only when no records have accumulated across all
                // loaded pages.
                if (mDatas.size() == 0) {
                    llNoun.setVisibility(View.VISIBLE);
                } else {
                    llNoun.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, String errorMsg) {
        // This undoes a failed load-more. For example, if loading page 2 fails, page goes back to
        // 1 and the next load-more asks for page 2 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void onNoData(String tag, String noNetMsg) {

    }
}
