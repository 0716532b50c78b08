package com.welriren.myapreg.views.activity.home.message.warn.details.model;

import java.util.List;

/** 医嘱消息体: 链接、图片、列表 */
public class ToldDetailBean {
    private String planText;
    private String planUrl;
    private List<String> picArr;
    private List<DataArrBean> dataArr;

    public String getPlanText() {
        return planText;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public List<String> getPicArr() {
        return picArr;
    }

    public List<DataArrBean> getDataArr() {
        return dataArr;
    }
}
