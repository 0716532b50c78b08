/*
 * Wraps the doctor-related server calls: each public method builds a fresh DataRequest with a
 * descriptive label, attaches the callback given to the constructor and sends one GET or POST.
 * Results never come back as return values. Every request made through one instance reports to
 * that same shared callback, so a caller that fires several requests must tell the responses apart
 * itself. Parameters travel in a map built by double-brace initialization, an anonymous HashMap
 * subclass that captures the method arguments.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;

import java.util.HashMap;

/**
 * network request
 */

public class DoctorHttpRequest {
    /**
     * Context handed to every DataRequest this instance creates.
     */
    private Context context;
    /**
     * Single listener shared by all requests from this instance.
     */
    private OKCallback okCallback;

    public DoctorHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 一二级科室接口
     */
    public void getOfficeList(){
        DataRequest dataRequest = new DataRequest(context, "获取一二级科室");
        dataRequest.setOKListener(okCallback);
        // No parameter map is sent for this endpoint.
        dataRequest.sendPOSTRequest("https://api.clinic-service.example/apiPregOld/doctor/queryDeptAndDeptment",null);
    }

    /**
     * 城市接口
     */
    public void getRegionList(){
        DataRequest dataRequest = new DataRequest(context, "获取城市");
        dataRequest.setOKListener(okCallback);
        dataRequest.sendPOSTRequest("https://api.clinic-service.example/apiPregOld/doctor/queryPcaAll",null);
    }

    /**
     * 服务项目接口
     */
    public void getServiceList(){
        DataRequest dataRequest = new DataRequest(context, "获取服务列表");
        dataRequest.setOKListener(okCallback);
        dataRequest.sendGETRequest("https://api.clinic-service.example/apiPregOld/doctor/getservicelist",null);
    }

    /**
     * 医生列表
     * @param page 页码
     * @param pageSize 每页条数
     * @param addressId 城市
     * @param deptId 二级科室
     * @param serviceId 服务项目ID
     * @param searchInput 搜索输入框内容
     */
    public void getDoctorList(String addressId,String deptId,String serviceId,String searchInput,final int page,final int pageSize){
        DataRequest dataRequest = new DataRequest(context, "医生列表");
        dataRequest.setOKListener(okCallback);
        // page and pageSize are boxed to Integer, hence the Object value type, and pageSize goes
        // under the key size; getDoctorList("5","12","3","",1,20) sends page=1 and size=20 along
        // with the four strings.
        dataRequest.sendGETRequest("https://api.clinic-service.example/apiPregOld/doctor/getdoctorlist", new HashMap<String, Object>() {
            {
                put("addressId", addressId);
                put("deptId", deptId);
                put("page", page);
                put("searchInput", searchInput);
                put("serviceId", serviceId);
                put("size", pageSize);
            }
        });
    }

    /**
     * 详情
     * @param doctorId 医生id
     * @param userID 用户id
     */
    public void getDoctorDetailsList(String userID,String doctorId){
        DataRequest dataRequest = new DataRequest(context, "医生信息");
        dataRequest.setOKListener(okCallback);
        dataRequest.sendGETRequest("https://api.clinic-service.example/apiPregOld/doctor/getdoctorbyid", new HashMap<String, Object>() {
            {
                // The user id is sent under the key custId.
                put("custId", userID);
                put("doctorId", doctorId);
            }
        });
    }

    /**
     * 添加我关注的医生
     * @param doctorId 医生ID
     * @param userID 用户ID
     */
    public void addFocusDoctor(String userID,String doctorId){
        DataRequest dataRequest = new DataRequest(context, "添加我关注的医生");
        dataRequest.setOKListener(okCallback);
        dataRequest.setCache(true);
        // Every value here is a string, so the map is typed String to String.
        dataRequest.sendPOSTRequest("https://api.clinic-service.example/apiPregOld/doctor/focusedoctor", new HashMap<String, String>() {
            {
                put("custId", userID);
                put("doctorId", doctorId);
            }
        });
    }

    /**
     * 取消我关注的医生
     * @param followId 关注医生的id
     */
    public void cancelFocusDoctor(String followId){
        DataRequest dataRequest = new DataRequest(context, "取消我关注的医生");
        dataRequest.setOKListener(okCallback);
        dataRequest.setCache(true);
        // The follow is identified by followId alone, not by the user and doctor ids that
        // addFocusDoctor sends.
        dataRequest.sendPOSTRequest("https://api.clinic-service.example/apiPregOld/doctor/cancelfocuse", new HashMap<String, String>() {
            {
                put("followId", followId);
            }
        });
    }
}
