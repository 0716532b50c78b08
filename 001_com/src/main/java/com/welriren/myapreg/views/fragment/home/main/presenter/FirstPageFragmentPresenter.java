/*
 * Sits between FirstPageFragment and the network layer. getIsHasNewMsg starts a request and turns
 * on the fragment's loading state. processingData, given a tag and a raw JSON string, turns
 * loading off and routes the result by tag: an unread-message result updates the fragment's
 * indicator and then calls getWell, and a doctor-friend list is saved through GreenDaoManager.
 * showSuccessPop separately builds a full-screen popup that can open one of two activities.
 */
package com.welriren.myapreg.views.fragment.home.main.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.Constants;
import com.welriren.myapreg.quote.hx.bean.DoctorListResultsBean;
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.myapreg.views.activity.action.pay.CircleActivity;
import com.welriren.myapreg.views.bean.home.main.FirstPageIsHasNewMsgBean;
import com.welriren.myapreg.views.fragment.home.main.FirstPageFragment;
import com.welriren.mylib.net.OKCallback;

public class FirstPageFragmentPresenter {

    private Context context;

    private FirstPageFragment fragment;

    /**
     * Set only by the three-argument constructor; with the two-argument one, getIsHasNewMsg passes
     * null to CustomerHttpRequest.
     */
    private OKCallback okCallback;

    public FirstPageFragmentPresenter(FirstPageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public FirstPageFragmentPresenter(FirstPageFragment fragment, Context context, OKCallback okCallback) {
        this.fragment = fragment;
        this.context = context;
        this.okCallback = okCallback;
    }

    public void getIsHasNewMsg(String uid){
        CustomerHttpRequest request = new CustomerHttpRequest(context, okCallback);
        request.getIsHasNewMsg(uid);
        // Loading is shown only after the request is issued, and processingData is the only place
        // here that hides it.
        fragment.isShowLoading(true);
    }

    public void processingData(String tag, Object data){
        System.out.println("========================================="+data);
        // Loading is hidden for every tag, including tags the switch ignores; a null tag makes the
        // string switch throw NullPointerException.
        fragment.isShowLoading(false);
        switch (tag) {
            case "首页是否有未读消息":
                processingIsHasNewMsgData(data);
                break;
            case "医生好友列表":
                processingDoctorData(data);
                break;
        }
    }

    /**
     * 解析数据源
     * @param data 数据源
     */
    private void processingDoctorData(Object data){
        Gson gson = new Gson();
        // data must be a String or this cast throws ClassCastException; a null string makes Gson
        // return a null bean, which takes the else branch.
        DoctorListResultsBean resultsBean = gson.fromJson((String) data, DoctorListResultsBean.class);
        // Only a non-empty value list is saved; a missing or empty list saves nothing and logs a
        // count of 0.
        if (resultsBean != null && resultsBean.getValue() != null && resultsBean.getValue().size() > 0){
            GreenDaoManager.getInstance().addFriendList(resultsBean.getValue());
            Log.e(Constants.HXTAG,"医生好友数量=="+resultsBean.getValue().size());
        }else {
            Log.e(Constants.HXTAG,"医生好友数量==0");
        }
    }

    private void processingIsHasNewMsgData(Object data) {
        FirstPageIsHasNewMsgBean bean = parseIsHasNewMsgData(data);
        if (bean != null) {
            fragment.setIsHasNewMsgView(bean.isValue());
        }
        // Runs even when parsing returned null, so getWell is called whether or not the indicator
        // was updated.
        fragment.getWell();
    }

    private FirstPageIsHasNewMsgBean parseIsHasNewMsgData(Object data){
        Gson gson = new Gson();
        if (data != null){
            return gson.fromJson((String) data, FirstPageIsHasNewMsgBean.class);
        }
        return null;
    }

    /*
    * 显示发布成功 pop
    * */
    public void showSuccessPop(String method, String owner) {
        PopupWindow actionSheetPop;
        TextView tvPublishComplete,tvCheckActive;

        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_publish_success, null);

        tvPublishComplete = inflate.findViewById(R.id.tv_publish_complete);
        tvCheckActive = inflate.findViewById(R.id.tv_check_active);

        actionSheetPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        actionSheetPop.setOutsideTouchable(true);
        actionSheetPop.setTouchable(true);
        actionSheetPop.setFocusable(true);
        actionSheetPop.setAnimationStyle(R.style.ActionSheetDialogStyle);

        // Alpha 0x32 (50 of 255, about 20%) over black dims the screen behind the full-screen
        // content.
        actionSheetPop.setBackgroundDrawable(new ColorDrawable(0x32000000));

        tvPublishComplete.setOnClickListener(v -> actionSheetPop.dismiss());

        tvCheckActive.setOnClickListener(v -> {
            actionSheetPop.dismiss();
            // Only the exact string "pay" opens CircleActivity; null or any other method opens
            // ActionDetailsActivity, and both receive owner.
            if (method != null && method.equals("pay")) {
                CircleActivity.actionStart(context, owner);
            } else {
                ActionDetailsActivity.actionStart(context, owner);
            }
        });

        // If the fragment is detached, the popup is built but never shown.
        if (fragment.getActivity() != null) {
            actionSheetPop.showAtLocation(fragment.getActivity().getWindow().getDecorView(), Gravity.CENTER,0,0);
        }
    }
}
