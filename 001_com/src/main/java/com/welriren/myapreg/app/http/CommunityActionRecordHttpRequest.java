/*
 * Sends community post requests: two cached GET list queries for a person's home page, and like or
 * unlike actions posted as a body built from a PostsLikeBean. Every method creates its own
 * DataRequest wired to the one OKCallback passed to the constructor, so the caller tells responses
 * apart only by which call it made. Three methods read the signed-in customer id from
 * GreenDaoManager's session at call time, so that session must be set before they run.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.net.OkManager;

import java.util.HashMap;

/**
 * 圈子动态接口
 */
public class CommunityActionRecordHttpRequest {

    private Context context;
    private OKCallback okCallback;

    public CommunityActionRecordHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     *  我的主页动态TAB
     *  need cache
     */
    public void getMineHomeTrendsList(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的主页动态tab");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPreg/communityActionRecord/getByCarPersonId", new HashMap<String, Object>() {
            {
                // The requesting customer comes from the session while the viewed person is
                // userID; carType is always sent as an empty string.
                put("custId", GreenDaoManager.getInstance().getSession().getCustId());
                put("carPersonId", userID);
                // This endpoint pages with pageNum and pageSize, not the page and size keys used
                // by the other list calls.
                put("pageNum", page);
                put("pageSize", pageSize);
                put("carType", "");
            }
        });
    }

    /**
     *  我的主页相册TAB
     *  need cache
     */
    public void getMineHomePhotoList(final String userID, final String page){
        DataRequest mDataRequest = new DataRequest(context,"我的主页相册tab");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/communityactionrecord/images", new HashMap<String, Object>() {
            {
                // Here userID itself goes under custId, not the session id as in the trends query,
                // and there is no page size key.
                put("custId", userID);
                put("page", page);
            }
        });
    }

    /**
     *  帖子点赞
     */
    public void postsLike(final String carId){
        DataRequest mDataRequest = new DataRequest(context,"帖子点赞");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        PostsLikeBean mPostsLikeBean = new PostsLikeBean();
        mPostsLikeBean.setCarId(carId);
        mPostsLikeBean.setPraiseUser(GreenDaoManager.getInstance().getSession().getCustId());
        // Like records also carry a fixed praise person type of 1; the unlike body below sets only
        // carId and praiseUser.
        mPostsLikeBean.setPraisePersonType(1);
        mDataRequest.sendPostRequest("http://api.pregnancy.example/apiPreg/communityActionRecord/praise", OkManager.getRequestBody(mPostsLikeBean));
    }

    /**
     *  帖子取消点赞
     */
    public void postsUnLike(final String carId){
        DataRequest mDataRequest = new DataRequest(context,"帖子取消点赞");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        PostsLikeBean mPostsLikeBean = new PostsLikeBean();
        mPostsLikeBean.setCarId(carId);
        mPostsLikeBean.setPraiseUser(GreenDaoManager.getInstance().getSession().getCustId());
        mDataRequest.sendPostRequest("http://api.pregnancy.example/apiPreg/communityActionRecord/unPraise", OkManager.getRequestBody(mPostsLikeBean));
    }
}
