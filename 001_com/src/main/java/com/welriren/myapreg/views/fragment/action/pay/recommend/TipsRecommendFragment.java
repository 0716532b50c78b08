/*
 * Shows a paged list of recommended posts for one community in a vertical RecyclerView. Each page
 * of ten comes from a cached GET request, and the reply arrives through the OKCallback methods.
 * The community id comes from setCommunityId or from EventBus messages. The shared page counter
 * sets the page in each request and decides whether a reply replaces the list or extends it. Code
 * 10008 reloads from page 1, code 10009 asks for the next page, and an error or empty reply steps
 * the counter back. The same list instance is handed to the adapter and refreshed with updateList,
 * and an empty-state layout shows when the list ends up empty.
 */
package com.welriren.myapreg.views.fragment.action.pay.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.adapter.action.pay.recommend.RecommendTipsAdapter;
import com.welriren.myapreg.views.bean.action.pay.recommend.RecommendTipsBean;
import com.welriren.myapreg.views.custom.MyItemDecoration;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipsRecommendFragment extends BaseFragment implements OKCallback {
    Unbinder unbinder;
    @BindView(R.id.rv_all_tips)
    RecyclerView rvAllTips;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;

    @Override
    public boolean useEventBus() {
        return true;
    }

    private String communityId;//主题id
    /**
     * Owned here and handed by reference to the adapter; it is cleared only when a reply arrives
     * while page is 1.
     */
    private List<RecommendTipsBean.ListBean> list = new ArrayList<>();
    private RecommendTipsAdapter adapter;
    /**
     * A 1-based page for the next request: raised before a load-more request, lowered again on
     * error or no data, and never below 1.
     */
    private int page = 1;
    /**
     * Copied from the last reply's value.pages; it is 0 when the reply has no value object.
     */
    private int totalPages;//总页数


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Must be called before onActivityCreated, which sends the first request with this id.
     */
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //显示模式设置
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置分割线
        MyItemDecoration decoration = new MyItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.border_white_line_13));
        //显示模式设置
        rvAllTips.setLayoutManager(manager);
        //item修饰
        rvAllTips.addItemDecoration(decoration);
        //适配器
        adapter = new RecommendTipsAdapter(getContext(), list);
        //绑定适配器
        rvAllTips.setAdapter(adapter);
        // Resets paging so the first reply replaces any items still held in list.
        page = 1;
        getAllLists(communityId);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Code 10008 switches or reloads the community from page 1. Code 10009 keeps paging, so
        // page 2 becomes 3 before the request is sent.
        if (message.getCode() == 10008) {
            communityId = message.getData().toString();
            page = 1;
            getAllLists(communityId);
        }else if (message.getCode() == 10009) {
            communityId = message.getData().toString();
            page++;
            getAllLists(communityId);
        }
    }

    private void getAllLists(String id) {
        DataRequest request = new DataRequest(getActivity(), "推荐帖子");
        request.setOKListener(this);
        request.setCache(true);
        // The parameter map is filled when it is built, so it captures the page value current at
        // this call; custId is read from CustManager's customer.
        request.sendGETRequest("https://api.pregnancy-app.example/apiPregOld/communityactionrecord/recommendlist", new HashMap<String, Object>() {{
            put("communityId", id);
            put("custId", CustManager.getInstance(getContext()).getCustomer().getCustId());
            put("page", page);
            put("size", 10);
        }});
    }

    @Override
    public void onDataChanged(String tag, Object data) {
        Gson gson = new Gson();
        // The clear runs before the tag check and the parsing, so any reply that arrives while
        // page is 1 empties the list first.
        if (page == 1) {
            list.clear();
        }
        if (tag.equals("推荐帖子")) {
            JSONObject object = null;
            try {
                object = new JSONObject((String) data).optJSONObject("value");
                // A reply with no value object gives totalPages 0 and skips the parsing, but the
                // empty-state check below still runs.
                totalPages = object != null ? object.optInt("pages") : 0;
                if (object != null) {
                    JSONArray jsonArray = object.getJSONArray("list");
                    if (jsonArray == null || jsonArray.length() == 0) {

                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RecommendTipsBean.ListBean bean = gson.fromJson(jsonArray.get(i).toString(), RecommendTipsBean.ListBean.class);
                            list.add(bean);
                        }
                    }
                    // With pages = 2 and page = 3 it shows the toast and returns, leaving the
                    // adapter, the 10020 event and the empty view as they were. On page 1 it
                    // always refreshes, even when pages is 0.
                    if (page > 1 && page > totalPages) {
                        showToastMsg("已加载全部数据");
                        return;
                    } else {
                        // Posted for page 1 or a page in range, before the adapter refresh.
                        EventBus.getDefault().post(new EventMessage<>(10020));
                        adapter.updateList(list);
                    }
                }
                // The ViewBinding's unbind nulls llNoun in onDestroyView, so a reply that arrives
                // after the view is gone stops here.
                if (llNoun == null) {
                    return;
                }
                if(list.size()==0){
                    llNoun.setVisibility(View.VISIBLE);
                }else{
                    llNoun.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onError(String tag, String error) {
        // Undoes the page increase from a 10009 event, so the next load-more asks for the same
        // page again; page 1 stays as it is.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void onNoData(String tag, String message) {
        // No data is handled like an error, stepping back so the same page can be requested again.
        if (page > 1) {
            page--;
        }

    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
