/*
 * Loads one page at a time of the accounts a user follows, and changes the follow state of one
 * account, reporting results back through ConcernsListView. Both requests show the view's dialog
 * first and hide it in every success and error callback. Each request runs through RxUtil's
 * schedulers and is tied to the view's lifecycle by bindToLife. After a follow succeeds, the code
 * updates the matching item in the list the view owns (read through getList) and asks the view to
 * redraw only that row.
 */
package com.welriren.myapreg.views.activity.mine.concerns.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.mine.concerns.MyConcernListNewBean;

import java.util.HashMap;
import java.util.List;

public class ConcernsListPresenter extends BasePresenter<ConcernsListView> {

    /**
     * The view is kept in the inherited mView field, which every callback uses without a null
     * check.
     */
    public ConcernsListPresenter(ConcernsListView mView) {
        this.mView = mView;
    }

    /**
     * The user id, page and page size are sent unchanged as strings under the keys custId, pageNum
     * and pageSize.
     */
    public void getConcernsList(String userID, String page, String pageSize) {
        mView.showDialog();
        // Double-brace initialization builds an anonymous HashMap subclass whose initializer puts
        // in the three request keys from the captured arguments.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("custId", userID);
            put("pageNum", page);
            put("pageSize", pageSize);
        }};
        new RetrofitHelper().getMntApi()
                .follows(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<MyConcernListNewBean>>() {
                    @Override
                    public void onNextT(PagerBean<MyConcernListNewBean> response) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(response);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        // The error message goes both to the pager view and to a toast.
                        mView.onPagerLoadError(error);
                        ToastUtil.showMessage(error);
                    }
                });
    }

    //关注当前用户
    public void setFollow(String custId, String relationId, int type) {
        // Sends the follow request for relationId on behalf of custId with the given user type,
        // then copies the follow, fan and mutual-fan flags the server returns onto the matching
        // list item.
        mView.showDialog();
        FollowFriendParam param = new FollowFriendParam();
        param.setCustId(custId);
        param.setRelationId(relationId);
        param.setUserType(type);
        new RetrofitHelper().getMntApi()
                .followFriend(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<FollowFriendBean>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }

                    @Override
                    public void onNextT(FollowFriendBean response) {
                        mView.hintDialog();
                        // A null response ends the callback after the dialog is hidden, and the
                        // list is left unchanged.
                        if (response == null) return;
                        List<MyConcernListNewBean> concernList = mView.getList();
                        // position counts the items passed before the match, so a match at the
                        // third item stops the loop with position 2; if no userId equals
                        // relationId, the loop finishes with position equal to the list size.
                        int position = 0;
                        for (MyConcernListNewBean bean : concernList) {
                            if (bean.getUserId().equals(relationId)) {
                                bean.setIsFollow(response.getIsFollow());
                                bean.setIsFans(response.getIsFans());
                                bean.setIsFansEachOther(response.getIsFansEachOther());
                                break;
                            }
                            position++;
                        }
                        // Only the row at position is refreshed, not the whole list.
                        mView.refreshList(position);
                    }
                });
    }
}
