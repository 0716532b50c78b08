/*
 * Pairs a long currentTime with one PagerBean page of HealthServiceBean items. Both are plain
 * fields with no checks, and serviceList stays null until it is set.
 */
package com.welriren.myapreg.views.bean.circle;

import com.welriren.myapreg.views.bean.PagerBean;

public class HealthServiceResultBean {

    private long currentTime;
    private PagerBean<HealthServiceBean> serviceList;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public PagerBean<HealthServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(PagerBean<HealthServiceBean> serviceList) {
        this.serviceList = serviceList;
    }
}
