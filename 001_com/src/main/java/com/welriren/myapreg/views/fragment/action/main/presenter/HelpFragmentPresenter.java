/*
 * Acts as the presenter between HelpFragment and the community HTTP layer. Each query method fires
 * a CommunityHttpRequest that reports to the injected OKCallback, then turns on the fragment's
 * loading dialog. processingData is later handed the request name and the raw response. It hides
 * the dialog, parses the JSON string for the matching request, and pushes the result into the
 * fragment's top list, post list, last-page flag or empty view. Both parse helpers treat code "0"
 * as success. Otherwise they show the server message as a toast and return null, so nothing
 * further is drawn.
 */
package com.welriren.myapreg.views.fragment.action.main.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriren.myapreg.app.http.CommunityHttpRequest;
import com.welriren.myapreg.views.bean.action.ActionHomeListBean;
import com.welriren.myapreg.views.bean.action.ActionHomeTopBean;
import com.welriren.myapreg.views.fragment.action.main.HelpFragment;
import com.welriren.mylib.net.OKCallback;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐圈子和全部帖子
 */
public class HelpFragmentPresenter {
    private HelpFragment fragment;
    private Context context;
    /**
     * Passed to every CommunityHttpRequest built here, so responses go to whoever owns this
     * callback, not to the presenter directly.
     */
    private OKCallback okCallback;
    public HelpFragmentPresenter(HelpFragment fragment, Context context, OKCallback okCallback){
        this.fragment = fragment;
        this.context = context;
        this.okCallback =okCallback;
    }

    /**
     * 查询推荐圈子
     * @param communityId
     */
    public void getRecommendActionList(String communityId) {
        // A fresh request object is created for each call, and the dialog is switched on right
        // after the request is issued.
        new CommunityHttpRequest(context,okCallback).getRecommendActionList(communityId);
        fragment.isShowDialog(true);
    }

    /**
     * 查询全部帖子
     * @param communityId
     * @param carType
     * @param page
     */
    public void getAllActionRecordList(String communityId, String carType, String page) {
        new CommunityHttpRequest(context,okCallback).getAllActionRecordList(communityId,carType,page);
        fragment.isShowDialog(true);
    }

    /**
     * data must be a JSON String, since both parsers cast it. The dialog is hidden first for every
     * request name, and a name matching neither case does nothing more.
     */
    public void processingData(String requestName, Object data) {
        System.out.println("========================================="+data);
        fragment.isShowDialog(false);
        switch (requestName) {
            case "查询推荐圈子":
                List<ActionHomeTopBean> actionList = parseTopData(data);
                if (actionList != null) {
                    fragment.initTopListView(actionList);
                }
                break;
            // Refresh and load-more indicators are closed before parsing, so they stop even when
            // parsing yields null.
            case "查询全部帖子或者精华帖列表":
                fragment.finishRefresh(true);
                fragment.finishLoadMore(true);
                ActionHomeListBean actionHomeListBean = parseListData(data);
                if (actionHomeListBean != null) {
                    // A nextPage of 0 marks the last page; any other value, e.g. 3, clears the
                    // last-page flag so loading more stays possible.
                    if (actionHomeListBean.getNextPage() == 0){
                        fragment.setLastPage(true);
                    }else {
                        fragment.setLastPage(false);
                    }
                    List<ActionHomeListBean.ListBean> list = actionHomeListBean.getList();
                    // Whether isLoad is true or false, a non-empty list goes to initListView and a
                    // null or empty one to the no-data view.
                    if (fragment.isLoad() == true){
                        if (list != null && list.size() > 0) {
                            fragment.initListView(list);
                        } else {
                            fragment.setNoneDataView(true);
                            System.out.println("======================value为空");
                        }
                    }else {
                        if (list != null && list.size() > 0) {
                            fragment.initListView(list);
                        } else {
                            fragment.setNoneDataView(true);
                            System.out.println("======================value为空");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 解析推荐圈子数据
     * @param object
     */
    private List<ActionHomeTopBean> parseTopData(Object object){
        Gson gson = new Gson();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject((String) object);
            // optString returns an empty string for a missing code, so a response without one
            // takes the failure branch.
            String code = jsonObject.optString("code");
            if (code.equals("0")){
                JSONArray jsonArray = jsonObject.optJSONArray("value");
                Type type = new TypeToken<List<ActionHomeTopBean>>() {}.getType();
                // A success response without a value array falls through to return null, as does
                // malformed JSON via the catch.
                if (jsonArray != null){
                    List<ActionHomeTopBean> bean = gson.fromJson(jsonArray.toString(), type);
                    return bean;
                }
            }else {
                String message = jsonObject.optString("message");
                fragment.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析所有帖子或者精华帖
     * @param object
     */
    private ActionHomeListBean parseListData(Object object){
        Gson gson = new Gson();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject((String) object);
            String code = jsonObject.optString("code");
            if (code.equals("0")){
                // Here value must be an object, unlike the array expected for the recommended
                // list; a missing or differently typed value yields null.
                JSONObject jsonObject1 = jsonObject.optJSONObject("value");
                if (jsonObject1 != null){
                    ActionHomeListBean actionHomeListBean = gson.fromJson(jsonObject1.toString(), ActionHomeListBean.class);
                    return actionHomeListBean;
                }
            }else {
                String message = jsonObject.optString("message");
                fragment.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
