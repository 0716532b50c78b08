package com.welriren.myapreg.views.fragment.find.consult.search;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

/**
 * 医疗咨询服务 搜索 （医生&诊疗记录）
 */
public interface ConsultationServiceSearchView extends BaseView, IPagerView {
    /**
     * 搜索
     */
    void refresh(String searchContent);

    /**
     * 设置搜索内容，清空搜索时传入空串
     */
    void setSearchContent(String searchContent);
}
