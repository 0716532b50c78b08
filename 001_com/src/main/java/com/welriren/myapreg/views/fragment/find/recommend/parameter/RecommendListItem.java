/*
 * Holds one entry of the mixed recommendation list as a plain data bean, filled from the paged
 * response that the presenter receives. A shared block of fields (id, title, intro, cover and its
 * size, link, channel) sits beside groups prefixed car, live, doctor, goods and service, which
 * only some kinds of entry fill in. The list adapter learns the kind through getItemType, which
 * parses resourceType into one of the TYPE_ constants, and reads everything else through the
 * getters. No field is derived from another, and nothing checks that the filled groups match the
 * type.
 */
package com.welriren.myapreg.views.fragment.find.recommend.parameter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendListItem implements MultiItemEntity {

    //1-文章，2-帖子，3-课程，4-直播，5-医生，6-商品，7-服务
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_POST = 2;
    public static final int TYPE_CLASS = 3;
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_DOCTOR = 5;
    public static final int TYPE_GOOD = 6;
    public static final int TYPE_SERVICE = 7;
    /**
     * Value 8 extends the numbering past the seven kinds listed above.
     */
    public static final int TYPE_HEALTH_STORY = 8;//健康档案


    /**
     * Group filled for the car-prefixed kind: a video link and its duration and size, a praise
     * flag, and the author's id, name, head and type. The flags are Strings, so callers compare
     * text, not booleans.
     */
    private String carVideoUrl;
    private String carIsPraise;
    private String carPersonType;
    private String carPersonName;
    private String carPersonHead;
    private String carPersonId;
    private String carIsHasVideo;
    private String carDisplayDuration;
    /**
     * Boxed, so it stays null when the response omits it; anything that unboxes it needs a value
     * first.
     */
    private Integer carPraises;
    /**
     * Primitive doubles default to 0.0 when absent, so a missing duration or size cannot be told
     * apart from a real zero.
     */
    private double carDuration;
    private double carVideoSize;

    private String liveSponsorName;
    private String liveStatus;
    //    liveStatusCode	直播课状态编码	1 审核中，2 审核失败，3 待预热，4 直播中，5 已过期，6 已结束 ，7 已预约，8 可预约，9 可报名
    private String liveStatusCode;

    private String liveDoctorHospital;
    private String liveDoctorPosition;
    private String livePrice;
    /**
     * Boxed like carPraises; null means the count was not supplied.
     */
    private Integer liveReservationNum;


    private String doctorDepart;
    private String doctorHead;
    private String doctorHos;
    private String doctorName;
    private String doctorTitle;

    /**
     * goodsChannel : 1
     * goodsOriginPrice : 10.00
     * goodsPrice : 9.50
     */
    private Integer goodsChannel;
    /**
     * Prices stay as the server's text, such as "10.00", so their formatting survives; any
     * arithmetic must parse them first.
     */
    private String goodsOriginPrice;
    private String goodsPrice;

    /**
     * serviceMarkPrice : 30.00
     * servicePrice : 20.00
     */
    private String serviceMarkPrice;
    private String servicePrice;

    /**
     * Generic link for the entry, separate from carVideoUrl.
     */
    private String url;
    private String resourceId;
    // numeric item type, parsed by getItemType()
    private String resourceType;
    private String resourceIntro;
    private String resourceCover;
    private String resourceTitle;
    /**
     * Cover dimensions are Strings; computing an aspect ratio means parsing both, e.g. "300" and
     * "200" give 1.5.
     */
    private String resourceCoverHeight;
    private String resourceCoverWidth;


    /**
     * 课程或者活动所保护渠道id
     */
    private String channelId;

    @Override
    public int getItemType() {
        // Integer.valueOf parses the text and the result is unboxed: "2" gives 2, which is
        // TYPE_POST. A null, empty, padded or non-numeric resourceType such as " 2" throws
        // NumberFormatException, so every item must carry a plain number before the adapter asks
        // for its type.
        return Integer.valueOf(resourceType);
    }

    /**
     * Accessors below store and return fields as they are, with no validation or conversion.
     */
    public String getCarDisplayDuration() {
        return carDisplayDuration;
    }

    public void setCarDisplayDuration(String carDisplayDuration) {
        this.carDisplayDuration = carDisplayDuration;
    }

    public double getCarDuration() {
        return carDuration;
    }

    public void setCarDuration(double carDuration) {
        this.carDuration = carDuration;
    }

    public String getCarIsHasVideo() {
        return carIsHasVideo;
    }

    public void setCarIsHasVideo(String carIsHasVideo) {
        this.carIsHasVideo = carIsHasVideo;
    }

    public String getCarIsPraise() {
        return carIsPraise;
    }

    public void setCarIsPraise(String carIsPraise) {
        this.carIsPraise = carIsPraise;
    }

    public String getCarPersonHead() {
        return carPersonHead;
    }

    public void setCarPersonHead(String carPersonHead) {
        this.carPersonHead = carPersonHead;
    }

    public String getCarPersonId() {
        return carPersonId;
    }

    public void setCarPersonId(String carPersonId) {
        this.carPersonId = carPersonId;
    }

    public String getCarPersonName() {
        return carPersonName;
    }

    public void setCarPersonName(String carPersonName) {
        this.carPersonName = carPersonName;
    }

    public String getCarPersonType() {
        return carPersonType;
    }

    public void setCarPersonType(String carPersonType) {
        this.carPersonType = carPersonType;
    }

    /**
     * May return null; see the field.
     */
    public Integer getCarPraises() {
        return carPraises;
    }

    public void setCarPraises(Integer carPraises) {
        this.carPraises = carPraises;
    }

    public double getCarVideoSize() {
        return carVideoSize;
    }

    public void setCarVideoSize(double carVideoSize) {
        this.carVideoSize = carVideoSize;
    }

    public String getCarVideoUrl() {
        return carVideoUrl;
    }

    public void setCarVideoUrl(String carVideoUrl) {
        this.carVideoUrl = carVideoUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDoctorDepart() {
        return doctorDepart;
    }

    public void setDoctorDepart(String doctorDepart) {
        this.doctorDepart = doctorDepart;
    }

    public String getDoctorHead() {
        return doctorHead;
    }

    public void setDoctorHead(String doctorHead) {
        this.doctorHead = doctorHead;
    }

    public String getDoctorHos() {
        return doctorHos;
    }

    public void setDoctorHos(String doctorHos) {
        this.doctorHos = doctorHos;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public Integer getGoodsChannel() {
        return goodsChannel;
    }

    public void setGoodsChannel(Integer goodsChannel) {
        this.goodsChannel = goodsChannel;
    }

    public String getGoodsOriginPrice() {
        return goodsOriginPrice;
    }

    public void setGoodsOriginPrice(String goodsOriginPrice) {
        this.goodsOriginPrice = goodsOriginPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getLiveDoctorHospital() {
        return liveDoctorHospital;
    }

    public void setLiveDoctorHospital(String liveDoctorHospital) {
        this.liveDoctorHospital = liveDoctorHospital;
    }

    public String getLiveDoctorPosition() {
        return liveDoctorPosition;
    }

    public void setLiveDoctorPosition(String liveDoctorPosition) {
        this.liveDoctorPosition = liveDoctorPosition;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public Integer getLiveReservationNum() {
        return liveReservationNum;
    }

    public void setLiveReservationNum(Integer liveReservationNum) {
        this.liveReservationNum = liveReservationNum;
    }

    public String getLiveSponsorName() {
        return liveSponsorName;
    }

    public void setLiveSponsorName(String liveSponsorName) {
        this.liveSponsorName = liveSponsorName;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Returns the raw code text; the mapping to states lives only in the comment on the field.
     */
    public String getLiveStatusCode() {
        return liveStatusCode;
    }

    public void setLiveStatusCode(String liveStatusCode) {
        this.liveStatusCode = liveStatusCode;
    }

    public String getResourceCover() {
        return resourceCover;
    }

    public void setResourceCover(String resourceCover) {
        this.resourceCover = resourceCover;
    }

    public String getResourceCoverHeight() {
        return resourceCoverHeight;
    }

    public void setResourceCoverHeight(String resourceCoverHeight) {
        this.resourceCoverHeight = resourceCoverHeight;
    }

    public String getResourceCoverWidth() {
        return resourceCoverWidth;
    }

    public void setResourceCoverWidth(String resourceCoverWidth) {
        this.resourceCoverWidth = resourceCoverWidth;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceIntro() {
        return resourceIntro;
    }

    public void setResourceIntro(String resourceIntro) {
        this.resourceIntro = resourceIntro;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceType() {
        return resourceType;
    }

    /**
     * Changing this changes what getItemType returns, so it must be set before the adapter lays
     * the item out.
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getServiceMarkPrice() {
        return serviceMarkPrice;
    }

    public void setServiceMarkPrice(String serviceMarkPrice) {
        this.serviceMarkPrice = serviceMarkPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // Stores the link unchanged; no format is checked.
        this.url = url;
    }
}
