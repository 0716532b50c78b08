/*
 * Declares what the homepage screen must provide: the inherited base, paging and block callbacks,
 * plus methods to fill the top profile view, set its follow state, attach its button listeners and
 * refresh content.
 */
package com.welriren.myapreg.views.activity.homepage.page.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.total.IPullback;

public interface HomepageView extends BaseView, IPagerView, IPullback {

    /**
     * Takes one listener for each top-view button: follow or cancel, check case, chat and customer
     * manager.
     */
    void setHtvView(HomepageTopView.OnBtnClickListener focusOrCancelListener, HomepageTopView.OnBtnClickListener checkCaseListener,
                    HomepageTopView.OnBtnClickListener chatListener, HomepageTopView.OnBtnClickListener customerMgrListener);

    void changeHtvFocusView(boolean isFocus);

    void selfAction();

    void updatePostsStatus(String postsId, boolean isLiked, int likeCount);

    void setHtvViewData(TopViewParam topViewParam);

    void refreshData();
}
