package com.welriren.myapreg.views.bean.mine.manager;

import com.welriren.myapreg.quote.hx.bean.HealthManagerInfoResultsBean;

/** 健康管理师列表项: 字段同 HealthManagerInfoResultsBean */
public class GetHealthManagerBean extends HealthManagerInfoResultsBean {
}
