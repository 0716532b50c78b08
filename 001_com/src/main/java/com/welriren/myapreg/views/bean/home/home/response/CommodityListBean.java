/*
 * Holds one commodity entry as seven String properties. Each property is read and written through
 * a plain getter and setter pair, with no validation or derived values, so every field stays null
 * until its setter runs.
 */
package com.welriren.myapreg.views.bean.home.home.response;

public class CommodityListBean {
    private String commodityUrl;//商品地址
    private String commodityChannel;//来源渠道
    private String commodityId;//商品id
    /**
     * This original price and commodityPrice are both kept as text. Comparing them or working out
     * a discount needs each to be parsed first, and a null or non-numeric value must be handled by
     * the caller.
     */
    private String commodityOriginPrice;//原价
    private String commodityPicUrl;//商品图片地址
    private String commodityPrice;//商品售价
    private String commodityTitle;//商品标题

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getCommodityChannel() {
        return commodityChannel;
    }

    public void setCommodityChannel(String commodityChannel) {
        this.commodityChannel = commodityChannel;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityOriginPrice() {
        return commodityOriginPrice;
    }

    public void setCommodityOriginPrice(String commodityOriginPrice) {
        this.commodityOriginPrice = commodityOriginPrice;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public void setCommodityPicUrl(String commodityPicUrl) {
        this.commodityPicUrl = commodityPicUrl;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }
}
