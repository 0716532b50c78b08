/*
 * Builds the addresses of web pages that the app opens, with one method per page. Each method
 * starts from a fixed base address and appends its arguments as query parameters by string
 * concatenation, so a null argument becomes the text "null". The class holds no state, so the
 * methods are independent and can be called in any order. Some methods add a parameter only when
 * its argument is non-empty or non-null. A few methods choose between several fixed addresses or
 * take the base address from the caller.
 */
package com.welriren.myapreg.app.http;

import android.text.TextUtils;

/**
 * @description: web h5 request
 */

public class WebH5HttpRequest {

    /**
     * The docId argument fills the custId parameter and type fills docId. For example, ("u1",
     * "d9") gives custId=u1&docId=d9.
     */
    public String getWebRemoteConsultSelectVideoTime(String docId, String type){
        String url = "https://web.sample-app.example/ask/desc?" //接口地址
                + "custId=" + docId
                + "&docId=" + type;
        return url;
    }

    /**
     * Uses the same argument mapping as the method above. price is sent as orderType and
     * consultationNum as orderNo. The time parameter is always emitted with an empty value.
     */
    public String getWebRemoteConsultationToPay(String docId, String type, String price, String consultationNum) {
        String url = "https://web.sample-app.example/ask?" //接口地址
                + "custId=" + docId
                + "&docId=" + type
                + "&orderType=" + price + "&orderNo=" + consultationNum + "&time=";
        return url;
    }




    public String getWebCourseConfirmToPay(String custId, String productId){
        String url = "https://web.sample-app.example/course/confirm?" //接口地址
                + "custId=" + custId
                + "&courseId=" + productId;
        return url;
    }

    /**
     * Takes a single query parameter. A null argument produces actionId=null.
     */
    public String getWebDietResearch(String textSriId){
        String url="https://web.sample-app.example/dietary?actionId="+textSriId;
        return url;
    }

    public String getWebHealthEstimation(String memberID){
        String url="https://web.sample-app.example/health/assessment?custId="+memberID;
        return url;
    }
    /**
     * These no-argument methods return fixed addresses with no query parameters.
     */
    public String getWebArgH5() {
        return "https://web.sample-app.example/arg";
    }

    public String getWebWeightH5(String memberID) {
        return "";
    }

    public String getWebWeightH5() {
        return "https://web.sample-app.example/food/case";
    }

    public String getWebSugarStandardH5() {
        return "https://web.sample-app.example/article/bloodsugar";
    }

    public String getWebIntroduceH5() {
        return "https://web.sample-app.example/introduce";
    }

    public String getWebPolicyH5() {
        return "https://web.sample-app.example/policy";
    }

    public String getWebBloodPressureStandardH5() {
        return "https://web.sample-app.example/article/bloodpress";
    }

    /**
     * masterId and rid are always present. taskId and date are added only when TextUtils.isEmpty
     * is false, so both null and "" are skipped. For example, (m, r, "", d, null) gives
     * masterId=m&rid=r&date=d&custId= at the end.
     */
    public String getWebArticleH5(String masterId, String rid, String taskId, String date, String altCustId) {
        String url = "https://web.sample-app.example/wiki/article?masterId=" + masterId + "&rid=" + rid;
        if (!TextUtils.isEmpty(taskId)) {
            url += "&taskId=" + taskId;
        }
        if (!TextUtils.isEmpty(date)) {
            url += "&date=" + date;
        }
        // custId is always emitted, and a null altCustId is sent as an empty value rather than as
        // "null". An empty altCustId is not replaced by masterId here, unlike in getDietRecord.
        url += "&custId=" + (altCustId == null ? "" : altCustId);
        return url;
    }

    public String getWebSugarDescH5(String sugarId){
        String url = "https://web.sample-app.example/blood/sugardesc?sugarId=" + sugarId;
        return url;
    }

    public String getWebPressureDescH5(String pressureId){
        String url="https://web.sample-app.example/blood/pressuredesc?pressureId="+ pressureId;
        return url;
    }

    public String getWebCookBookDetailH5(String memberId, String cbd) {
        String url = "https://web.sample-app.example/food/desc?" //接口地址
                + "foodId=" + cbd
                + "&custId=" + memberId;
        return url;
    }

    public String getWebFoodH5(String memberId) {
        String url = "https://web.sample-app.example/food/index?custId=" + memberId;
        return url;
    }

    /**
     * dietType is sent under the name mealIndex.
     */
    public String getWebFoodCLOCKH5(String memberId, String date, String dietType) {
        String url = "https://web.sample-app.example/mnt/food/add?custId=" + memberId + "&date=" + date + "&mealIndex=" + dietType;
        return url;
    }

    public String getWebMedicineH5(String memberId) {
        String url = "https://web.sample-app.example/medicine/index?custId=" + memberId;
        return url;
    }

    public String getWebWaterH5(String memberId) {
        String url = "https://web.sample-app.example/water?custId=" + memberId;
        return url;
    }

    public String getWebPhyH5(String memberId) {
        String url = "https://web.sample-app.example/phy/index?custId=" + memberId;
        return url;
    }

    /**
     * prod_id is sent as serviceId and name as type. All four parameters are always present.
     */
    public String getWebServiceH5(String memberId, String prod_id, String name, String docId) {
        String url = "https://web.sample-app.example/mnt/service/goods?custId=" + memberId
                + "&serviceId=" + prod_id
                + "&type=" + name
                + "&docId=" + docId;
        return url;
    }

    /**
     * The two branches differ only in the trailing index parameter, which is added when index is
     * neither null nor empty. Without it, the result matches getWebCircleDescH5.
     */
    public String getWebCircleH5(String memberId, String id, String community, String index) {
        if (TextUtils.isEmpty(index)) {
            return "https://web.sample-app.example/circle/udesc?custId=" + memberId
                    + "&carId=" + id
                    + "&communityId=" + community;
        } else {
            return "https://web.sample-app.example/circle/udesc?custId=" + memberId
                    + "&carId=" + id
                    + "&communityId=" + community
                    + "&index=" + index;
        }
    }

    /**
     * custId is sent as deviceId and brand as name.
     */
    public String getWebBlueToothH5(String custId, String brand) {
        String url = "https://web.sample-app.example/bluetooth?deviceId=" + custId + "&name=" + brand;
        return url;
    }


    /**
     * The arguments map by position to custId, serviceId, formId, taskId, msgId, status and date.
     * The url parameter is read on the right-hand side before the assignment replaces it, so its
     * incoming value becomes the date. For example, url "d1" ends the address with &date=d1.
     */
    public String getWebFormdetallH5(String mch_id, String memberId, String query,
                                     String messId, String id
            , String content, String url) {
        url = "https://web.sample-app.example/service/formdetail?custId=" + mch_id + "&serviceId=" + memberId
                + "&formId=" + query
                + "&taskId=" + messId
                + "&msgId=" + id
                + "&status=" + content
                + "&date=" + url;
        return url;
    }

    /**
     * mch_id is sent as custId and memberId as serviceId. The service pages below use the same
     * mapping.
     */
    public String getWebDocMsgH5(String mch_id, String memberId) {
        String url = "https://web.sample-app.example/doc/msg?custId=" + mch_id + "&serviceId=" + memberId;
        return url;
    }

    /**
     * caseNum is sent as orderId after custId and serviceId.
     */
    public String getWebBaseInfoH5(String mch_id, String memberId, String caseNum) {
      String url="https://web.sample-app.example/service/baseinfo?"
              +"custId="+mch_id
              +"&serviceId="+memberId
              +"&orderId="+caseNum;
      return url;
    }

    public String getWebWaitH5(String mch_id, String memberId) {
        String url="https://web.sample-app.example/mnt/service/wait"
                +"?custId="+mch_id
                +"&serviceId="+memberId;
        return url;
    }
    public String getWebHealthDescH5(String memberId) {
        String url = "https://web.sample-app.example/health/plan?custId=" + memberId;
        return url;
    }

    public String getWebCircleDescH5(String memberId, String id, String community) {
        String url = "https://web.sample-app.example/circle/udesc?custId=" + memberId
                + "&carId=" + id
                + "&communityId=" + community;
        return url;
    }

    /**
     * memberId is sent as taskId, not as a customer id.
     */
    public String getWebActionDescH5(String action_id, String memberId) {
        String url = "https://web.sample-app.example/action?" //接口地址
                + "actionId=" + action_id
                + "&taskId=" + memberId;
        return url;
    }

    public String getWebDietH5(String memberId, String ddmId, String date) {
        String url = "https://web.sample-app.example/food/report?custId=" + memberId
                + "&ddmId=" + ddmId
                + "&date=" + date;
        return url;
    }

    /**
     * dietType is sent as mealIndex, matching getWebFoodCLOCKH5.
     */
    public String getWebCookBook(String memberId, String ddmId, String dietType) {
        String url = "https://web.sample-app.example/food/book?custId=" + memberId
                + "&ddmId=" + ddmId
                + "&mealIndex=" + dietType;
        return url;
    }

    /**
     * memberId is sent as custName, and app=1 is always appended.
     */
    public String getWebDocListH5(String mch_id, String memberId ) {
        String url="https://web.sample-app.example/doc/list?custId="+ mch_id+"&custName="+memberId+"&app=1";
        return url;
    }
    /**
     * token is sent as docId, memberId as custName and phone as custPhone, followed by app=1.
     */
    public String getWebDocDetailsH5(String mch_id, String token, String memberId, String phone) {
        String url="https://web.sample-app.example/doc/user?custId="+mch_id+"&docId="+token+"&custName="+memberId+"&custPhone="+phone+"&app=1";
        return url;
    }

    /**
     * token is sent as healthId.
     */
    public String getWebHealthManagerDetailsH5(String mch_id, String token) {
        String url="https://web.sample-app.example/healthmanager?custId="+mch_id+"&healthId="+token;
        return url;
    }

    /**
     * The address lists custId before examId, the reverse of the argument order.
     */
    public String getWebGluReportH5(String reportId,String memberId) {
        String url = "https://web.sample-app.example/report/bloodsugar?custId=" + memberId + "&examId=" + reportId;

        return url;
    }

    /**
     * title goes between examId and custId, in argument order except for memberId.
     */
    public String getWebReportDetailH5(String reportId,String title,String memberId) {
        String url = "https://web.sample-app.example/report/stage?examId=" + reportId + "&title=" + title + "&custId=" + memberId;

        return url;
    }

    public String getGuidemyH5(String id) {
        String url = "https://web.sample-app.example/guide?id=" + id;
        return url;
    }

    /**
     * Produces the same query shape as getWebBaseInfoH5, with orderId last.
     */
    public String getHomeServiceH5(String custId, String serviceId, String orderId) {
        String url = "https://web.sample-app.example/service/wait?custId=" + custId
                + "&serviceId=" + serviceId
                + "&orderId=" + orderId;
        return url;
    }

    /**
     * With a null or empty docId, the address ends in mode=qr; otherwise docId takes its place.
     * Exactly one of the two is ever present. For example, docId "" gives ...&custPhone=p&mode=qr.
     */
    public String getWebServiceDetailH5(String mch_id, String memberId, String query, String phone, String docId) {
        // This initial empty value is always overwritten by one of the branches.
        String url = "";
        if (TextUtils.isEmpty(docId)) {
            url = "https://web.sample-app.example/service/goods?custId=" + mch_id
                    + "&serviceId=" + memberId
                    + "&type=" + query
                    + "&custPhone=" + phone
                    + "&mode=qr";
        } else {
            url = "https://web.sample-app.example/service/goods?custId=" + mch_id
                    + "&serviceId=" + memberId
                    + "&type=" + query
                    + "&custPhone=" + phone
                    + "&docId=" + docId;
        }
        return url;
    }

    /**
     * memberId is sent as orderId and id as serviceId. type is added for any non-null isBook,
     * including an empty string, which yields a trailing type= with no value.
     */
    public String getPerfectInfoeH5(String mch_id, String id, String memberId, String isBook){
        String url="https://web.sample-app.example/service/modify?custId="+mch_id+"&orderId="+memberId+"&serviceId="+id;
        if (null != isBook) {
            url = url + "&type=" + isBook;
        }
        return  url;
    }
    public String getCircleInfoH5(String id){
        String url="https://web.sample-app.example/article/circledesc?id="+id;
        return  url;
    }
    public String getLiveH5(String id,String mch_id){
        // id becomes channelId and mch_id becomes custId.
        String url="https://web.sample-app.example/webcast?channelId="+id+"&custId="+mch_id;
        return  url;
    }

    // 饮食记录
    public String getDietRecord(String masterId, String date, String dietTimeInterval, String dietStartTime, String dietEndTime, String isEatOut, String altCustId){
        // masterId and date are always sent. Each of the four diet fields is appended only when it
        // is non-empty, in the order interval, start, end, eat-out.
        String url="https://web.sample-app.example/nfood/add?masterId="+masterId+"&date="+date;
        if (!TextUtils.isEmpty(dietTimeInterval)){
            url += "&dietTimeInterval=" + dietTimeInterval;
        }
        if (!TextUtils.isEmpty(dietStartTime)){
            url += "&dietStartTime=" + dietStartTime;
        }
        if (!TextUtils.isEmpty(dietEndTime)){
            url += "&dietEndTime=" + dietEndTime;
        }
        if (!TextUtils.isEmpty(isEatOut)){
            url += "&isEatOut=" + isEatOut;
        }
        // custId falls back to masterId when altCustId is null or empty. For example, masterId m1
        // with altCustId "" gives custId=m1.
        url += "&custId=" + (!TextUtils.isEmpty(altCustId) ? altCustId : masterId);
        return  url;
    }
    // 血压记录
    public String getBpRecord(String masterId,String date){
        String url="https://web.sample-app.example/press?custId="+masterId+"&date="+date;
        return  url;
    }
    // 血糖记录
    public String getBsRecord(String masterId,String date, String taskRecordType){
        String url="https://web.sample-app.example/sugar?custId="+masterId+"&date="+date;
        // taskRecordType is appended for any non-null value, including an empty one, unlike the
        // isEmpty checks in getDietRecord.
        if (taskRecordType != null) {
            url = url + "&taskRecordType=" + taskRecordType;
        }
        return  url;
    }
    // 体重记录
    public String getWeightRecord(String masterId,String date){
        String url="https://web.sample-app.example/weight?custId="+masterId+"&date="+date;
        return  url;
    }
    // 尿酮记录
    public String getKetoneRecord(String masterId,String date){
        String url="https://web.sample-app.example/ketone?custId="+masterId+"&date="+date;
        return  url;
    }

    // 详情
    public String getTopPostDetailH5(String id, String token) {
        // id is sent as custId and token as carId. getPostDetailH5 uses the same mapping for a
        // different page.
        String url = "https://web.sample-app.example/article/topPostDetail?custId=" + id + "&carId=" + token;
        return url;
    }
    public String getPostDetailH5(String id, String token) {
        String url = "https://web.sample-app.example/article/postDetail?custId=" + id + "&carId=" + token;
        return url;
    }

    // 健康日记/就医记录/服务报告
    public String getHealthDiaryH5(String customId, String date){
        String url="https://web.sample-app.example/diary?custId="+customId+"&date="+date;
        return  url;
    }
    public String getUnderTheWeatherH5(String customId, String date){
        String url="https://web.sample-app.example/phy?custId="+customId+"&date="+date;
        return  url;
    }
    public String getServiceReportH5(String customId){
        String url="https://web.sample-app.example/report/list?custId="+customId;
        return  url;
    }

    //胎心科普
    public String getHeartBeat(String custId){
        String url="https://web.sample-app.example/heart/desc?custId="+custId;
        return  url;
    }

    //我的订单
    public String getMyOrder(String custId){
        String url="https://web.sample-app.example/order/list?custId="+custId;
        return  url;
    }

    //百科界面
    public String getHealthWiki(Integer tabWeb, String custId) {
        // The switch has a default branch, so this null is always replaced.
        String url = null;
        // tabWeb is unboxed for the switch, so a null Integer throws NullPointerException. Values
        // 1 to 4 pick the disease, symptom, norm and operation lists. Any other value, such as 0
        // or 5, falls through to the medicine list.
        switch (tabWeb) {
            case 1:
                url = "https://web.sample-app.example/disease/list?custId=" + custId;
                break;
            case 2:
                url = "https://web.sample-app.example/symptom/list?custId=" + custId;
                break;
            case 3:
                url = "https://web.sample-app.example/norm/list?custId=" + custId;
                break;
            case 4:
                url = "https://web.sample-app.example/operation/list?custId=" + custId;
                break;
            default:
                url = "https://web.sample-app.example/medicine/list?custId=" + custId;
                break;
        }
        return url;
    }

    //疾病详情
    public String getHealthWikiDetail(String type, String custId, String id, String active,String title){
        // type is a full base address supplied by the caller, and the query is appended directly
        // after it. For example, type "X" gives X?custId=c&id=i&title=t.
        String url=type+"?custId="+custId+"&id="+id+"&title="+title;
        // active is added for every type except the medicine wiki address. TextUtils.equals treats
        // a null type as unequal, so active is added in that case too.
        if(!TextUtils.equals(type,"https://web.sample-app.example/wiki/medicine")){
            url+="&active="+active;
        }
        return url;
    }

    //新版详情
    public String getCommodityCourse(String courseId,String themeId,String userId){
        // The customer id is sent as userId here, not custId.
        String url="https://web.sample-app.example/newcourse?courseId="+courseId+"&themeId="+themeId+"&userId="+userId;
        return url;
    }

    //关爱诊疗
    public String getMedicalCareDetail(String custId,String id,String title) {
        // title is appended last, after custId and id. getTreasureDetailDetail builds the same
        // query on a sub-page.
        String url = "https://web.sample-app.example/project?custId=" + custId + "&id=" + id+ "&title="+ title;
        return url;
    }

    //珍爱推荐
    public String getTreasureDetailDetail(String custId, String id, String title) {
        String url = "https://web.sample-app.example/project/sub?custId=" + custId + "&id=" + id + "&title=" + title;
        return url;
    }




    //新版宝宝体温记录
    public String getBabyTemperatureRecord(String custId, String date) {
        // The type=1 flag is fixed. The grow and stink records add it too; the feed, sleep and
        // medicine paths do not.
        String url = "https://web.sample-app.example/temp?custId=" + custId + "&date=" + date + "&type=1";
        return url;
    }

    //新版宝宝生长记录
    public String getBabyGrowRecord(String custId, String date) {
        String url = "https://web.sample-app.example/grow?custId=" + custId + "&date=" + date + "&type=1";
        return url;
    }

	//新版宝宝喂养记录路径
    public String getBabyFeedURLPath(String custId, String date) {
        String url = "https://web.sample-app.example/task/feed?custId=" + custId + "&date="+ date;
        return url;
    }

    //新版宝宝睡眠记录路径
    public String getBabySleepURLPath(String custId, String date){
        String url = "https://web.sample-app.example/task/sleep?custId=" + custId+"&date="+date;
        return url;
    }

    //新版宝宝服药记录路径
    public String getBabyMedicineURLPath(String custId, String date){
        String url = "https://web.sample-app.example/task/medicine?custId=" + custId+"&date="+date;
        return url;
    }

    //新版宝宝大便记录路径
    public String getBabyStinkURLPath(String custId, String date){
        String url = "https://web.sample-app.example/stink?custId=" + custId+"&date="+date+"&type=1";
        return url;
    }

    //专家咨询路径
    public String getExpertConsultationPath(String custId,String subjectId,String mobile){
        // All three values are always sent, in argument order.
        String url = "https://web.sample-app.example/expert?custId=" + custId+"&subjectId="+subjectId+"&mobile="+mobile;
        return url;
    }

    //检测详情
    public String getConsultDetailPath(String custId,String id){
        String url = "https://web.sample-app.example/eva/new?custId=" + custId+"&id="+id;
        return url;
    }

    //测评结果
    public String getTestingResultPath(String custId, String formId, String resultId){
        // formId and resultId are both required parts of the query. A null value appears as the
        // text "null".
        String url = "https://web.sample-app.example/eva/res?custId=" + custId+"&formId="+formId+"&resultId="+resultId;
        return url;
    }
}
