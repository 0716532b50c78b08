/*
 * Collects the customer account endpoints: profile and friend details, purchased services,
 * comments, followed doctors, questions and answers, collections, SMS codes and phone change,
 * devices, course pages and the unread-message check. Each method creates a new DataRequest, binds
 * the OKCallback supplied at construction, in some cases turns on the cache flag, and sends one
 * request; results arrive only through that callback, never as a return value. GET calls pass a
 * String-to-Object map and POST calls a String-to-String map, both filled by double-brace
 * initialisation that reads the final parameters. getUserInfo alone posts a bean serialised
 * through OkManager.getRequestBody.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.net.OkManager;

import java.util.HashMap;

/**
 * Holds no request state beyond context and callback, so one instance can issue any number of
 * calls, all reporting to the same callback.
 */
public class CustomerHttpRequest {

    private Context context;
    private OKCallback okCallback;

    public CustomerHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 获取我的用户信息
     */
    public void getUserInfo(final String user){
        // Builds the profile request body from the given user value plus the device id, MAC
        // address and device name.
        UserInfoRequest request = new UserInfoRequest();
        request.setDeviceUser(user);
        // Device values are read from the application context obtained through BaseApplication,
        // not from the stored context field.
        request.setDeviceId(DeviceUtil.getDeviceId(BaseApplication.getInstance().getApplicationContext()));
        request.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
        request.setDeviceName(DeviceUtil.getDeviceName());
        DataRequest dataRequest = new DataRequest(context,"我的用户信息");
        dataRequest.setOKListener(okCallback);
        dataRequest.setCache(true);
        // sendPostRequest takes a prepared body from OkManager.getRequestBody, unlike the
        // map-based sendPOSTRequest used by the other POST calls in this class.
        dataRequest.sendPostRequest("http://api.pregnancy.example/apiPreg/customer/getMyInfo", OkManager.getRequestBody(request));
    }

    /**
     * 获取好友信息
     */
    public void getFriendInfo(final String userID, final String relationId){
        DataRequest mDataRequest = new DataRequest(context,"获取好友信息");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/community/frienddetail", new HashMap<String, Object>() {
            {
                // relationId names the friend whose detail is fetched, and custId the customer
                // asking.
                put("custId", userID);
                put("relationId", relationId);
            }
        });
    }

    /**
     * 已购服务
     */
    public void getPurchasedService(final String userID, final String page, final String serviceState,
                                    final String serviceType, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"已购服务");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // All five filters go into the query map as given; serviceState and serviceType arrive as
        // strings, so callers format any numeric codes themselves.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/customer/myservice/findmyservice", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("serviceState", serviceState);
                put("serviceType", serviceType);
                put("size", pageSize);
            }
        });
    }

    /**
     * 提交我的评价
     * @param commentContent(评价内容)
     * @param commentGoodsId(商品id)
     * @param commentGoodsType(商品类型)
     * @param commentGrade(星级评分)
     * @param commentOrderId(订单id)
     * @param commentUser(用户id)
     */
    public void submitComments(final String commentContent, final String commentGoodsId, final String commentGoodsType,
                             final String commentGrade, final String commentOrderId, final String commentUser){
        DataRequest mDataRequest = new DataRequest(context,"提交我的评价");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // Every comment field is posted as a string, including commentGrade, so a grade of 5 is
        // passed as "5".
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/mycomment/add", new HashMap<String, String>() {
            {
                put("commentContent", commentContent);
                put("commentGoodsId", commentGoodsId);
                put("commentGoodsType", commentGoodsType);
                put("commentGrade", commentGrade);
                put("commentOrderId", commentOrderId);
                put("commentUser", commentUser);
            }
        });
    }

    /**
     * 获取的我评价内容
     * @param commentId(评论id)
     */
    public void getComments(final String commentId){
        DataRequest mDataRequest = new DataRequest(context,"获取的我评价内容");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // Fetches one comment by its id alone; no customer id is sent.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/customer/mycomment/getcommentsbyid", new HashMap<String, Object>() {
            {
                put("commentId", commentId);
            }
        });
    }

    /**
     * 我的关注医生
     */
    public void getFollowDoctorList(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的关注医生");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // Although a lookup, this list is fetched with POST and a form map, as are the question
        // and answer calls below.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/follow/findmydoctor", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     * 我的问答列表
     */
    public void getQuestions(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的问答列表");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/msgboard/querypage", new HashMap<String, String>() {
            {
                // Questions page with page and size keys, matching the followed doctor list.
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     * 查询我的问答详情
     */
    public void getQuestionsDetails(final String askId){
        DataRequest mDataRequest = new DataRequest(context,"查询我的问答详情");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // The detail lookup is keyed only by askId.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/msgboard/get", new HashMap<String, String>() {
            {
                put("askId", askId);
            }
        });
    }

    /**
     * 我的问答查询麦兜信息
     */
    public void getMaiDouInfo(final String userID){
        DataRequest mDataRequest = new DataRequest(context,"我的问答查询麦兜信息");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/msgboard/querybeannum", new HashMap<String, String>() {
            {
                put("custId", userID);
            }
        });
    }

    /**
     * 发表提问页面的发表
     */
    public void raiseQuestion(final String userID, final String contentText, final String docId,
                              final String docName, final String targetApp){
        DataRequest mDataRequest = new DataRequest(context,"发表提问页面的发表");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.setCache(true);
        // Posts the question text under key content together with docId, docName and targetApp,
        // all as given; nothing here checks for empty text.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/msgboard/add", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("content", contentText);
                put("docId", docId);
                put("docName", docName);
                put("targetApp", targetApp);
            }
        });
    }

    /**
     * 我的收藏
     */
    public void getMyCollection(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的收藏");
        mDataRequest.setOKListener(okCallback);
        // This and the later methods leave the cache flag unset, unlike the calls above.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/storeup/findstorecourse", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendSMSCode(final String checkType, final String custPhone){
        DataRequest mDataRequest = new DataRequest(context,"发送验证码");
        mDataRequest.setOKListener(okCallback);
        // checkType and custPhone are posted unchanged; no phone format check happens here.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/sendsmscode", new HashMap<String, String>() {
            {
                put("checkType", checkType);
                put("custPhone", custPhone);
            }
        });
    }

    /**
     * 修改手机号
     */
    public void updatePhone(final String userID, final String checkNum, final String custPhone){
        DataRequest mDataRequest = new DataRequest(context,"修改手机号");
        mDataRequest.setOKListener(okCallback);
        // The check code is posted as checkNum together with the new custPhone and the customer
        // id.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/updatephone", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("checkNum", checkNum);
                put("custPhone", custPhone);
            }
        });
    }

    /**
     * 查询我的设备
     */
    public void getMyDevice(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"我的设备");
        mDataRequest.setOKListener(okCallback);
        // getMyDevice and getDeviceList send the same three keys and differ only in endpoint.
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/customer/mydevice/mydevice", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     * 查询设备列表
     */
    public void getDeviceList(final String userID, final String page, final String pageSize){
        DataRequest mDataRequest = new DataRequest(context,"设备列表");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/customer/mydevice/devicepage", new HashMap<String, Object>() {
            {
                put("custId", userID);
                put("page", page);
                put("size", pageSize);
            }
        });
    }

    /**
     * 添加设备连接记录
     */
    public void addCusDevice(final String userID, final String deviceId, final String deviceBluetooth){
        DataRequest mDataRequest = new DataRequest(context,"添加设备连接记录");
        mDataRequest.setOKListener(okCallback);
        // Records a device connection with its id and deviceBluetooth value; deleteCusDevice
        // removes it by custId and deviceId alone.
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/mydevice/addcusdevice", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("deviceId", deviceId);
                put("deviceBluetooth", deviceBluetooth);
            }
        });
    }

    /**
     * 删除设备连接记录
     */
    public void deleteCusDevice(final String userID, final String deviceId){
        DataRequest mDataRequest = new DataRequest(context,"删除设备连接记录");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.sendPOSTRequest("http://api.pregnancy.example/apiPregOld/customer/mydevice/deletecusdevice", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("deviceId", deviceId);
            }
        });
    }

    /**
     * 按日期分页显示所有课程
     */
    public void getAllCoursesPage(final String userID, final String page, final String serviceId){
        DataRequest mDataRequest = new DataRequest(context,"按日期分页显示所有课程");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/customer/coursespage", new HashMap<String, Object>() {
            {
                // Pages courses for one serviceId; no size key is sent, so page length is left to
                // the endpoint.
                put("custId", userID);
                put("page", page);
                put("serviceId", serviceId);
            }
        });
    }

    /**
     * 首页是否有未读消息
     */
    public void getIsHasNewMsg(final String userID){
        DataRequest mDataRequest = new DataRequest(context,"首页是否有未读消息");
        mDataRequest.setOKListener(okCallback);
        mDataRequest.sendGETRequest("http://api.pregnancy.example/apiPregOld/customer/message/ishasnewmsg", new HashMap<String, Object>() {
            {
                // Sends only custId; the unread result comes back through the callback.
                put("custId", userID);
            }
        });
    }

}
