/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls for its diet, blood
 * sugar, blood pressure, weight and water diaries, doctor search and consultations, community
 * posts and topics, courses and wiki search, family members, pregnancy archives, and account
 * management. Retrofit builds the implementation from the annotations, mapping each argument onto
 * a path segment, a query parameter, a request body or a multipart part. Relative paths resolve
 * against the base URL chosen where the instance is created, while the three methods whose
 * annotation holds a full URL go to that URL instead. Every method returns an RxJava3 Observable,
 * so no request leaves the device until a caller subscribes. All methods except the generic get
 * and post decode the reply into a JsonResponse wrapping a typed payload; those two hand back the
 * raw ResponseBody.
 */
package com.welriren.myapreg.app.net;

import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.app.http.ding.DingErrorBean;
import com.welriren.myapreg.db.Doctor;
import com.welriren.myapreg.db.HxChatGroup;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.quote.hx.GroupMembersBean;
import com.welriren.myapreg.quote.hx.bean.AdvisoryChatHistoryListBean;
import com.welriren.myapreg.quote.hx.bean.ConsultBean;
import com.welriren.myapreg.quote.hx.bean.ConsultRequest;
import com.welriren.myapreg.quote.hx.bean.DoctorInfoResultsBean;
import com.welriren.myapreg.quote.hx.bean.HealthManagerInfoResultsBean;
import com.welriren.myapreg.quote.hx.bean.MedicalRecordsBean;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.utils.citypicker.ProvinceData;
import com.welriren.myapreg.views.activity.accusation.blacklist.impl.BlackListBean;
import com.welriren.myapreg.views.activity.accusation.model.AccusationBean;
import com.welriren.myapreg.views.activity.accusation.model.AccusationRequest;
import com.welriren.myapreg.views.activity.action.clock.dynamic.PublishBean;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishRequest;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.RecordInTaskNewBean;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicDetailBean;
import com.welriren.myapreg.views.activity.courseshare.bean.CourseShareResponse;
import com.welriren.myapreg.views.activity.diet.research.bean.DietDateByMonthRequest;
import com.welriren.myapreg.views.activity.diet.research.bean.DietaryRequest;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgCountByDietDateResponse;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgUrlByDietDateResponse;
import com.welriren.myapreg.views.activity.find.circle.healthstory.parameter.HealthStoryBean;
import com.welriren.myapreg.views.activity.find.circle.hotissue.parameter.HotTopicBean;
import com.welriren.myapreg.views.activity.home.message.interaction.bean.UnreadInteractMsgNumBean;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.CheckTaskRequest;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.SingleExhort;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.HealthMonitorBean;
import com.welriren.myapreg.views.activity.home.tools.play.model.PlayBean;
import com.welriren.myapreg.views.activity.home.weight.ByDayWeightBean;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.activity.login.perfection.param.NationResponse;
import com.welriren.myapreg.views.activity.login.perfection.param.PerfectBaseInfoRequest;
import com.welriren.myapreg.views.activity.login.perfection.param.PerfectNameRequest;
import com.welriren.myapreg.views.activity.login.retrieve.ForgetRequest;
import com.welriren.myapreg.views.activity.main.model.QuestionInfoBean;
import com.welriren.myapreg.views.activity.main.model.QuizRequest;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyCourseResponse;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyScienceResponse;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyServiceResponse;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;
import com.welriren.myapreg.views.activity.mine.consultation.parameter.AdvisoryOrderListResponse;
import com.welriren.myapreg.views.activity.mine.course.appraise.impl.PublishCommentRequest;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChangeChapterBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.ChapterDetailBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.CourseDetailBean;
import com.welriren.myapreg.views.activity.mine.course.detail.impl.PublishLearnRequest;
import com.welriren.myapreg.views.activity.mine.course.impl.MyCourseBean;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.BirthRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.FetationRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.NotFetationRequest;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.activity.mine.info.main.model.AddressBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.ArchivesBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.EditInfoRequest;
import com.welriren.myapreg.views.activity.mine.info.main.model.ReligioBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.SwitchLifeStateRequest;
import com.welriren.myapreg.views.activity.mine.info.main.model.SwitchSexRequest;
import com.welriren.myapreg.views.activity.mine.question.ask.RaiseBean;
import com.welriren.myapreg.views.activity.mine.question.ask.RaiseRequest;
import com.welriren.myapreg.views.activity.mine.service.estimate.ServiceCommentRequest;
import com.welriren.myapreg.views.activity.mine.service.purchased.PurchaseRequest;
import com.welriren.myapreg.views.activity.mine.set.account.impl.LogoutRequest;
import com.welriren.myapreg.views.activity.mine.set.main.presenter.CusConfigRequest;
import com.welriren.myapreg.views.activity.mine.set.password.PwdRequest;
import com.welriren.myapreg.views.activity.mine.study.record.impl.StudyRecordBean;
import com.welriren.myapreg.views.activity.mine.testing.model.MyTestingResponse;
import com.welriren.myapreg.views.activity.share.select.impl.ShareChatItem;
import com.welriren.myapreg.views.activity.wiki.impl.WikiBean;
import com.welriren.myapreg.views.activity.wiki.impl.WikiThemeBean;
import com.welriren.myapreg.views.activity.wiki.search.bean.CyclopediaRequest;
import com.welriren.myapreg.views.activity.wiki.search.bean.ResourceCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCyclopediaResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiResourceResponse;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.QnResponse;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.HealthServiceResultBean;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.comment.CommentConsultRequest;
import com.welriren.myapreg.views.bean.comment.FindStoreRequest;
import com.welriren.myapreg.views.bean.device.DataModelBean;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;
import com.welriren.myapreg.views.bean.device.DeviceListBean;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;
import com.welriren.myapreg.views.bean.find.health.GetHealthQuestionBean;
import com.welriren.myapreg.views.bean.find.recommend.GetRecommendListBean;
import com.welriren.myapreg.views.bean.find.topic.GetMoreTopicBean;
import com.welriren.myapreg.views.bean.home.blood.CalendarBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluChartBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluMeasureByDayBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluRecordBean;
import com.welriren.myapreg.views.bean.home.blood.glucose.GluStandardBean;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPMeasureByDayBean;
import com.welriren.myapreg.views.bean.home.blood.pressure.BPRecordBean;
import com.welriren.myapreg.views.bean.home.deit.CookBookBean;
import com.welriren.myapreg.views.bean.home.deit.DeleteCookBookBean;
import com.welriren.myapreg.views.bean.home.deit.DeleteRequestBean;
import com.welriren.myapreg.views.bean.home.deit.DietListBean;
import com.welriren.myapreg.views.bean.home.deit.MethodBean;
import com.welriren.myapreg.views.bean.home.deit.RecipeBean;
import com.welriren.myapreg.views.bean.home.deit.RecordRequestBean;
import com.welriren.myapreg.views.bean.home.deit.UpdateTimeBean;
import com.welriren.myapreg.views.bean.home.deit.UploadResultsBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDepartmentBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDistrictBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllServiceBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.DoctorListBean;
import com.welriren.myapreg.views.bean.home.health.knowledge.KnowledgeResponse;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.bean.home.message.answer.GetQuestionsPageBean;
import com.welriren.myapreg.views.bean.home.message.interaction.GetInteractPageBean;
import com.welriren.myapreg.views.bean.home.message.main.ReadMessageParam;
import com.welriren.myapreg.views.bean.home.message.warn.details.ToldInfoListBean;
import com.welriren.myapreg.views.bean.home.message.warn.main.ToldSysBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveHomeVoBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.welriren.myapreg.views.bean.home.tools.param.InspectionReportParamBean;
import com.welriren.myapreg.views.bean.home.tools.report.InspectionReportDeleteParamBean;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;
import com.welriren.myapreg.views.bean.home.weight.main.WeightChartLineBean;
import com.welriren.myapreg.views.bean.home.weight.main.WeightNormalChartLineBean;
import com.welriren.myapreg.views.bean.home.weight.main.WeightPointBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.homepage.GetCusHomePageInfoBean;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;
import com.welriren.myapreg.views.bean.login.LoginRequest;
import com.welriren.myapreg.views.bean.main.AppVersionEnvironment;
import com.welriren.myapreg.views.bean.main.LaunchBean;
import com.welriren.myapreg.views.bean.main.VersionBean;
import com.welriren.myapreg.views.bean.main.VersionParam;
import com.welriren.myapreg.views.bean.message.MessageInfoBean;
import com.welriren.myapreg.views.bean.mine.concerns.MyConcernListNewBean;
import com.welriren.myapreg.views.bean.mine.fans.FanFriendBean;
import com.welriren.myapreg.views.bean.mine.manager.GetHealthManagerBean;
import com.welriren.myapreg.views.bean.mine.question.ask.MakeInquiriesMaiDouBean;
import com.welriren.myapreg.views.bean.mine.question.details.QADetailsBean;
import com.welriren.myapreg.views.bean.mine.question.main.MyQuestionsBean;
import com.welriren.myapreg.views.bean.mine.report.ReportResultsBean;
import com.welriren.myapreg.views.bean.mine.service.estimate.CusCommentBean;
import com.welriren.myapreg.views.bean.mine.service.purchased.PurchasedServiceBean;
import com.welriren.myapreg.views.bean.mine.set.main.SaveFeedBackParam;
import com.welriren.myapreg.views.bean.pay.SyncOrderDto;
import com.welriren.myapreg.views.bean.publish.WaterBean;
import com.welriren.myapreg.views.bean.publish.WeightBean;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.welriren.myapreg.views.bean.ushare.ShareScienceBean;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;
import com.welriren.myapreg.views.fragment.find.consult.AdvisoryHomePageResponse;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorBean;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorRequest;
import com.welriren.myapreg.views.fragment.find.consult.search.model.ConsultTreatmentBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.HomeBannerCategoryBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.RecommendListItem;
import com.welriren.myapreg.views.fragment.find.testing.model.AssessProduct;
import com.welriren.myapreg.views.fragment.find.testing.model.TestingServiceMainResponse;
import com.welriren.myapreg.views.fragment.find.testing.report.model.TestingReportResponse;
import com.welriren.myapreg.views.fragment.mine.family.impl.AddFamilyRequest;
import com.welriren.myapreg.views.fragment.mine.family.impl.ChooseMemberRequest;
import com.welriren.myapreg.views.fragment.mine.family.impl.FamilyMemberDetail;
import com.welriren.myapreg.views.fragment.mine.family.impl.FamilyMembersResponse;
import com.welriren.mylib.user.Customer;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MntApi {

    /**
     * Sends a GET to any path the caller supplies and returns the body without JSON decoding.
     * Because encoded is true, the string goes into the URL unescaped, so
     * "diary/weight/find/byday" keeps its slashes as separate segments, and any escaping is up to
     * the caller. Each map entry becomes a query parameter in the map's iteration order, e.g.
     * {custId=7, page=1} gives ?custId=7&page=1. A null key or value makes Retrofit throw before
     * anything is sent.
     */
    @GET("{path}")
    Observable<ResponseBody> get(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> options);

    /**
     * Uses the same free-form path as get, but as a POST. The map still goes into the query
     * string, not the body, so the server gets its parameters in the URL and the request carries
     * an empty body.
     */
    @POST("{path}")
    Observable<ResponseBody> post(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> options);

    /**
     * The BaseRequest is wrapped in a BasePageRequest, and the whole object is serialized as the
     * request body by the converter configured on the Retrofit instance. A null argument throws
     * instead of sending an empty body.
     */
    @POST("queryReport")
    Observable<JsonResponse<ReportResultsBean>> getReportData(@Body BasePageRequest<BaseRequest> baseRequest);

    /**
     * The map supplies every query name and value, so the keys the server expects must be put in
     * by the caller. Null keys or values in the map are rejected with an exception.
     */
    @GET("getCusDocOrderSum")
    Observable<JsonResponse<DoctorInfoResultsBean>> getCusDocOrderSum(@QueryMap Map<String, Object> options);

    /**
     * Sends a single custId query. A null custId omits the parameter rather than sending an empty
     * one. The payload is an Integer, not a Boolean.
     */
    @GET("hasNewReport")
    Observable<JsonResponse<Integer>> hasNewReport(@Query("custId") String custId);

    /**
     * The "v1.13.0/" prefix is part of the relative path, so it lands under the base URL's path.
     * The consult request becomes the body, and the result is a Boolean.
     */
    @POST("v1.13.0/queryConsult")
    Observable<JsonResponse<Boolean>> queryConsult (@Body ConsultRequest consultRequest);

    /**
     * orderNo fills the {orderNo} segment and is URL-encoded, so a value such as "A/B" goes out as
     * "A%2FB" and stays one segment. A null value throws. The request is an HTTP DELETE with no
     * body.
     */
    @DELETE("v1.13.0/cancelConsultOrder/{orderNo}")
    Observable<JsonResponse<Boolean>> cancelConsultOrder(@Path("orderNo") String orderNo);

    /**
     * Handles the path parameter the same way as cancelConsultOrder but targets the delete
     * endpoint. Only the path word differs between the two.
     */
    @DELETE("v1.13.0/delConsultOrder/{orderNo}")
    Observable<JsonResponse<Boolean>> delConsultOrder(@Path("orderNo") String orderNo);

    /**
     * The argument named orderNo is sent under the query key orderCode. Renaming either side alone
     * changes what the server receives.
     */
    @GET("v1.16.0/advisory/getMedicalRecordMessage")
    Observable<JsonResponse<MedicalRecordsBean>> getMedicalRecordMessage(@Query("orderCode") String orderNo);

    /**
     * Here the order number goes out under the key orderNo with the v1.13.0 prefix, unlike
     * getMedicalRecordMessage, which uses orderCode under v1.16.0.
     */
    @GET("v1.13.0/getOrderDetail")
    Observable<JsonResponse<AdvisoryOrderDetailBean>> getOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Looks up consults for the doctor identified by doctorHxCode. A null code drops the
     * parameter, and the payload is a list.
     */
    @GET("v1.13.0/getConsultList")
    Observable<JsonResponse<List<ConsultBean>>> getConsultList(@Query("doctorHxCode") String doctorHxCode);

    /**
     * A single hxCode query returns health-manager details; the annotation is the only place the
     * key name appears.
     */
    @GET("v1.11.0/getHealthUserByHxCode")
    Observable<JsonResponse<HealthManagerInfoResultsBean>> getHealthUserByHxCode (@Query("hxCode") String hxCode);

    /**
     * Unlike post, this map is serialized as the request body rather than into the query string.
     * Passing a null map throws before any request is made.
     */
    @POST("sendSmsCode")
    Observable<JsonResponse<Boolean>> sendMsg(@Body Map<String, Object> options);

    /**
     * Uses the same body-map shape as sendMsg, at an unversioned path. Compare syncPayState, which
     * sends a typed SyncOrderDto to a v1.13.0 path.
     */
    @POST("syncServicePayState")
    Observable<JsonResponse<Boolean>> syncServicePayState(@Body Map<String, Object> options);

    @Multipart
    @POST("diary/diet/detectFood")
    Observable<JsonResponse<UploadResultsBean>> detectFood (@Part MultipartBody.Part photo);

    /**
     * The record request becomes the body. The payload is a DietListBean, the same type deleteFood
     * returns.
     */
    @POST("diary/diet/record")
    Observable<JsonResponse<DietListBean>> record (@Body RecordRequestBean requestBean);

    /**
     * Each of the four arguments maps to its own query key, and null ones are left out. For
     * example, ("7", null, "3", null) sends only ?custId=7&ddmId=3.
     */
    @GET("diary/diet/queryMyRecordAndHeat")
    Observable<JsonResponse<DietListBean>> queryMyRecordAndHeat (@Query("custId") String custId,
                                                                 @Query("date") String date,
                                                                 @Query("ddmId") String ddmId,
                                                                 @Query("timeInterval") String timeInterval);

    /**
     * page and size are strings sent verbatim, e.g. "1" and "20" give page=1&size=20. The payload
     * is a PagerBean of CookBookBean.
     */
    @GET("diary/diet/queryStoreFoodHeat")
    Observable<JsonResponse<PagerBean<CookBookBean>>> queryStoreFoodHeat (@Query("custId") String custId,
                                                                          @Query("page") String page,
                                                                          @Query("size") String size);

    /**
     * Uses the same paging pair as queryStoreFoodHeat but filters by foodName instead of custId,
     * and returns the same paged type.
     */
    @GET("diary/diet/queryCommonFoodHeat")
    Observable<JsonResponse<PagerBean<CookBookBean>>> queryCommonFoodHeat (@Query("foodName") String foodName,
                                                                           @Query("page") String page,
                                                                           @Query("size") String size);

    /**
     * All query keys for the weight-by-day lookup come from the map. Null entries throw.
     */
    @GET("diary/weight/find/byday")
    Observable<JsonResponse<ByDayWeightBean>> byday (@QueryMap Map<String, Object> options);

    /**
     * Despite its name, this is a POST with a DeleteRequestBean body and not an HTTP DELETE.
     */
    @POST("diary/diet/deleteFood")
    Observable<JsonResponse<DietListBean>> deleteFood (@Body DeleteRequestBean requestBean);

    /**
     * custId and date are plain query strings. The date's text format is whatever the caller
     * passes; nothing here reformats it.
     */
    @GET("diary/diet/getDietDateAndMethod")
    Observable<JsonResponse<MethodBean>> getDietDateAndMethod (@Query("custId") String custId,
                                                               @Query("date") String date);

    /**
     * Also a POST rather than a DELETE. It sends a DeleteCookBookBean and decodes a RecipeBean.
     */
    @POST("deleteTemplateHome")
    Observable<JsonResponse<RecipeBean>> deleteTemplateHome (@Body DeleteCookBookBean body);

    /**
     * Posts the new diet time in an UpdateTimeBean and gets a Boolean result.
     */
    @POST("diary/diet/updateDietTime")
    Observable<JsonResponse<Boolean>> updateDietTime (@Body UpdateTimeBean requestBean);


    /**
     * Returns a list of date strings for the given custId and date, with no paging.
     */
    @GET("diary/diet/getDietDateList")
    Observable<JsonResponse<List<String>>> getDietDateList (@Query("custId") String custId,
                                                            @Query("date") String date);

    /**
     * Takes the same three query keys and response type as getMethodDetailHome; only the path
     * differs.
     */
    @GET("changeSuggestTemplate")
    Observable<JsonResponse<RecipeBean>> changeSuggestTemplate (@Query("custId") String custId,
                                                                @Query("ddmId") String ddmId,
                                                                @Query("methodDate") String methodDate);

    /**
     * Shares its parameters with changeSuggestTemplate. A null ddmId or methodDate is omitted from
     * the URL.
     */
    @GET("getMethodDetailHome")
    Observable<JsonResponse<RecipeBean>> getMethodDetailHome (@Query("custId") String custId,
                                                              @Query("ddmId") String ddmId,
                                                              @Query("methodDate") String methodDate);

    /**
     * Returns the diary home view for one customer and date as a HealthMonitorBean.
     */
    @GET("getDiaryHome")
    Observable<JsonResponse<HealthMonitorBean>> getDiaryHome (@Query("custId") String custId,
                                                              @Query("date") String date);

    /**
     * The prefix is a capital "V1.12.0" while many other versioned paths use a lower-case "v". URL
     * paths are case-sensitive, so the literal is sent exactly as written.
     */
    @POST("V1.12.0/dietaryRecord/getDietDateByMonth")
    Observable<JsonResponse<List<String>>> getDietDateByMonth (@Body DietDateByMonthRequest dietDateByMonthRequest);

    /**
     * Sends a DietaryRequest body. The result is a Boolean rather than the edited records.
     */
    @POST("V1.12.0/dietaryRecord/batchEditDietary")
    Observable<JsonResponse<Boolean>> batchEditDietary (@Body DietaryRequest request);

    /**
     * Uses the query key dietDate, not date, and returns a list with one entry per image-count
     * result.
     */
    @GET("V1.12.0/dietaryRecord/getImgCountByDietDate")
    Observable<JsonResponse<List<ImgCountByDietDateResponse>>> getImgCountByDietDate(@Query("custId") String custId,
                                                                                     @Query("dietDate") String dietDate);

    /**
     * Adds a third key, dietTimeInterval, to the pair used by getImgCountByDietDate.
     */
    @GET("V1.12.0/dietaryRecord/getImgUrlByDietDate")
    Observable<JsonResponse<ImgUrlByDietDateResponse>> getImgUrlByDietDate(@Query("custId") String custId,
                                                                            @Query("dietDate") String dietDate,
                                                                            @Query("dietTimeInterval") String dietTimeInterval);

    /**
     * Takes no parameters and returns the token as a bare String. The versioned getUploadToken
     * returns a QnResponse instead.
     */
    @GET("qiniu/getPublicUploadToken")
    Observable<JsonResponse<String>> getQnToken ();

    /**
     * Takes no parameters and returns the launch-screen data as a LaunchBean.
     */
    @GET("getStartupPage")
    Observable<JsonResponse<LaunchBean>> getStartupPage ();

    /**
     * The annotation holds a full URL, so Retrofit uses it in place of the base URL and this call
     * reaches that host whatever base the instance was built with. The map is the request body.
     */
    @POST("https://api.vendor.example/restPreg/getAppVersionEnvironment")
    Observable<JsonResponse<AppVersionEnvironment>> getAppVersionEnvironment (@Body Map<String, Object> options);

    /**
     * Also uses an absolute URL that bypasses the base URL. The VersionParam is serialized as the
     * body.
     */
    @POST("https://api.vendor.example/restPreg/V1.5.0/getMaxVersion")
    Observable<JsonResponse<VersionBean>> getMaxVersion (@Body VersionParam param);

    /**
     * Another absolute URL. The query string written in the annotation is sent unchanged with
     * every call, and the DingErrorBean becomes the JSON body. The reply is still decoded as
     * JsonResponse<Boolean>.
     */
    @POST("https://oapi.dingtalk.com/robot/send?access_token=YOUR_DINGTALK_ACCESS_TOKEN")
    Observable<JsonResponse<Boolean>> sendNetErrorToDingDing (@Body DingErrorBean bean);

    /**
     * The date goes out under the key dateYMD, which differs from the date and month keys the
     * neighbouring sugar calls use.
     */
    @GET("getDynamicBloodSugarTableChartVo")
    Observable<JsonResponse<GluLineChartBean>> getGluLineChartMonitor (@Query("custId") String custId,
                                                                       @Query("dateYMD") String dateYMD);
    /**
     * Uses the key month and returns the matching date strings as a list.
     */
    @GET("getDiaryBloodSugarDynamicDateList")
    Observable<JsonResponse<List<String>>> getGluMonitorByDate (@Query("custId") String custId,
                                                                @Query("month") String month);

    /**
     * Returns calendar entries for the month containing the date sent under the key date. Blood
     * pressure's calendar uses monthDate instead.
     */
    @GET("diary/bloodsugar/find/getcalenderbymonth")
    Observable<JsonResponse<List<CalendarBean>>> getGluCalendar (@Query("custId") String custId,
                                                                 @Query("date") String date);
    /**
     * Selects chart data by sugarTimeInterval rather than by date.
     */
    @GET("diary/bloodsugar/find/byinterval")
    Observable<JsonResponse<GluChartBean>> getGluLineChartData (@Query("custId") String custId,
                                                                @Query("sugarTimeInterval") String sugarTimeInterval);

    /**
     * Returns one day's glucose measurements, keyed by custId and date.
     */
    @GET("diary/bloodsugar/find/byday")
    Observable<JsonResponse<GluMeasureByDayBean>> getGluMeasureByDay (@Query("custId") String custId,
                                                                      @Query("date") String date);

    /**
     * Uses the same sugarTimeInterval key as getGluLineChartData but returns the standard range
     * instead of chart points.
     */
    @GET("diary/bloodsugar/standard/bytimeinterval")
    Observable<JsonResponse<GluStandardBean>> getGluStandardByTime (@Query("custId") String custId,
                                                                    @Query("sugarTimeInterval") String sugarTimeInterval);

    /**
     * The same GluRecordBean type is both the body sent and the payload returned.
     */
    @POST("diary/bloodsugar/save")
    Observable<JsonResponse<GluRecordBean>> setGluRecord (@Body GluRecordBean gluRecordBean);

    /**
     * Fetches a single record by sugarId from a different path family (diaryBloodSugar) than the
     * save call.
     */
    @GET("diaryBloodSugar/getById")
    Observable<JsonResponse<GluRecordBean>> getGluRecord (@Query("sugarId") String sugarId);

    /**
     * Sends a batch of dynamic readings wrapped in a DataModelBean and returns only a Boolean.
     */
    @POST("recordDynamicSugarBatch")
    Observable<JsonResponse<Boolean>> setGluDynamic (@Body DataModelBean dataModelBean);

    /**
     * The month goes out under monthDate, not date as in getGluCalendar, so passing it to the
     * wrong method yields a request the server reads differently.
     */
    @GET("diary/bloodPressure/find/bymonth")
    Observable<JsonResponse<List<CalendarBean>>> getBPCalendar (@Query("custId") String custId,
                                                                @Query("monthDate") String monthDate);

    /**
     * The day is sent as pressureDate.
     */
    @GET("diary/bloodPressure/find/bydate")
    Observable<JsonResponse<BPMeasureByDayBean>> getBPMeasureByDay (@Query("custId") String custId,
                                                                    @Query("pressureDate") String pressureDate);

    /**
     * Returns every blood-pressure record for the year passed under the key year, as a plain list.
     */
    @GET("diary/bloodPressure/find/byyear")
    Observable<JsonResponse<List<BPRecordBean>>> getBPLineChartData (@Query("custId") String custId,
                                                                     @Query("year") String year);

    /**
     * The BPRecordBean is both the body and the decoded payload.
     */
    @POST("diary/bloodPressure/save")
    Observable<JsonResponse<BPRecordBean>> setBPRecord (@Body BPRecordBean bpRecordBean);

    /**
     * The WaterBean argument, named bpRecordBean, is the body, and the payload is decoded back
     * into a WaterBean.
     */
    @POST("diaryWater/save")
    Observable<JsonResponse<WaterBean>> postWater (@Body WaterBean bpRecordBean);

    /**
     * Takes no parameters and returns the full service list.
     */
    @GET("doctor/getServiceList")
    Observable<JsonResponse<List<AllServiceBean>>> getAllService ();

    /**
     * Takes no parameters and returns departments as a list of AllDepartmentBean.
     */
    @GET("doctor/getDeptAndDepartments")
    Observable<JsonResponse<List<AllDepartmentBean>>> getAllDepartment ();

    /**
     * Takes no parameters and returns the district tree entries as a list.
     */
    @GET("doctor/getPcaAll")
    Observable<JsonResponse<List<AllDistrictBean>>> getAllDistrict ();

    /**
     * Six optional filters go out as separate query keys, and any null one is dropped. For
     * example, (null, "5", "1", null, null, "10") sends ?deptId=5&page=1&size=10.
     */
    @GET("getDoctorList")
    Observable<JsonResponse<DoctorListBean>> getDoctorList (@Query("addressId") String addressId,
                                                            @Query("deptId") String deptId,
                                                            @Query("page") String page,
                                                            @Query("searchInput") String searchInput,
                                                            @Query("serviceId") String serviceId,
                                                            @Query("size") String size);

    /**
     * Decodes straight into the Doctor type from the db package rather than a view bean.
     */
    @GET("cusFollow/queryDocListByCustIdHx")
    Observable<JsonResponse<List<Doctor>>> getDoctorListHx (@Query("custId") String custId);


    /**
     * Editing the profile returns a Session, the same payload type that login and the perfect*
     * calls produce.
     */
    @POST("customer/editCusInfo")
    Observable<JsonResponse<Session>> editCusInfo (@Body EditInfoRequest request);

    /**
     * custId and masterId are both path segments. Each is URL-encoded, and a null in either one
     * throws.
     */
    @GET("getHomeVo/{custId}/{masterId}")
    Observable<JsonResponse<HomeResponse>> getHomeData (@Path("custId") String custId,
                                                        @Path("masterId") String masterId);

    /**
     * The LoginRequest is the body, and the reply carries a Session.
     */
    @POST("loginApp")
    Observable<JsonResponse<Session>> loginApp (@Body LoginRequest request);

    /**
     * The Java name baseInfoStep2 maps to the server path perfectBaseInfo. It takes the same
     * request type as perfectPregInfo and perfectLifeState.
     */
    @POST("perfectBaseInfo")
    Observable<JsonResponse<Session>> baseInfoStep2 (@Body PerfectBaseInfoRequest request);

    /**
     * Sends the feedback in the body and gets a Boolean result.
     */
    @POST("saveFeedBack")
    Observable<JsonResponse<Boolean>> saveFeedBack (@Body SaveFeedBackParam request);

    /**
     * All paging and filter keys come from the map, and the payload is paged.
     */
    @GET("customer/myexhort/exhortlistbydoctor")
    Observable<JsonResponse<PagerBean<ToldInfoListBean>>> exhortlistbydoctor (@QueryMap Map<String, Object> options);

    /**
     * This paged doctor list is a POST with a BasePageRequest body, while the related exhort list
     * above is a GET with a map.
     */
    @POST("customer/myexhort/getDoctorListByExhort")
    Observable<JsonResponse<PagerBean<ToldSysBean>>> getDoctorListByExhort (@Body BasePageRequest<BaseRequest> myDoctorListRequest);

    /**
     * A map-driven GET under v1.15.0 that returns a single exhort rather than a page.
     */
    @GET("v1.15.0/customer/myexhort/getExhortById")
    Observable<JsonResponse<SingleExhort>> getExhortById (@QueryMap Map<String, Object> options);


    /**
     * page is a primitive int, so it is always sent, even as page=0, while a null size String is
     * omitted.
     */
    @GET("getSysGuideList")
    Observable<JsonResponse<PagerBean<PlayBean>>> getSysGuideList (@Query("page") int page,
                                                                   @Query("size") String size);

    /**
     * Sends four independent query keys. tag and custId are optional in the sense that null drops
     * them.
     */
    @GET("getResources")
    Observable<JsonResponse<KnowledgeResponse>> getResource (@Query("page") String page,
                                                             @Query("size") String size,
                                                             @Query("custId") String custId,
                                                             @Query("tag") String tag);

    /**
     * The payload is the nested KnowledgeResponse.ResourcesBean, not the full KnowledgeResponse
     * that getResource returns.
     */
    @GET("searchResources")
    Observable<JsonResponse<KnowledgeResponse.ResourcesBean>> searchResources (@Query("page") String page,
                                                                               @Query("param") String param,
                                                                               @Query("size") String size);

    /**
     * The date string becomes a path segment and is URL-encoded, so a "/" inside it is escaped
     * rather than splitting the path.
     */
    @GET("getTaskHome/{custId}/{date}")
    Observable<JsonResponse<HomeResponse>> getTaskHome (@Path("custId") String custId,
                                                        @Path("date") String date);

    /**
     * This versioned token call returns a QnResponse, unlike getQnToken's plain String.
     */
    @GET("v1.13.0/qiniu/getUploadToken")
    Observable<JsonResponse<QnResponse>> getUploadToken ();

    /**
     * The WeightBean is both the body and the payload.
     */
    @POST("diary/weight/save")
    Observable<JsonResponse<WeightBean>> postWeight (@Body WeightBean bean);

    /**
     * The first of two getService overloads. Java picks between them by argument list: this
     * two-argument form hits the unversioned getServiceList path, and page is an int that is
     * always sent.
     */
    @GET("getServiceList")
    Observable<JsonResponse<HealthServiceResultBean>> getService (@Query("page") int page,
                                                                  @Query("size") String size);

    /**
     * The three-argument overload adds custId and targets v1.16.3/getServiceList. Both overloads
     * decode into the same HealthServiceResultBean.
     */
    @GET("v1.16.3/getServiceList")
    Observable<JsonResponse<HealthServiceResultBean>> getService (@Query("custId") String custId, @Query("page") int page,
                                                                  @Query("size") String size);


    /**
     * The payload is typed as Object, so the converter's default mapping decides its runtime
     * shape.
     */
    @POST("cusComment/add")
    Observable<JsonResponse<Object>> add (@Body ServiceCommentRequest request);

    /**
     * The paged body here wraps a PurchaseRequest instead of the plain BaseRequest used by other
     * paged POSTs.
     */
    @POST("findMyService")
    Observable<JsonResponse<PagerBean<PurchasedServiceBean>>> findMyService (@Body BasePageRequest<PurchaseRequest> request);

    /**
     * Posts a question in a RaiseRequest body and gets a RaiseBean back.
     */
    @POST("customer/msgboard/addMsgBoard")
    Observable<JsonResponse<RaiseBean>> addMsgBoard (@Body RaiseRequest request);

    /**
     * All query keys come from the map, and the payload is a single QADetailsBean.
     */
    @GET("customer/msgboard/getMsgBoard")
    Observable<JsonResponse<QADetailsBean>> getMsgBoard (@QueryMap Map<String, Object> options);

    /**
     * The query keys come from the map, and the reply is decoded into a MakeInquiriesMaiDouBean.
     */
    @GET("customer/msgboard/querybeannum")
    Observable<JsonResponse<MakeInquiriesMaiDouBean>> querybeannum (@QueryMap Map<String, Object> options);

    /**
     * This paged POST uses the plain BaseRequest body, the same shape as getReportData and
     * getDoctorListByExhort.
     */
    @POST("querypage")
    Observable<JsonResponse<PagerBean<MyQuestionsBean>>> querypage (@Body BasePageRequest<BaseRequest> request);

    /**
     * Uses pageNum and pageSize rather than page and size. orderState is an optional filter that
     * is omitted when null.
     */
    @GET("v1.13.0/getMyConsultList")
    Observable<JsonResponse<PagerBean<AdvisoryOrderListResponse>>> getMyConsultList (@Query("custId") String custId,
                                                                                     @Query("pageNum") String pageNum,
                                                                                     @Query("pageSize") String pageSize,
                                                                                     @Query("orderState") String orderState
    );

    /**
     * masterId is a URL-encoded path segment, and the list is not paged.
     */
    @GET("v1.14.0/getFamilyMembers/{masterId}")
    Observable<JsonResponse<List<FamilyMembersResponse>>> getFamilyMembers (@Path("masterId") String masterId);

    /**
     * Sends the chosen member in a ChooseMemberRequest and gets a Boolean.
     */
    @POST("v1.14.0/customer/chooseMember")
    Observable<JsonResponse<Boolean>> chooseMember (@Body ChooseMemberRequest request);

    /**
     * Requires both masterId and custId as path segments, in that order.
     */
    @GET("v1.14.0/getFamilyMemberDetail/{masterId}/{custId}")
    Observable<JsonResponse<FamilyMemberDetail>> getFamilyMemberDetail (@Path("masterId") String masterId,
                                                                        @Path("custId") String custId);

    /**
     * Add and edit share the AddFamilyRequest body and both return a String payload; only the path
     * differs.
     */
    @POST("v1.14.0/addFamilyMember")
    Observable<JsonResponse<String>> addFamilyMember (@Body AddFamilyRequest request);

    /**
     * Uses the same request and response types as addFamilyMember.
     */
    @POST("v1.14.0/editFamilyMember")
    Observable<JsonResponse<String>> editFamilyMember (@Body AddFamilyRequest request);

    /**
     * An HTTP DELETE whose two path segments mirror getFamilyMemberDetail's.
     */
    @DELETE("v1.14.0/deleteFamilyMember/{masterId}/{custId}")
    Observable<JsonResponse<Boolean>> deleteFamilyMember (@Path("masterId") String masterId,
                                                          @Path("custId") String custId);

    /**
     * Sends the review in a CommentConsultRequest and gets a Boolean.
     */
    @POST("v1.13.0/commentConsult")
    Observable<JsonResponse<Boolean>> commentConsult (@Body CommentConsultRequest request);

    /**
     * Sends a typed SyncOrderDto and returns a Boolean.
     */
    @POST("v1.13.0/syncPayState")
    Observable<JsonResponse<Boolean>> syncPayState (@Body SyncOrderDto request);

    /**
     * Takes no parameters and returns the wiki landing data.
     */
    @GET("v1.13.0/getCyclopediaData")
    Observable<JsonResponse<WikiBean>> getCyclopediaData ();

    /**
     * The search criteria travel in a CyclopediaRequest body, while the sibling es searches below
     * use query keys.
     */
    @POST("v1.14.0/es/searchCyclopedia")
    Observable<JsonResponse<PagerBean<WikiCyclopediaResponse>>> searchCyclopedia (@Body CyclopediaRequest request);

    /**
     * name, pageNum, pageSize and type are separate keys, and null ones are dropped.
     */
    @GET("v1.14.0/es/searchResource")
    Observable<JsonResponse<PagerBean<WikiResourceResponse>>> searchResource (@Query("name") String name,
                                                                              @Query("pageNum") String pageNum,
                                                                              @Query("pageSize") String pageSize,
                                                                              @Query("type") String type);

    /**
     * Uses the same keys as searchResource plus custId.
     */
    @GET("v1.14.0/es/searchCourse")
    Observable<JsonResponse<PagerBean<WikiCourseResponse>>> searchCourse (@Query("name") String name,
                                                                           @Query("pageNum") String pageNum,
                                                                           @Query("pageSize") String pageSize,
                                                                           @Query("type") String type,
                                                                           @Query("custId") String custId);
    /**
     * Takes no parameters and returns the theme list unpaged.
     */
    @GET("v1.14.0/commodityCourse/themeList")
    Observable<JsonResponse<List<WikiThemeBean>>> themeList ();


    /**
     * Identifies the user with the key userId, not custId. themeId is optional when null.
     */
    @GET("v1.14.0/commodityCourse/coursePageDetail")
    Observable<JsonResponse<CourseDetailBean>> coursePageDetail (@Query("userId") String userId,
                                                                 @Query("courseId") String courseId,
                                                                 @Query("themeId") String themeId);

    /**
     * Adds chapterId to the course keys, and any null key is omitted.
     */
    @GET("v1.14.0/commodityCourse/chapterPageDetail")
    Observable<JsonResponse<ChapterDetailBean>> chapterPageDetail (@Query("userId") String userId,
                                                                   @Query("courseId") String courseId,
                                                                   @Query("chapterId") String chapterId,
                                                                   @Query("themeId") String themeId);

    /**
     * coursePageSize limits the course part of the combined result. name is the search text.
     */
    @GET("v1.14.0/es/searchCyclopediaResourceCourseByName")
    Observable<JsonResponse<ResourceCourseResponse>> searchCyclopediaResourceCourseByName (@Query("name") String name,
                                                                                           @Query("coursePageSize") String coursePageSize);

    /**
     * Switches chapter using userId, courseId and chapterId, without themeId.
     */
    @GET("v1.14.0/commodityCourse/changeChapter")
    Observable<JsonResponse<ChangeChapterBean>> changeChapter (@Query("userId") String userId,
                                                               @Query("courseId") String courseId,
                                                               @Query("chapterId") String chapterId);

    /**
     * Pages learning history by userId with pageNum and pageSize.
     */
    @GET("v1.14.0/commodityCourse/getLearnHistoryPageInfo")
    Observable<JsonResponse<PagerBean<StudyRecordBean>>> getLearnHistoryPageInfo (@Query("userId") String userId,
                                                                                   @Query("pageNum") String pageNum,
                                                                                   @Query("pageSize") String pageSize);

    /**
     * Sends a PublishLearnRequest body and gets a Boolean.
     */
    @POST("v1.14.0/commodityCourse/publishLearnHistory")
    Observable<JsonResponse<Boolean>> publishLearnHistory (@Body PublishLearnRequest request);

    /**
     * Sends a PublishCommentRequest body and gets a Boolean.
     */
    @POST("v1.14.0/commodityCourse/publishComment")
    Observable<JsonResponse<Boolean>> publishComment (@Body PublishCommentRequest request);

    /**
     * Another capital-V prefix ("V1.6.0"), which is sent exactly as written.
     */
    @GET("V1.6.0/getLiveHomeVo")
    Observable<JsonResponse<LiveHomeVoBean>> getLiveHomeVo (@Query("custId") String custId);

    /**
     * Both live lists return the same paged LiveStreamingBean type; they differ only in path.
     */
    @GET("V1.6.0/curriculum/live/getRestPlatformLiveCurriculumPage")
    Observable<JsonResponse<PagerBean<LiveStreamingBean>>> getLiveHomeVoList (@Query("custId") String custId,
                                                                                        @Query("pageNum") String pageNum,
                                                                                        @Query("pageSize") String pageSize);

    /**
     * Uses the same keys as getLiveHomeVoList at a different path.
     */
    @GET("V1.6.0/curriculum/live/getRestApplyLiveCurriculumVoPage")
    Observable<JsonResponse<PagerBean<LiveStreamingBean>>> getLiveMineList (@Query("custId") String custId,
                                                                                      @Query("pageNum") String pageNum,
                                                                                      @Query("pageSize") String pageSize);


    /**
     * The three stored-item calls send the same FindStoreRequest body and differ only in path and
     * payload type.
     */
    @POST("v1.14.0/cusStoreup/findStoreCourse")
    Observable<JsonResponse<PagerBean<MyCourseResponse>>> findStoreCourse (@Body FindStoreRequest request);

    /**
     * Sends the same request as findStoreCourse and decodes MyScienceResponse items.
     */
    @POST("v1.14.0/cusStoreup/findStoreScience")
    Observable<JsonResponse<PagerBean<MyScienceResponse>>> findStoreScience (@Body FindStoreRequest request);

    /**
     * Sends the same request again and decodes MyServiceResponse items.
     */
    @POST("v1.14.0/cusStoreup/findStoreService")
    Observable<JsonResponse<PagerBean<MyServiceResponse>>> findStoreService (@Body FindStoreRequest request);

    /**
     * Pages the user's courses by userId.
     */
    @GET("v1.14.0/commodityCourse/getMyCoursePageInfo")
    Observable<JsonResponse<PagerBean<MyCourseBean>>> getMyCoursePageInfo (@Query("userId") String userId,
                                                                            @Query("pageNum") String pageNum,
                                                                            @Query("pageSize") String pageSize);

    /**
     * Combines custId, doctorHxCode and orderNo. Each is an independent query key, and a null one
     * is dropped.
     */
    @GET("v1.13.0/getOrderDetailAndMsg")
    Observable<JsonResponse<OrderDetailAndMsgBean>> getOrderDetailAndMsg (@Query("custId") String custId,
                                                                           @Query("doctorHxCode") String doctorHxCode,
                                                                           @Query("orderNo") String orderNo);

    /**
     * The AdvisoryChatHistoryListBean is both the body sent and the payload returned.
     */
    @POST("v1.13.0/advisory/sendHxMessage")
    Observable<JsonResponse<AdvisoryChatHistoryListBean>> sendHxMessage (@Body AdvisoryChatHistoryListBean bean);

    /**
     * Sends a CheckTaskRequest body and returns an Integer rather than a Boolean.
     */
    @POST("v1.15.0/checkTaskIsFinish")
    Observable<JsonResponse<Integer>> checkTaskIsFinish (@Body CheckTaskRequest request);

    /**
     * All query keys come from the map. Note the double space before the method name, which has no
     * effect.
     */
    @GET("v1.8.0/communityTopic/listPage")
    Observable<JsonResponse<PagerBean<TopicBean>>>  getTopicList (@QueryMap Map<String, Object> options);

    /**
     * topicId is the last path segment and is URL-encoded.
     */
    @GET("v1.8.0/communityTopic/{topicId}")
    Observable<JsonResponse<TopicDetailBean>> communityTopic (@Path("topicId") String topicId);

    /**
     * Posts for a topic, with every key supplied by the map.
     */
    @GET("v1.8.0/communityActionRecord/listByTopicId")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> listByTopicId (@QueryMap Map<String, Object> options);

    /**
     * Sends a PublishRequest and returns a PublishResponse.
     */
    @POST("v1.8.0/communityActionRecord/publishCard")
    Observable<JsonResponse<PublishResponse>> publishCard (@Body PublishRequest request);

    /** 圈子打卡发帖；返回 forwardCommunityId */
    @POST("communityActionRecord/addPosts")
    Observable<JsonResponse<PublishBean>> addPosts (@Body Map<String, Object> params);

    /**
     * Elite posts, with paging keys from the map.
     */
    @GET("v1.8.0/communityActionRecord/listElite")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> getElitePosts (@QueryMap Map<String, Object> options);

    /**
     * pageNum is a primitive int, so it is always present, while communityId and pageSize are
     * dropped when null. The payload is CircleDetail.TopListBean items.
     */
    @GET("v1.8.0/communityActionRecord/listTop")
    Observable<JsonResponse<PagerBean<CircleDetail.TopListBean>>> getTopPosts (@Query("communityId") String communityId,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") String pageSize);

    /**
     * Sends communityId and custId plus the pageNum/pageSize pair.
     */
    @GET("v1.8.0/communityActionRecord/listStory")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> getPatientStory (@Query("communityId") String communityId,
                                                                       @Query("custId") String custId,
                                                                       @Query("pageNum") String pageNum,
                                                                       @Query("pageSize") String pageSize);

    /**
     * Newest posts by community, with all keys from the map.
     */
    @GET("v1.8.0/communityActionRecord/listByCommunityId")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> getNewPosts (@QueryMap Map<String, Object> options);

    /**
     * Unversioned path, unlike the v1.8.0 post lists around it.
     */
    @GET("communityActionRecord/getPageLike")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> getPosts (@QueryMap Map<String, Object> options);

    /**
     * Praise and unPraise take the same PostsLikeBean and both return an Integer.
     */
    @POST("v1.8.0/communityActionRecord/praise")
    Observable<JsonResponse<Integer>> postsLike (@Body PostsLikeBean bean);

    /**
     * Mirrors postsLike at the unPraise path.
     */
    @POST("v1.8.0/communityActionRecord/unPraise")
    Observable<JsonResponse<Integer>> postsUnLike (@Body PostsLikeBean bean);

    /**
     * Sends both custId and userId, so the viewer and the profile owner can differ.
     */
    @GET("v1.8.0/communityActionRecord/listPraise")
    Observable<JsonResponse<PagerBean<GetPraiseListBean>>> getPraiseList (@Query("custId") String custId,
                                                                           @Query("userId") String userId,
                                                                           @Query("pageNum") String pageNum,
                                                                           @Query("pageSize") String pageSize);

    /**
     * This call uses the key cusId, not custId.
     */
    @GET("v1.8.0/queryPraiseFollowPage")
    Observable<JsonResponse<PagerBean<GetInteractPageBean>>> getPraiseFollowPage (@Query("cusId") String cusId,
                                                                                   @Query("pageNum") String pageNum,
                                                                                   @Query("pageSize") String pageSize);

    /**
     * The argument pageNum goes out as page and pageSize as size. The lower-case path is sent
     * exactly as written.
     */
    @GET("communityactionrecord/allcarlist")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> getAllPosts (@Query("custId") String custId,
                                                                   @Query("page") int pageNum,
                                                                   @Query("size") String pageSize);

    /**
     * The fifth argument, named size, is sent under the key carType, not as a page size.
     */
    @GET("communityActionRecord/getByCarPersonId")
    Observable<JsonResponse<PagerBean<PostBeanNew>>> getPostsList (@Query("carPersonId") String carPersonId,
                                                                    @Query("custId") String custId,
                                                                    @Query("pageNum") String pageNum,
                                                                    @Query("pageSize") String pageSize,
                                                                    @Query("carType") String size);

    /**
     * A single resourceId query returns a ShareScienceBean.
     */
    @GET("sharePage")
    Observable<JsonResponse<ShareScienceBean>> sharePage (@Query("resourceId") String resourceId);

    /**
     * Fans list, with all keys from the map.
     */
    @GET("v1.8.0/communityRelation/fans")
    Observable<JsonResponse<PagerBean<FanFriendBean>>> fans (@QueryMap Map<String, Object> options);

    /**
     * Follow list, with all keys from the map.
     */
    @GET("v1.8.0/communityRelation/follows")
    Observable<JsonResponse<PagerBean<MyConcernListNewBean>>> follows (@QueryMap Map<String, Object> options);

    /**
     * Sends a FollowFriendParam and returns a FollowFriendBean.
     */
    @POST("v1.8.0/communityRelation/followFriend")
    Observable<JsonResponse<FollowFriendBean>> followFriend (@Body FollowFriendParam followFriendParam);

    /**
     * Pages health managers by custId.
     */
    @GET("v1.8.0/customer/getCustHealthUsers")
    Observable<JsonResponse<PagerBean<GetHealthManagerBean>>> getHealthManagerUsers (@Query("custId") String custId,
                                                                                     @Query("pageNum") String pageNum,
                                                                                     @Query("pageSize") String pageSize);

    /**
     * pageNum is a primitive int and always sent.
     */
    @GET("v1.8.0/community/getAllCommunity")
    Observable<JsonResponse<PagerBean<PostListResponse>>> getAllCircle (@Query("custId") String custId,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") String pageSize);

    /**
     * The same paged body type as getDevicePage; only the path and its meaning differ.
     */
    @POST("customer/mydevice/getMyDevice")
    Observable<JsonResponse<PagerBean<DeviceListBean>>> getMyDevice (@Body BasePageRequest<BaseRequest> request);

    /**
     * Sends the same request shape as getMyDevice.
     */
    @POST("customer/mydevice/getDevicePage")
    Observable<JsonResponse<PagerBean<DeviceListBean>>> getDevicePage (@Body BasePageRequest<BaseRequest> request);

    /**
     * Adding a device sends a DeviceRequest and returns a DeviceContourBean.
     */
    @POST("customer/mydevice/addCusDevice")
    Observable<JsonResponse<DeviceContourBean>> addCusDevice (@Body DeviceRequest request);

    /**
     * Deleting uses the same DeviceRequest, as a POST, and returns a Boolean.
     */
    @POST("customer/mydevice/deleteMyDevice")
    Observable<JsonResponse<Boolean>> deleteMyDevice (@Body DeviceRequest request);

    /**
     * Hits the same GET path and payload type as listMyCommunity below, so both methods produce
     * identical requests.
     */
    @GET("v1.8.0/community/listMyCommunity/{custId}")
    Observable<JsonResponse<List<PostListResponse>>> getMyCircleNew (@Path("custId") String custId);

    /**
     * Paged question posts for a community.
     */
    @GET("v1.8.0/communityActionRecord/listQuestion")
    Observable<JsonResponse<PagerBean<GetHealthQuestionBean>>> getHealthQuestion (@Query("communityId") String communityId,
                                                                                   @Query("custId") String custId,
                                                                                   @Query("pageNum") String pageNum,
                                                                                   @Query("pageSize") String pageSize);

    /**
     * Paged recommended posts by custId.
     */
    @GET("v1.8.0/communityActionRecord/listCarMake")
    Observable<JsonResponse<PagerBean<GetRecommendListBean>>> getRecommendList (@Query("custId") String custId,
                                                                                 @Query("pageNum") String pageNum,
                                                                                 @Query("pageSize") String pageSize);

    /**
     * Paged topics for one community.
     */
    @GET("v1.8.0/list/communityTopic/byCommunityId")
    Observable<JsonResponse<PagerBean<GetMoreTopicBean>>> getMoreTopic (@Query("communityId") String communityId,
                                                                         @Query("pageNum") String pageNum,
                                                                         @Query("pageSize") String pageSize);

    /**
     * Only paging keys, with no user or community filter.
     */
    @GET("v1.8.0/communityTopic/listHot")
    Observable<JsonResponse<PagerBean<HotTopicBean>>> getHotTopic (@Query("pageNum") String pageNum,
                                                                    @Query("pageSize") String pageSize);

    /**
     * userId comes last in the argument list but is just another query key.
     */
    @GET("v1.8.0/communityActionRecord/listProduction")
    Observable<JsonResponse<PagerBean<GetProductionListBean>>> getProductionList (@Query("custId") String custId,
                                                                                   @Query("pageNum") String pageNum,
                                                                                   @Query("pageSize") String pageSize,
                                                                                   @Query("userId") String userId);

    /**
     * The order settings travel as a body map.
     */
    @POST("v1.8.0/community/myCommunityOrder")
    Observable<JsonResponse<Boolean>> myCommunityOrder (@Body Map<String, Object> options);

    /**
     * communityId and custId are both query keys.
     */
    @GET("v1.8.0/community/getDetail")
    Observable<JsonResponse<CircleDetail>> getDetail (@Query("communityId") String communityId,
                                                       @Query("custId") String custId);

    /**
     * Uses the v1.12.0 prefix and the key clusterHxCode.
     */
    @GET("v1.12.0/community/listClusterMember")
    Observable<JsonResponse<GroupMembersBean>> listClusterMember (@Query("custId") String custId,
                                                                  @Query("clusterHxCode") String clusterHxCode);

    /**
     * communityId is the last argument, after the paging pair.
     */
    @GET("v1.8.0/community/listLive")
    Observable<JsonResponse<PagerBean<LiveStreamingBean>>> listLive (@Query("custId") String custId,
                                                                      @Query("pageNum") String pageNum,
                                                                      @Query("pageSize") String pageSize,
                                                                      @Query("communityId") String communityId);

    /**
     * Builds the same request as getMyCircleNew.
     */
    @GET("v1.8.0/community/listMyCommunity/{custId}")
    Observable<JsonResponse<List<PostListResponse>>> listMyCommunity (@Path("custId") String custId);

    /**
     * Decodes into the HxChatGroup type from the db package.
     */
    @GET("v1.8.0/community/getChatList")
    Observable<JsonResponse<List<HxChatGroup>>> getChatList (@Query("custId") String custId);

    /**
     * Unversioned path that takes communityId only.
     */
    @GET("communityServiceRelation/getServices/byCommunityId")
    Observable<JsonResponse<List<ServiceBean>>> getCircleService (@Query("communityId") String communityId);

    /**
     * The CircleMemberBean is both the body and the payload.
     */
    @POST("communityMemberRelation/add")
    Observable<JsonResponse<CircleMemberBean>> joinCircle (@Body CircleMemberBean bean);

    /**
     * Comments, with all query keys from the map.
     */
    @GET("cusComment/getcommentsbyid")
    Observable<JsonResponse<CusCommentBean>> getcommentsbyid (@QueryMap Map<String, Object> options);

    /**
     * Uses the key cusId, as do the other message-count calls.
     */
    @GET("v1.8.0/queryUnreadMsgNum")
    Observable<JsonResponse<MessageInfoBean>> getUnreadMsgNum (@Query("cusId") String cusId);

    /**
     * Takes only custId and returns a QuestionInfoBean.
     */
    @GET("v1.8.0/communityActionRecord/getUserQuestionInfo")
    Observable<JsonResponse<QuestionInfoBean>> getUserQuestionInfo (@Query("custId") String custId);

    /**
     * Sends a QuizRequest body and returns a String payload.
     */
    @POST("v1.8.0/communityActionRecord/publishQuestion")
    Observable<JsonResponse<String>> publishQuestion (@Body QuizRequest request);


    /**
     * All query keys come from the map, and the reply is a single RecordInTaskNewBean.
     */
    @GET("v1.8.0/communityActionRecord/getRecordInTask")
    Observable<JsonResponse<RecordInTaskNewBean>> getRecordInTask (@QueryMap Map<String, Object> options);

    /**
     * Paged questions keyed by cusId.
     */
    @GET("v1.8.0/queryQuestionsPage")
    Observable<JsonResponse<PagerBean<GetQuestionsPageBean>>> getQuestionsPage (@Query("cusId") String cusId,
                                                                                 @Query("pageNum") String pageNum,
                                                                                 @Query("pageSize") String pageSize);

    /**
     * Uses the same keys as getQuestionsPage at the interact path.
     */
    @GET("v1.8.0/queryInteractPage")
    Observable<JsonResponse<PagerBean<GetInteractPageBean>>> getInteractPage (@Query("cusId") String cusId,
                                                                               @Query("pageNum") String pageNum,
                                                                               @Query("pageSize") String pageSize);

    /**
     * Returns the unread interaction count bean, keyed by cusId.
     */
    @GET("v1.8.0/queryUnreadInteractMsgNum")
    Observable<JsonResponse<UnreadInteractMsgNumBean>> queryUnreadInteractMsgNum (@Query("cusId") String cusId);

    /**
     * Sends a ReadMessageParam body and gets a Boolean.
     */
    @POST("v1.8.0/readMsg")
    Observable<JsonResponse<Boolean>> readMessage (@Body ReadMessageParam readMessageBean);

    /**
     * Three query keys; userType is a String here, while getSharePageInfo sends it as an int.
     */
    @GET("v1.8.0/getCusHomePageInfo")
    Observable<JsonResponse<GetCusHomePageInfoBean>> getCusHomePageInfo (@Query("custId") String custId,@Query("userId") String userId,@Query("userType") String userType);


    /**
     * Uses page and size under v1.11.0.
     */
    @GET("v1.11.0/getHealthStory")
    Observable<JsonResponse<PagerBean<HealthStoryBean>>> getHealthStory (@Query("page") String page, @Query("size") String size);

    /**
     * topCar is a String query value sent as given.
     */
    @GET("v1.8.0/communityActionRecord/getShareCar")
    Observable<JsonResponse<ShareBean>> getShareCar (@Query("carId") String carId, @Query("topCar") String topCar);

    /**
     * Returns the share targets for custId as a list.
     */
    @GET("v1.11.0/getShareChatList")
    Observable<JsonResponse<List<ShareChatItem>>> getShareChatList (@Query("custId") String custId);

    /**
     * Returns one HomeBannerCategoryBean for custId.
     */
    @GET("v1.11.0/getHomeBannerCategory")
    Observable<JsonResponse<HomeBannerCategoryBean>> getHomeBannerCategory (@Query("custId") String custId);

    /**
     * categoryId filters the paged list and is omitted when null.
     */
    @GET("v1.11.0/getHomeRec")
    Observable<JsonResponse<PagerBean<RecommendListItem>>> getHomeRec (@Query("custId") String custId,
                                                                        @Query("page") String page,
                                                                        @Query("size") String size,
                                                                        @Query("categoryId") String categoryId);

    /**
     * Query keys come from the map, and the reply is paged AssessProduct items.
     */
    @GET("v1.16.0/getCommodityAssessList")
    Observable<JsonResponse<PagerBean<AssessProduct>>> getCommodityAssessList (@QueryMap Map<String, Object> options);

    /**
     * Takes only custId and returns a TestingServiceMainResponse.
     */
    @GET("v1.16.0/getAssessBannerCategory")
    Observable<JsonResponse<TestingServiceMainResponse>> getAssessBannerCategory (@Query("custId") String custId);

    /**
     * Sends a CusConfigRequest body and gets a Boolean.
     */
    @POST("v1.14.3/customer/updateCusConfig")
    Observable<JsonResponse<Boolean>> updateCusConfig (@Body CusConfigRequest request);

    /**
     * Sends an AccusationRequest body and gets a Boolean.
     */
    @POST("v1.16.1/cusReportPullblackRecord/custRepordRecordAdd")
    Observable<JsonResponse<Boolean>> custRepordRecordAdd (@Body AccusationRequest request);

    /**
     * Takes no parameters and returns the list of report reasons.
     */
    @GET("v1.16.1/cusReportPullblackRecord/getReportContentList")
    Observable<JsonResponse<List<AccusationBean>>> getReportContentList ();

    /**
     * Add and cancel share the PullBackRequest body, whose parameter is named blackCustId.
     */
    @POST("v1.16.1/cusReportPullblackRecord/cusPullblackRecordAdd")
    Observable<JsonResponse<Boolean>> cusPullblackRecordAdd (@Body PullBackRequest blackCustId);

    /**
     * Mirrors cusPullblackRecordAdd at the cancel path.
     */
    @POST("v1.16.1/cusReportPullblackRecord/cusPullblackRecordCancel")
    Observable<JsonResponse<Boolean>> cusPullblackRecordCancel (@Body PullBackRequest blackCustId);

    /**
     * Returns the block list for custId, unpaged.
     */
    @GET("v1.16.1/cusReportPullblackRecord/getPullblackRecordList")
    Observable<JsonResponse<List<BlackListBean>>> getPullblackRecordList (@Query("custId") String custId);

    /**
     * Logout is a POST with a LogoutRequest body.
     */
    @POST("v1.14.0/logoutApp")
    Observable<JsonResponse<Boolean>> logoutApp (@Body LogoutRequest request);

    /**
     * The user's assessments, paged, with all keys from the map.
     */
    @GET("v1.16.0/getMyAssessPageList")
    Observable<JsonResponse<PagerBean<MyTestingResponse>>> getMyAssessPageList (@QueryMap Map<String, Object> options);

    /**
     * Three query keys select one assessment result.
     */
    @GET("v1.16.0/viewAssessSubmitConclusions")
    Observable<JsonResponse<TestingReportResponse>> viewAssessSubmitConclusions (@Query("custId") String custId,
                                                                                 @Query("commodityAssessId") String commodityAssessId, @Query("resultId") String resultId);

    /**
     * Only commodityAssessId is sent, yet the payload is paged.
     */
    @GET("v1.16.0/getExpertsByAssessId")
    Observable<JsonResponse<PagerBean<ConsultDoctorBean>>> getExpertsByAssessId (@Query("commodityAssessId") String commodityAssessId);

    /**
     * Takes only custId and returns the advisory home page.
     */
    @GET("v1.16.0/advisory/getAdvisoryHomePage")
    Observable<JsonResponse<AdvisoryHomePageResponse>> getAdvisoryHomePage (@Query("custId") String custId);

    /**
     * The three advisory searches share the BasePageRequest<ConsultDoctorRequest> body and differ
     * in path and payload type.
     */
    @POST("v1.16.0/advisory/getSubjectExpertsPage")
    Observable<JsonResponse<PagerBean<ConsultDoctorBean>>> getSubjectExpertsPage (@Body BasePageRequest<ConsultDoctorRequest> request);

    /**
     * Sends the same body shape and returns ConsultDoctorBean pages.
     */
    @POST("v1.16.0/advisory/advisorExpertsSearch")
    Observable<JsonResponse<PagerBean<ConsultDoctorBean>>> advisorExpertsSearch (@Body BasePageRequest<ConsultDoctorRequest> request);

    /**
     * Sends the same body shape but returns ConsultTreatmentBean pages.
     */
    @POST("v1.16.0/advisory/advisorMedicalRecordSearch")
    Observable<JsonResponse<PagerBean<ConsultTreatmentBean>>> advisorMedicalRecordSearch (@Body BasePageRequest<ConsultDoctorRequest> request);

    /**
     * Unversioned and returns one WeightChartLineBean.
     */
    @GET("getWeightLine")
    Observable<JsonResponse<WeightChartLineBean>> getWeightLine (@Query("custId") String custId);

    /**
     * The v1.8.0 variant returns a list of WeightNormalChartLineBean.
     */
    @GET("v1.8.0/getWeightLineCommon")
    Observable<JsonResponse<List<WeightNormalChartLineBean>>> getWeightLineCommon (@Query("custId") String custId);


    /**
     * The month selection and any other keys come from the map.
     */
    @GET("diary/weight/find/getcalenderbymonth")
    Observable<JsonResponse<List<WeightPointBean>>> getcalenderbymonth (@QueryMap Map<String, Object> options);

    /**
     * Takes only custId and returns an AddressBean.
     */
    @GET("cusReceiveAddress/getByCustId")
    Observable<JsonResponse<AddressBean>> getAddress (@Query("custId") String custId);

    /**
     * Takes only custId and returns the ArchivesBean.
     */
    @GET("cusPregnancyArchives/getPregsByCustId")
    Observable<JsonResponse<ArchivesBean>> getPregsByCustId (@Query("custId") String custId);

    /**
     * Add and edit of delivered records share the BirthRequest body.
     */
    @POST("cusPregnancyArchives/addDeliveredPreg")
    Observable<JsonResponse<Boolean>> addBirth (@Body BirthRequest request);

    /**
     * Edit path for the same BirthRequest.
     */
    @POST("cusPregnancyArchives/editDeliveredPreg")
    Observable<JsonResponse<Boolean>> updateBirth (@Body BirthRequest request);

    /**
     * Add and edit of pregnant records share the FetationRequest body.
     */
    @POST("cusPregnancyArchives/addPregnantPreg")
    Observable<JsonResponse<Boolean>> addFetation (@Body FetationRequest request);

    /**
     * Edit path for the same FetationRequest.
     */
    @POST("cusPregnancyArchives/editPregnantPreg")
    Observable<JsonResponse<Boolean>> updateFetation (@Body FetationRequest request);

    /**
     * Add and edit of preparing records share the NotFetationRequest body.
     */
    @POST("cusPregnancyArchives/addPreparePreg")
    Observable<JsonResponse<Boolean>> addNotFetation (@Body NotFetationRequest request);

    /**
     * Edit path for the same NotFetationRequest.
     */
    @POST("cusPregnancyArchives/editPreparePreg")
    Observable<JsonResponse<Boolean>> updateNotFetation (@Body NotFetationRequest request);

    /**
     * Reuses BirthRequest at a v1.14.0 path outside the cusPregnancyArchives prefix.
     */
    @POST("v1.14.0/perfectDeliveredPreg")
    Observable<JsonResponse<Boolean>> babyInfoCollection (@Body BirthRequest request);

    /**
     * Sends a SwitchLifeStateRequest body and gets a Boolean.
     */
    @POST("cusPregnancyArchives/switchLifeState")
    Observable<JsonResponse<Boolean>> switchLifeState (@Body SwitchLifeStateRequest request);

    /**
     * Returns the report list for custId, unpaged.
     */
    @GET("cusExamReport/getReportsByCustId")
    Observable<JsonResponse<List<InspectionReportListBean>>> getInspectionReportList (@Query("custId") String custId);

    /**
     * Adding returns the created InspectionReportListBean, while edit returns only a Boolean.
     */
    @POST("cusExamReport/addExamReport")
    Observable<JsonResponse<InspectionReportListBean>> addInspectionReport (@Body InspectionReportParamBean bean);

    /**
     * Sends the same InspectionReportParamBean used for adding.
     */
    @POST("cusExamReport/editExamReport")
    Observable<JsonResponse<Boolean>> editInspectionReport (@Body InspectionReportParamBean bean);

    /**
     * A POST with its own delete-parameter bean.
     */
    @POST("cusExamReport/deleteExamReport")
    Observable<JsonResponse<Boolean>> deleteInspectionReport (@Body InspectionReportDeleteParamBean bean);

    /**
     * Update and add both send an AddressBean, at paths that differ only in suffix.
     */
    @POST("cusReceiveAddressUpdate")
    Observable<JsonResponse<Boolean>> updateAddress (@Body AddressBean bean);

    /**
     * Same body as updateAddress.
     */
    @POST("cusReceiveAddressAdd")
    Observable<JsonResponse<Boolean>> addAddress (@Body AddressBean bean);

    /**
     * Sends a PerfectNameRequest and returns a Session.
     */
    @POST("perfectName")
    Observable<JsonResponse<Session>> perfectName (@Body PerfectNameRequest request);

    /**
     * Uses the same request type as baseInfoStep2 at the perfectPregInfo path.
     */
    @POST("perfectPregInfo")
    Observable<JsonResponse<Session>> perfectPregInfo (@Body PerfectBaseInfoRequest request);

    /**
     * Returns a Customer from mylib rather than a Session.
     */
    @POST("customer/recoverPassword")
    Observable<JsonResponse<Customer>> recoverPassword (@Body ForgetRequest request);

    /**
     * The new phone data is a body map, and the payload is an untyped Object.
     */
    @POST("customer/updatePhone")
    Observable<JsonResponse<Object>> updatePhone (@Body Map<String, Object> options);

    /**
     * Sends a PwdRequest and returns a Customer, like recoverPassword.
     */
    @POST("customer/updatePassword")
    Observable<JsonResponse<Customer>> updatePassword (@Body PwdRequest request);

    /**
     * userType is a primitive int and always sent, unlike the String courseId and userId.
     */
    @GET("v1.14.0/commodityCourse/getSharePageInfo")
    Observable<JsonResponse<CourseShareResponse>> getSharePageInfo (@Query("courseId") String courseId,
                                                                    @Query("userId") String userId,
                                                                    @Query("userType") int userType);

    /**
     * topId selects the subtree root, and the reply is a list of ProvinceData.
     */
    @GET("masChinaInfo/tree")
    Observable<JsonResponse<List<ProvinceData>>> getCityData (@Query("topId") String topId);

    /**
     * Same endpoint as postRace. The map's query values pick the code kind, and Java decodes the
     * reply into ReligioBean.
     */
    @GET("code/getCodeByKind")
    Observable<JsonResponse<List<ReligioBean>>> postReligioList (@QueryMap Map<String, Object> options);

    /**
     * Builds the identical request shape to postReligioList but decodes into NationResponse, so
     * the map must name the matching kind.
     */
    @GET("code/getCodeByKind")
    Observable<JsonResponse<List<NationResponse>>> postRace (@QueryMap Map<String, Object> options);

    /**
     * Despite the "get" name, this is a POST with a UserInfoRequest body that returns a Session.
     */
    @POST("v1.14.0/customer/getMyInfo")
    Observable<JsonResponse<Session>> getUserInfo (@Body UserInfoRequest request);

    /**
     * The third caller of PerfectBaseInfoRequest, at the perfectLifeState path.
     */
    @POST("perfectLifeState")
    Observable<JsonResponse<Session>> perfectLifeState (@Body PerfectBaseInfoRequest request);

    /**
     * Sends a SwitchSexRequest and returns a Session.
     */
    @POST("customer/switchSex")
    Observable<JsonResponse<Session>> switchSex (@Body SwitchSexRequest request);
}
