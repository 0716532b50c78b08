/*
 * Drives the user home screen: it sends network requests for profile info, follow, the post list,
 * the photo album and like actions, and turns each JSON response into calls on MineHomeActivity.
 * Every request shares the one OKCallback given at construction, and the type string passed to
 * processingData picks the branch that parses the body and updates the screen. Most request
 * methods show the activity's progress dialog, and the matching result branch or error handler
 * dismisses it. Handling a profile response ends by requesting the trends list, so the post list
 * loads after the user info. The presenter also restyles the follow button and the trends and
 * album tabs, and regroups album photos into month headers and rows of four.
 */
package com.welriren.myapreg.views.activity.mine.home.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.CommunityActionRecordHttpRequest;
import com.welriren.myapreg.app.http.CommunityHttpRequest;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.views.activity.mine.home.MineHomeActivity;
import com.welriren.myapreg.views.bean.action.PagePostsBean;
import com.welriren.myapreg.views.bean.circle.post.PostBean;
import com.welriren.myapreg.views.bean.mine.MyUserInfoBean;
import com.welriren.myapreg.views.bean.mine.concerns.MyConcernsListBean;
import com.welriren.myapreg.views.bean.mine.home.MineHomePhotoBean;
import com.welriren.myapreg.views.bean.mine.home.MineHomePhotoTidyBean;
import com.welriren.mylib.net.OKCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no paging or view state of its own; the page numbers, last-page flags and lists all stay
 * in the activity it updates.
 */
public class MineHomePresenter {
    /**
     * activity.progress must already be set before any request method that shows it is called,
     * since they call show on it straight away.
     */
    private MineHomeActivity activity;
    private Context context;
    /**
     * Passed to every request object created below, so all responses from this presenter go back
     * through the same callback.
     */
    private OKCallback okCallback;

    public MineHomePresenter(MineHomeActivity activity, Context context, OKCallback okCallback){
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * Unlike the list, follow and like requests, neither profile lookup shows the progress dialog,
     * and the profile branch of processingData does not dismiss it.
     */
    public void getMineHomeUserInfo(String custId){
        new CustomerHttpRequest(context,okCallback).getUserInfo(custId);
    }

    public void getFriendInfo(String myId,String friendId){
        new CustomerHttpRequest(context,okCallback).getFriendInfo(myId,friendId);
    }

    /**
     * The follow branch of processingData dismisses the dialog shown here once the response has
     * been parsed.
     */
    public void setFollow(String custId, String followId){
        new CommunityHttpRequest(context,okCallback).setFollow(custId,followId);
        activity.progress.show();
    }

    /**
     * pageNo and pageSize are passed on as strings; the page counter itself is held by the
     * activity, which supplies it through getPageTrends.
     */
    public void getMineHomeTrendsList(String custId, String pageNo, String pageSize){
        new CommunityActionRecordHttpRequest(context,okCallback).getMineHomeTrendsList(custId,pageNo,pageSize);
        activity.progress.show();
    }

    /**
     * The album request takes no page size; whether more pages exist comes from the isLast flag in
     * the response.
     */
    public void getMineHomePhotoList(String custId, String pageNo){
        new CommunityActionRecordHttpRequest(context,okCallback).getMineHomePhotoList(custId,pageNo);
        activity.progress.show();
    }

    //帖子点赞
    public void postsLike(String postsId){
        new CommunityActionRecordHttpRequest(context,okCallback).postsLike(postsId);
        activity.progress.show();
    }

    //帖子取消点赞
    public void postsUnLike(String postsId){
        new CommunityActionRecordHttpRequest(context,okCallback).postsUnLike(postsId);
        activity.progress.show();
    }


    /**
     * type selects the kind of response, and data is expected to be the raw JSON text. Each parse
     * helper casts data to String and catches only JSONException, so a non-String value makes this
     * method throw ClassCastException. A type with no case passes through the switch and changes
     * nothing.
     */
    public void processingData(String type, Object data) {
        switch (type) {
            // The own-profile and friend-profile responses share the same parsing and view setup.
            case "我的用户信息":
            case "获取好友信息":
                MyUserInfoBean value1 = parseData(data);
                if (value1 != null) {
                    initView(value1);
                } else System.out.println("======================value为空");
                break;
            case "帖子点赞":
                activity.progress.dismiss();
                // A successful like passes the parsed value to onLikeSuccess with true, and an
                // unlike passes it with false; on an error code the helper has already shown a
                // toast and returns null.
                Integer likeNum=parseLikeData(data);
                if(likeNum!=null){
                    activity.onLikeSuccess(true,likeNum);
                }else System.out.println("======================value为空");
                break;

            case "帖子取消点赞":
                activity.progress.dismiss();
                Integer unLikeNum=parseLikeData(data);
                if(unLikeNum!=null){
                    activity.onLikeSuccess(false,unLikeNum);
                }else System.out.println("======================value为空");
                break;

            case "我的主页动态tab":
                activity.progress.dismiss();
                // Both refresh and load-more are finished as successful before parsing, so the
                // pull indicators stop even if the body then fails to parse.
                activity.finishRefreshTrends(true);
                activity.finishLoadMoreTrends(true);
                PagePostsBean value2 = parseTrendsData(data);
                if (value2 != null) {
                    int nextPage = value2.getNextPage();
                    // A nextPage of 0 marks the last page: a response with nextPage 3 leaves more
                    // to load, while 0 tells the activity to stop paging.
                    if (nextPage == 0) {
                        activity.setLastPageTrends(true);
                    } else {
                        activity.setLastPageTrends(false);
                    }
                    List<PostBean> list = value2.getList();
                    if (list != null) {
                        activity.initListTrendsView(list);
                    } else System.out.println("======================value为空");
                }
                break;

            case "我的主页相册tab":
                activity.progress.dismiss();
                activity.finishRefreshAlbum(true);
                activity.finishLoadMoreAlbum(true);
                MineHomePhotoBean value3 = parsePhotoData(data);
                if (value3 != null) {
                    List<MineHomePhotoBean.ContentBean> content = value3.getContent();
                    // Album paging relies on the server's isLast flag instead of a next-page
                    // number.
                    if (value3.isLast()) {
                        activity.setLastPagePhoto(true);
                    } else {
                        activity.setLastPagePhoto(false);
                    }
                    if (content != null) {
                        // An empty content list is reported as null with true as the second
                        // argument. A non-empty list is regrouped first: for example, two months
                        // of 5 and 3 images become a header, two rows, a header and one row.
                        if (content.size() > 0) {
                            activity.initListPhotoView(parseListPhoto(content), false);
                        } else {
                            activity.initListPhotoView(null, true);
                        }
                    } else System.out.println("======================value为空");
                }
                break;

            case "患者关注和取消关注":
                activity.progress.dismiss();
                MyConcernsListBean.ListBean value4 = parseFocusData(data);
                if (value4 != null) {
                    int isFollow = value4.getIsFollow();
                    // Only an isFollow of exactly 1 counts as followed; any other value, such as
                    // 0, shows the unfollowed state.
                    if (isFollow == 1) {
                        activity.clickFocus(true);
                    } else {
                        activity.clickFocus(false);
                    }
                }
                break;
        }
    }

    /**
     * Accepts a response only when its code field is exactly the string "0". Any other code,
     * including a missing one, goes to the else branch, which shows the message field as a toast.
     * Returns null for an error code, a missing value object or malformed JSON.
     */
    private MyUserInfoBean parseData(Object data) {
        System.out.println("============================================="+data);
        Gson mgson = new Gson();
        try {
            JSONObject object=new JSONObject((String)data);
            String code=object.optString("code");
            if (code.equals( "0")){
                JSONObject value=object.optJSONObject("value");
                if (value!=null){
                    // The value object is turned back into text so that Gson can map it onto the
                    // bean.
                    return mgson.fromJson(value.toString(), MyUserInfoBean.class);
                }}
            else {
                String message=object.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same code check and error toast as parseData, but maps value onto a page of posts.
     */
    private PagePostsBean parseTrendsData(Object data) {
        System.out.println("==============================="+data);
        Gson mgson = new Gson();
        try {
            JSONObject object=new JSONObject((String)data);
            String code=object.optString("code");
            if (code.equals("0")) {
                //可解析成实体类
                JSONObject value=object.optJSONObject("value");
                if(value!=null){
                    return mgson.fromJson(value.toString(), PagePostsBean.class);
                }
            }else {
                String message=object.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Reads value as an int instead of an object, and a missing or non-numeric value yields 0, so
     * a code of "0" never returns null here.
     */
    private Integer parseLikeData(Object data) {
        System.out.println("==============================="+data);
        Gson mgson = new Gson();
        try {
            JSONObject object=new JSONObject((String)data);
            String code=object.optString("code");
            if (code.equals("0")) {
                int value=object.optInt("value",0);
                return value;
            }else {
                String message=object.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same pattern, mapping value onto the photo page bean; its content and isLast fields drive
     * the album branch.
     */
    private MineHomePhotoBean parsePhotoData(Object data) {
        System.out.println("==============================="+data);
        Gson mgson = new Gson();
        try {
            JSONObject object=new JSONObject((String)data);
            String code=object.optString("code");
            if (code.equals("0")) {
                //可解析成实体类
                JSONObject value=object.optJSONObject("value");
                if(value!=null){
                    return mgson.fromJson(value.toString(), MineHomePhotoBean.class);
                }
            }else {
                String message=object.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps value onto a single follow-list entry, of which the follow branch reads only isFollow.
     */
    private MyConcernsListBean.ListBean parseFocusData(Object data) {
        System.out.println("==============================="+data);
        Gson mgson = new Gson();
        try {
            JSONObject object=new JSONObject((String)data);
            String code=object.optString("code");
            if (code.equals( "0")){
                JSONObject value=object.optJSONObject("value");
                if(value!=null){
                    return mgson.fromJson(value.toString(), MyConcernsListBean.ListBean.class);
                }}
            else {
                String message=object.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dismisses the dialog for every type, including types with no case, and then marks both
     * refresh and load-more as failed for the matching tab.
     */
    public void processingTrendsDataError(String type,String errorMessage){
        activity.progress.dismiss();
        switch (type){
            case "我的主页动态tab":
                System.out.println("================="+errorMessage);
                activity.finishRefreshTrends(false);
                activity.finishLoadMoreTrends(false);
                break;

            case "我的主页相册tab":
                System.out.println("================="+errorMessage);
                activity.finishRefreshAlbum(false);
                activity.finishLoadMoreAlbum(false);
                break;
        }

    }

    /**
     * Handled like an error: both indicators finish as failed, and nothing here touches the tab's
     * existing list.
     */
    public void processingTrendsNoData(String type, String errMsg){
        activity.progress.dismiss();
        switch (type){
            case "我的主页动态tab":
                System.out.println("================="+errMsg);
                activity.finishRefreshTrends(false);
                activity.finishLoadMoreTrends(false);

                break;

            case "我的主页相册tab":
                System.out.println("================="+errMsg);
                activity.finishRefreshAlbum(false);
                activity.finishLoadMoreAlbum(false);
                break;
        }

    }

    /**
     * The head image and nickname are set only when they are non-null. The follow and fan counts
     * are joined into one text. After that, the trends list is requested for the activity's
     * current page.
     */
    public void initView(MyUserInfoBean bean){

        if (bean.getCustHeadSculpture() !=null){
            activity.setImageHead(bean.getCustHeadSculpture()); //头像
        }

        if (bean.getCustNickname()!=null){
            activity.setTextName(bean.getCustNickname());
        }

        activity.setFocusFansNum( "关注 "+bean.getFollowNum()+" | 粉丝 "+bean.getFansNum());

        System.out.println("======================================================isShowFocus:"+bean.getIsFollow());
        // The follow button state is applied only when the activity shows that button.
        if (activity.isShowFocus()){
            if (bean.getIsFollow()==1){
                activity.clickFocus(true);
            }else{
                activity.clickFocus(false);
            }
        }

        //取动态列表数据
        activity.getMineHomeTrendsList(activity.getPageTrends());
    }

    /**
     * Always makes the container visible. isShow true means already followed: it uses the
     * transparent background and hides the icon. false uses the button_circle_shape_9dee78_15
     * background and shows the add icon in the given typeface.
     */
    public void updateFocusViewGroup(boolean isShow, Typeface iconfont, LinearLayout llFocus, TextView ivFocus, TextView tvFocus) {

        llFocus.setVisibility(View.VISIBLE);
        if (!isShow) {
            llFocus.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_15));
            ivFocus.setVisibility(View.VISIBLE);
            ivFocus.setTypeface(iconfont);
            ivFocus.setText(context.getResources().getString(R.string.icon_add_data));
            ivFocus.setTextColor(context.getResources().getColor(R.color.white));
            tvFocus.setText("关注");
            tvFocus.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            llFocus.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_transparency_15));
            ivFocus.setVisibility(View.GONE);
            tvFocus.setText("已关注");
            tvFocus.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Exactly one tab body and one underline end up visible. The chosen tab's title is bold in
     * colorText10, and the other tab's title is normal in hintColor.
     */
    public void updateLayoutViewGroup(boolean isShowTrend, LinearLayout llTrends, LinearLayout llAlbum, TextView tvTrends, TextView tvAlbum, View lineTrends, View lineAlbum) {

        if (isShowTrend) {
            llTrends.setVisibility(View.VISIBLE);
            llAlbum.setVisibility(View.GONE);
            lineTrends.setVisibility(View.VISIBLE);
            lineAlbum.setVisibility(View.GONE);

            tvTrends.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTrends.setTextColor(context.getResources().getColor(R.color.colorText10));
            tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvAlbum.setTextColor(context.getResources().getColor(R.color.hintColor));
        } else {
            llTrends.setVisibility(View.GONE);
            llAlbum.setVisibility(View.VISIBLE);
            lineTrends.setVisibility(View.GONE);
            lineAlbum.setVisibility(View.VISIBLE);

            tvTrends.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTrends.setTextColor(context.getResources().getColor(R.color.hintColor));
            tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvAlbum.setTextColor(context.getResources().getColor(R.color.colorText10));
        }
    }

    /**
     * 将服务器返回的数据将格式进行整理，统一为‘月份数据’、‘四个图片数据’形式
     * */
    private List<MineHomePhotoTidyBean> parseListPhoto(List<MineHomePhotoBean.ContentBean> list) {

        // Returns null for null or empty input; processingData only calls it with a non-empty
        // list.
        if (list != null && list.size() > 0) {

            List<MineHomePhotoTidyBean> listOb = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {

                // A month header is added only when the group has a month; if it has none, the
                // group's rows follow the previous group's rows with no header between them.
                MineHomePhotoTidyBean infoMonth = new MineHomePhotoTidyBean();
                if (list.get(i).getMonth() != null) {
                    infoMonth.setMonth(list.get(i).getMonth());
                    listOb.add(infoMonth);
                }

                // 因为服务器返回的数据是list,内部为imgs
                // 统一为item中包含四个图片的数据来显示；
                double size = list.get(i).getImgs().size();
                // The number of rows for this group is the image count divided by four, rounded
                // up: 9 images give ceil(2.25) = 3 rows, 8 give 2, and 0 give none. size is a
                // double so the division keeps its fraction for ceil.
                int total = (int) Math.ceil(size / 4);

                for (int j = 0; j < total; j++) {

                    MineHomePhotoTidyBean infoImgs = new MineHomePhotoTidyBean();

                    List<MineHomePhotoTidyBean.Imgs> imgsList = new ArrayList<>();
                    for (int x = 0; x < 4; x++) {

                        // This is the index of slot x in row j. With 9 images, row 2 covers
                        // indexes 8 to 11, and only 8 passes the bound check, so that last row
                        // holds one image.
                        int indexPicture = j * 4 + x;
                        if (indexPicture < list.get(i).getImgs().size()) {

                            MineHomePhotoBean.ContentBean.Imgs imgs = list.get(i).getImgs().get(indexPicture);
                            // Null entries are skipped, so a row can hold fewer than four images
                            // even before the end of the group.
                            if (imgs != null) {

                                // Fields are copied one by one into the display bean's own Imgs
                                // type, and it is these copies that go into the regrouped list
                                // handed to initListPhotoView.
                                MineHomePhotoTidyBean.Imgs imgsInfo = new MineHomePhotoTidyBean.Imgs();
                                imgsInfo.setCaraId(imgs.getCarId());
                                imgsInfo.setCaraAttachType(imgs.getCaraAttachType());
                                imgsInfo.setCaraAttachUrl(imgs.getCaraAttachUrl());
                                imgsInfo.setCaraId(imgs.getCaraId());
                                imgsInfo.setCaraSort(imgs.getCaraSort());
                                imgsInfo.setCreateTime(imgs.getCreateTime());
                                imgsInfo.setCreateUserId(imgs.getCreateUserId());
                                imgsInfo.setFlag(imgs.getFlag());
                                imgsInfo.setRealUrl(imgs.getRealUrl());
                                imgsInfo.setTrumbUrl(imgs.getTrumbUrl());
                                imgsInfo.setUpdateTime(imgs.getUpdateTime());
                                imgsInfo.setUpdateUserId(imgs.getUpdateUserId());
                                imgsList.add(imgsInfo);
                            }
                        }
                    }
                    // Each row is added as its own entry after its month header, so the output
                    // runs as a header followed by that month's rows, group after group.
                    infoImgs.setImgs(imgsList);
                    listOb.add(infoImgs);
                }
            }

            return listOb;
        }
        return null;
    }

}
