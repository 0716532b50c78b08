/*
 * Shows a community's posts filtered by carType "2" as a paged list of ten per page, using the
 * same endpoint and request name as TipsAllFragment. onActivityCreated and event 10008 set page to
 * 1, event 10009 advances it, and a failed or empty reply steps it back. Each successful response
 * adds its items to an accumulated list, which is cleared on page 1. It then posts event 10019,
 * refreshes the adapter with the full list, and shows the empty view when nothing has been loaded.
 */
package com.welriren.myapreg.views.fragment.action.pay.choice;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.adapter.action.ActionHomeListAdapter;
import com.welriren.myapreg.views.bean.action.ActionHomeListBean;
import com.welriren.myapreg.views.custom.NestedListView;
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

public class TipsGoodFragment extends BaseFragment implements OKCallback {
    @BindView(R.id.rv_all_tips)
    NestedListView rvAllTips;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;
    Unbinder unbinder;
    /**
     * Must be set through setCommunityId before onActivityCreated sends the first request; events
     * 10008 and 10009 replace it with their data.
     */
    private String communityId;
    private ActionHomeListAdapter actionHomeListAdapter;
    private Typeface font;
    private int page = 1;
    private int totalPages;
    /**
     * Grows page by page until a page-1 response clears it, and is always passed to the adapter in
     * full.
     */
    List<ActionHomeListBean.ListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_or_good, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        font = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        //获取帖子列表
        actionHomeListAdapter = new ActionHomeListAdapter(getContext(), font);
        rvAllTips.setAdapter(actionHomeListAdapter);
        // Reset here so the first request asks for page 1 even when the view is recreated after
        // earlier load-mores.
        page = 1;
        getAllLists(communityId);
    }

    public void setCommunityId(String id) {
        this.communityId = id;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.getCode() == 10008) {
            //下拉刷新
            communityId = eventMessage.getData().toString();
            page = 1;
            getAllLists(communityId);
        } else if (eventMessage.getCode() == 10009) {
            //上拉加载
            communityId = eventMessage.getData().toString();
            // Advanced before the request is sent; onError and onNoData undo this step when the
            // load fails.
            page++;
            getAllLists(communityId);
        }
    }

    private void getAllLists(final String communityId) {
        DataRequest list = new DataRequest(getActivity(), "全部和精华帖子");
        list.setOKListener(this);
        list.setCache(true);
        list.sendGETRequest("http://api.pregapp.example/apiPregOld/communityactionrecord/carlist", new HashMap<String, Object>() {{
            put("communityId", communityId);
            put("custId", CustManager.getInstance(getContext()).getCustomer().getCustId());
            // carType "2" is the only parameter that differs from the request in TipsAllFragment;
            // the URL and request name are shared.
            put("carType", "2");
            put("page", page);
            put("size", 10);
        }});
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDataChanged(String requestName, Object data) {
        Gson gson = new Gson();
        // A page-1 response empties the accumulated list before parsing, whatever the request
        // name.
        if (page == 1) {
            list.clear();
        }
        switch (requestName) {
            case "全部和精华帖子":
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject((String) data);
                    JSONObject locImgUrl = jsonObject.optJSONObject("value");
                    if (locImgUrl != null) {
                        // optInt gives 0 when "pages" is missing. Page 1 is still shown, so an
                        // empty result reaches the adapter and the empty view.
                        totalPages = locImgUrl.optInt("pages");
                        JSONArray approachArray = locImgUrl.getJSONArray("list");
                        // An empty list array adds nothing, yet the adapter update below still
                        // runs for page 1 or an in-range page, so the screen clears.
                        if (approachArray != null && approachArray.length() != 0) {
                            for (int i = 0; i < approachArray.length(); i++) {
                                Object jsonObjectjs2 = approachArray.get(i);
                                ActionHomeListBean.ListBean ccinfo = gson.fromJson(jsonObjectjs2.toString(), ActionHomeListBean.ListBean.class);
                                list.add(ccinfo);
                            }
                        }
                        // Example: with totalPages 2, a load-more to page 3 gives 3 > 2. The user
                        // sees the toast, while the list and empty view stay as they were.
                        if (page > 1 && page > totalPages) {
                            showToastMsg("已加载全部数据");
                            return;
                        }
                        // Event 10019 is posted only for page 1 or a page within range, and before
                        // the adapter update.
                        EventBus.getDefault().post(new EventMessage<>(10019));
                        actionHomeListAdapter.updateList(list);
                    }
                    // After onDestroyView the binding has nulled llNoun, so late responses return
                    // without touching views.
                    if (llNoun == null) {
                        return;
                    }
                    if (list.size() == 0) {
                        llNoun.setVisibility(View.VISIBLE);
                    } else {
                        llNoun.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(String requestName, String msg) {
        // Undoes the 10009 increment so a retry requests the same page; page 1 is left unchanged.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void onNoData(String requestName, String msg) {
        // A no-data reply rolls back the page just as an error does.
        if (page > 1) {
            page--;
        }

    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }
}
