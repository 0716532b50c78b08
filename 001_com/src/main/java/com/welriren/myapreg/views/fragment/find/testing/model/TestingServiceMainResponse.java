/*
 * Assessment home payload: banners and categories, using the home main model types and read
 * through getters only.
 */
package com.welriren.myapreg.views.fragment.find.testing.model;

import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import com.welriren.myapreg.views.fragment.home.main.model.CategorysBean;
import java.util.List;

/** 测评首页: 轮播与分类 */
public class TestingServiceMainResponse {
    private List<BannersBean> banners;
    private List<CategorysBean> categorys;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }
}
