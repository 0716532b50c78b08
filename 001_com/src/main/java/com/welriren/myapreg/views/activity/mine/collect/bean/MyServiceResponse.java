/*
 * Read-only holder for one favourited service. price and markprice are kept as Strings, so any
 * arithmetic or comparison needs parsing first; every field, recommendId included, is null until
 * assigned from outside.
 */
package com.welriren.myapreg.views.activity.mine.collect.bean;

/** 收藏的服务 */
public class MyServiceResponse {
    private String serviceId;
    private String serviceName;
    private String serviceCover;
    private String price;
    private String markprice;
    private String recommendId;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public String getPrice() {
        return price;
    }

    public String getMarkprice() {
        return markprice;
    }

    public String getRecommendId() {
        return recommendId;
    }
}
