/*
 * Consultation home payload: a banner list and a department list, read through getters only, with
 * no setters.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import java.util.List;

/** 问诊首页: 轮播与科室 */
public class AdvisoryHomePageResponse {
    private List<BannerListBean> bannerList;
    private List<AdvisoryDeptListBean> advisoryDeptList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<AdvisoryDeptListBean> getAdvisoryDeptList() {
        return advisoryDeptList;
    }

    /**
     * Adds nothing to BannersBean. It only gives the banner items of this response their own type.
     */
    public static class BannerListBean extends BannersBean {
    }
}
