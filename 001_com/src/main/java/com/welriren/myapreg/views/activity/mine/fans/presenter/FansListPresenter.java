/*
 * Runs the fans-list requests through Retrofit and RxJava and reports back to FansListView.
 * getFansList loads one page and hands it to the view's pager callbacks. setFollow toggles a
 * follow relation and copies the returned flags into the matching item of the view's list before
 * asking for that row to be redrawn.
 */
package com.welriren.myapreg.views.activity.mine.fans.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.mine.fans.FanFriendBean;

import java.util.HashMap;
import java.util.List;

/**
 * @instruction 我的粉丝页面
 */
public class FansListPresenter extends BasePresenter<FansListView>
{

    public FansListPresenter(FansListView mView)
    {
        this.mView = mView;
    }


    /**
     * The map is built by an anonymous HashMap subclass whose initializer block puts the three
     * values. All values are sent as strings.
     */
    public void getFansList(String userID, String pageNum, String pageSize)
    {
        //请求参数
        HashMap<String, Object> dataValue = new HashMap<String, Object>()
        {
            {
                put("custId", userID);
                put("pageNum", pageNum);
                put("pageSize", pageSize);
            }
        };

        // rxSchedulerHelper sets the threads the call runs on, and bindToLife ties the
        // subscription to the view's lifecycle.
        new RetrofitHelper().getMntApi().fans(dataValue)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<FanFriendBean>>()
                {


                    @Override
                    public void onNextT(PagerBean<FanFriendBean> list)
                    {
                        // The dialog is hidden before the page is handed over, in both the success
                        // and the error path.
                        mView.hintDialog();
                        mView.onPagerLoadResult(list);
                    }

                    @Override
                    public void onErrorT(String message)
                    {
                        mView.hintDialog();
                        mView.onPagerLoadError(message);
                        ToastUtil.showMessage(message);
                    }
                });
        // The dialog is shown right after subscribing, so every request started here is paired
        // with one hintDialog in a callback.
        mView.showDialog();
    }

    public void setFollow(String userID, String followId, int userType)
    {
        mView.showDialog();

        FollowFriendParam param = new FollowFriendParam();
        param.setCustId(userID);
        param.setRelationId(followId);
        param.setUserType(userType);

        // The server's reply carries the new isFollow, isFans and isFansEachOther values for this
        // relation.
        new RetrofitHelper().getMntApi().followFriend(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<FollowFriendBean>()
                {
                    @Override
                    public void onErrorT(String message)
                    {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(FollowFriendBean result)
                    {
                        mView.hintDialog();
                        // A null reply only closes the dialog; no row is changed or redrawn.
                        if (result==null)
                        {
                            return;
                        }

                        List<FanFriendBean> listTemp =  mView.getList();

                        // position counts the rows before the match, so a match in the third row
                        // gives 2, the index refreshList redraws.
                        int position = 0;

                        for (FanFriendBean fanData : listTemp)
                        {
                            if (fanData.getUserId().equals(followId))
                            {
                                // All three flags are overwritten, because the adapter's mutual
                                // check takes precedence over isFollow.
                                fanData.setIsFollow(result.getIsFollow());
                                fanData.setIsFans(result.getIsFans());
                                fanData.setIsFansEachOther(result.getIsFansEachOther());
                                break;
                            }
                            position++;
                        }

                        mView.refreshList(position);

                    }
                });


    }
}
