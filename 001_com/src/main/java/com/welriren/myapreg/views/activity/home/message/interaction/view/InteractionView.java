package com.welriren.myapreg.views.activity.home.message.interaction.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

/**
 * 互动消息页：两个标签（评论 / 赞和关注）各带未读红点，列表分页
 */
public interface InteractionView extends BaseView, IPagerView {

    void setTabClickListener(UnitInteractionViewGroup.OnButtonClickListener leftClick,
                             UnitInteractionViewGroup.OnButtonClickListener rightClick);

    void showLeftDot(boolean show);

    void showRightDot(boolean show);
}
