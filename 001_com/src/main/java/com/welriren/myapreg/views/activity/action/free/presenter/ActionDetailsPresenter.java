/*
 * Sends circle requests through CommunityHttpRequest with one shared OKCallback and shows the
 * activity's progress dialog for each request. processingData takes a type label and a raw
 * response, dismisses that dialog and dispatches on the label. Responses are JSON strings in which
 * code "0" means success and "value" holds the payload that Gson parses; for any other code the
 * server's message is shown as a toast. When the activity's isFirst flag is false, a circle-info
 * response also requests page "1" of the post list and sets the flag. Following or unfollowing a
 * circle refetches the circle info.
 */
package com.welriren.myapreg.views.activity.action.free.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.CommunityHttpRequest;
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.myapreg.views.bean.action.ActionHomeListBean;
import com.welriren.myapreg.views.bean.action.details.ActionDetailsTopBean;
import com.welriren.mylib.net.OKCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionDetailsPresenter {
	private ActionDetailsActivity activity;
	private Context context;
	/**
	 * Passed to every request, so all responses reach the same callback.
	 */
	private OKCallback okCallback;


	public ActionDetailsPresenter(ActionDetailsActivity activity, Context context, OKCallback okCallback) {
		this.activity = activity;
		this.context = context;
		this.okCallback = okCallback;
	}



	public void getActionInformation(String communityId , String userId ){ //获取圈子信息
		// A new request object is built on each call, and the progress dialog stays up until
		// processingData dismisses it.
		new CommunityHttpRequest(context,okCallback).getActionInformation(  communityId ,  userId );
		activity.progress.show();
	}

	/*(圈子内)查询全部贴子或者精华帖列表*/
	public void getActionRecordList(String  communityId , String  page ,String  pageSize , String  sort , String  keyword ){
		new CommunityHttpRequest(context,okCallback).getActionRecordList(  communityId ,   page  ,    pageSize , sort  ,keyword  );
		activity.progress.show();
	}
	public void addCusCommunity(String communityId,String userId){ //关注圈子
		new CommunityHttpRequest(context,okCallback).addCusCommunity(communityId,userId);
		activity.progress.show();
	}
	public void removeCusCommunity(String communityId,String userId){ //取消关注圈子
		new CommunityHttpRequest(context,okCallback).removeCusCommunity(communityId,userId);
		activity.progress.show();
	}









	/**
	 * type must equal one of the four labels exactly; any other label only dismisses the progress
	 * dialog. The parsers cast data to String, so a non-String value throws ClassCastException,
	 * which is not caught.
	 */
	public void processingData(String type , Object data){
		System.out.println("========================================="+data);
		activity.progress.dismiss();
		switch (type){
			case "查询圈子基础信息":
				ActionDetailsTopBean topBean = parseData(data);
				if(topBean != null){
					// With isFirst true, only the header is refreshed. With it false, page "1" of
					// the list is also requested and the flag is set, so later info responses skip
					// that request.
					if(activity.isFirst()){ //判断是否是第一次加载
						initTopView(topBean);
					}else{
						activity.getActionRecordList("1",false);
						initTopView(topBean);
						activity.setFirst(true);
					}
				}else{
					System.out.println("======================value为空");
				}
				break;
			case "(圈子内)查询全部帖子或者精华帖列表":
				// Both the refresh indicator and the load-more indicator are stopped, whichever
				// one started this request.
				activity.finishRefresh(true);//刷新
				activity.finishLoadMore(true);//加载
				ActionHomeListBean listBean = parseListData(data);
				// A null bean, from an error code, a missing value or malformed JSON, leaves the
				// list untouched.
				if(listBean != null){


					// nextPage 0 marks the last page; any other value, e.g. 3, clears the
					// last-page flag.
					if(listBean.getNextPage() == 0){
						activity.setLastPage(true);
					}else{
						activity.setLastPage(false);
					}

					List<ActionHomeListBean.ListBean> list = listBean.getList();
					// Both branches act the same way: a non-empty list is handed to the activity,
					// and a null or empty list shows the no-data view.
					if(activity.isLoad()) { //判断是否是加载更多
						if (list != null && list.size() > 0) {
							activity.initListView(list);
						} else {
							activity.setNoneDataView(true);
							System.out.println("======================value为空");
						}
					}else{
						if (list != null && list.size() > 0) {
							activity.initListView(list);
						} else {
							activity.setNoneDataView(true);
							System.out.println("======================value为空");
						}
					}

				}

				break;
			case "关注圈子":
				changeFocus(data,true);
				break;
			case "取消关注圈子":
				changeFocus(data,false);
				break;
		}
	}



	/*json 解析 获取并解析数据*/
	private ActionDetailsTopBean parseData(Object data){
		Gson gson = new Gson();
		try {
			JSONObject json = new JSONObject((String) data);
			// optString returns "" when code is absent, so a missing code counts as failure and
			// the message shown may be empty.
			if(json.optString("code").equals("0")){
				JSONObject jsonObject = json.optJSONObject("value");
				// A success response without an object under value returns null, and no toast is
				// shown.
				if(jsonObject != null){
					ActionDetailsTopBean bean = gson.fromJson(jsonObject.toString(), ActionDetailsTopBean.class);
					return bean;
				}else{
					return null;
				}
			}else{
				String message = json.optString("message");
				activity.showToastMsg(message);
			}
		} catch (JSONException e) {
			// Malformed JSON is only printed and falls through to a null result.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same rules as parseData, but it parses into ActionHomeListBean for the post list.
	 */
	private ActionHomeListBean parseListData(Object data){
		Gson gson = new Gson();
		try {
			JSONObject json = new JSONObject((String) data);
			if(json.optString("code").equals("0")){
				JSONObject jsonObject = json.optJSONObject("value");
				if(jsonObject != null){
					ActionHomeListBean listBean = gson.fromJson(jsonObject.toString(), ActionHomeListBean.class);
					return listBean;
				}else{
					return null;
				}
			}else{
				String message = json.optString("message");
				activity.showToastMsg(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}



	private void initTopView(ActionDetailsTopBean bean){
		activity.setIvTopIconView(bean.getCommunityOrigin());
		// Only isJoin equal to 1 counts as followed.
		activity.setIsFocus(bean.getIsJoin() == 1);
		if(bean.getCommunityName() != null){
			activity.setTvTopName(bean.getCommunityName());
		}

		if(bean.getCommunityDesc() != null){
			activity.setTvSaid(bean.getCommunityDesc());
		}

		// Counts are shown as plain numbers, e.g. a carNum of 12 becomes "12"; personNum goes to
		// the follow-count setter.
		activity.setTvTopNumClock(String.valueOf(bean.getCarNum()));
		activity.setTvTopFocus(String.valueOf(bean.getPersonNum()));
		activity.setTvTopNumBrowse(String.valueOf(bean.getVisitNum()));

	}

	private void changeFocus(Object data , boolean isFocus){
		try {
			JSONObject json = new JSONObject((String) data);
			// On success the circle info is fetched again, so the follow state shown comes from
			// the server and is not toggled locally.
			if(json.optString("code").equals("0")){
				if(activity.getCommunityId() !=  null){
					activity.getActionInformation(activity.getCommunityId());
				}else{
					// A null community id means nothing can be refetched, so a generic error toast
					// is shown.
					activity.showToastMsg("发生错误");
				}

			}else{
				String message = json.optString("message");
				activity.showToastMsg(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}





}
