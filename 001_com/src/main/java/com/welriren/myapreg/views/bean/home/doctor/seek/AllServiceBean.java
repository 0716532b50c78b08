package com.welriren.myapreg.views.bean.home.doctor.seek;

/** 医生服务类型 */
public class AllServiceBean {
    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }
}
