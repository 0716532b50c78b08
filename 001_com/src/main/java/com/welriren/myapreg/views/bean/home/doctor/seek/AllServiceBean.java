/*
 * Read-only id and name pair for one service type, both strings.
 */
package com.welriren.myapreg.views.bean.home.doctor.seek;

/** 医生服务类型 */
public class AllServiceBean {
    private String serviceId;
    private String serviceName;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }
}
