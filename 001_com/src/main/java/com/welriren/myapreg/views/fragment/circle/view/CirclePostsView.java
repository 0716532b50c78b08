/*
 * Screen contract for CirclePostsPresenter, adding to BaseView an onSuccess callback for each
 * loaded page of posts.
 */
package com.welriren.myapreg.views.fragment.circle.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;

public interface CirclePostsView extends BaseView {
    void onSuccess(PagerBean<PostBeanNew> listPagerBean);
}
