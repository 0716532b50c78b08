/*
 * Callbacks a presenter uses to return recommendation results to the screen: banner categories, a
 * page of feed items with a load-more flag, like or unlike outcomes with item and layout
 * positions, and whether a pull-to-refresh succeeded.
 */
package com.welriren.myapreg.views.fragment.find.recommend.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.HomeBannerCategoryBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.RecommendListItem;

//    推荐
public interface RecommendView1110 extends BaseView {

    void showHomeBannerCategory(HomeBannerCategoryBean response);

    void showRecommendList(PagerBean<RecommendListItem> pagerBean, boolean isLoadMore);

    /**
     * (点赞/取消点赞)回调
     *
     * @param isLike            是否点赞
     * @param itemPosition      当前操作的Item的position
     * @param layoutPostionItem 当前操作的ItemLayout的position
     */
    void onPraiseChange(boolean isLike, Integer itemPosition, int layoutPostionItem);


    void onSmartRefreshResult(boolean success);
}
