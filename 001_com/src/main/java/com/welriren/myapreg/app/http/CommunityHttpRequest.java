/*
 * Issues the community endpoints: paged follow and fan lists, recommended communities, post lists
 * across all communities or within one, community details, and follow or unfollow actions for
 * people and communities. Each method makes a new DataRequest, attaches the shared OKCallback,
 * turns on the cache flag, and sends either a GET with a String-to-Object map or a POST with a
 * String-to-String map. Maps are filled by double-brace initialisation, an anonymous HashMap
 * subclass whose initializer reads the parameters, so each parameter must stay final or
 * effectively final.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;

import java.util.HashMap;

/**
 * 圈子接口
 */
public class CommunityHttpRequest {

    private Context context;
    /**
     * Context and callback are set once in the constructor; every request made by this instance
     * reports to this same callback.
     */
    private OKCallback okCallback;

    public CommunityHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     *  我的关注患者
     */
    public void getFollowList(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的关注患者");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // For page "1" and pageSize "20" the query map holds custId, page=1 and size=20; the page
        // size travels under key size, as in the other list calls here.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/community/followlist", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     *  我的粉丝患者
     */
    public void getFansList(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的粉丝患者");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/community/fanslist", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     *  患者关注和取消关注
     */
    public void setFollow(final String userID, final String relationId){
        DataRequest mDataRequest = new DataRequest(context,"患者关注和取消关注");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // One call serves both following and unfollowing; no direction flag is sent, so the same
        // two fields are posted in either case.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/community/followfriend", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("relationId", relationId);
            }
        });
    }

    /**
     *  查询推荐圈子
     */
    public void getRecommendActionList(final String userID){
        DataRequest mDataRequest = new DataRequest(context,"查询推荐圈子");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // Only custId is sent; the recommendation list is requested by that id alone.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/community/recommendlistbycustid", new HashMap<String, Object>() {
            {
                put("custId", userID);
            }
        });
    }

    /**
     *  查询全部帖子或者精华帖列表
     */
    public void getAllActionRecordList(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"查询全部帖子或者精华帖列表");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // Lists posts across all communities; getActionRecordList below narrows the list to one
        // communityId and adds carType.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/communityactionrecord/allcarlist", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     * 查询圈子基础信息
     */
    public void getActionInformation(final String userID, final String communityId){
        DataRequest mDataRequest = new DataRequest(context,"查询圈子基础信息");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/community/information", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("communityId", communityId);
            }
        });
    }

    /**
     * (圈子内)查询全部帖子或者精华帖列表
     */
    public void getActionRecordList(final String userID, final String page, final String pageSize,
                                    final String carType, final String communityId){
        DataRequest mDataRequest = new DataRequest(context,"(圈子内)查询全部帖子或者精华帖列表");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // carType and communityId are passed through unchecked; a null argument is put into the
        // map as is, since HashMap permits null values.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/communityactionrecord/carlist", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
                put("carType", carType);
                put("communityId", communityId);
            }
        });
    }

    /**
     * 关注圈子
     */
    public void addCusCommunity(final String userID, final String communityId){
        DataRequest mDataRequest = new DataRequest(context,"关注圈子");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // addCusCommunity and removeCusCommunity send identical fields and differ only in
        // endpoint, so calling the wrong one performs the opposite action.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/community/addcuscommunity", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("communityId", communityId);
            }
        });
    }

    /**
     * 取消关注圈子
     */
    public void removeCusCommunity(final String userID, final String communityId){
        DataRequest mDataRequest = new DataRequest(context,"取消关注圈子");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/community/removecuscommunity", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("communityId", communityId);
            }
        });
    }
}
