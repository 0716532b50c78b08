/*
 * Discover-page payload holding three lists: main banners, welfare banners and categories.
 */
package com.welriren.myapreg.views.fragment.find.recommend.parameter;

import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import com.welriren.myapreg.views.fragment.home.main.model.CategorysBean;
import java.util.List;

/** 发现页: 轮播、福利弹窗与分类 */
public class HomeBannerCategoryBean {
    private List<BannersBean> banners;
    /**
     * Same type as banners; only the field name tells the welfare pop-up items apart.
     */
    private List<BannersBean> welfareBanners;
    private List<CategorysBean> categorys;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<BannersBean> getWelfareBanners() {
        return welfareBanners;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }
}
