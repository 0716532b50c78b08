/*
 * Requests one page of the user's questions and reports the result back to MyQuestionsActivity.
 * getQuestions wraps the customer id in a paged request and sends it with the scheduler
 * transformer and the activity's lifecycle binding, then shows loading. On success it closes both
 * refresh and load-more as successful, sets the last-page flag from the next-page value and passes
 * a non-null list to initListView. On error it closes both as failed and shows the message.
 */
package com.welriren.myapreg.views.activity.mine.question.main.presenter;

import android.content.Context;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.question.main.MyQuestionsActivity;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.mine.question.main.MyQuestionsBean;

import java.util.List;

public class MyQuestionsPresenter {
    private MyQuestionsActivity activity;
    private Context context;

    public MyQuestionsPresenter(MyQuestionsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 获取问答列表
     *
     * @param userID
     * @param page
     * @param pageSize
     */
    public void getQuestions(String userID, int page, int pageSize) {
        // pageNum is the activity's one-based page, and pageSize is the 10 passed by the caller.
        BasePageRequest<BaseRequest> baseRequest = new BasePageRequest<>();
        baseRequest.setPageSize(pageSize);
        baseRequest.setPageNum(page);

        BaseRequest requestBody = new BaseRequest();
        requestBody.setCustId(userID);
        baseRequest.setValue(requestBody);

        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().querypage(baseRequest).compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife()).subscribeWith(new BaseSubscriber<PagerBean<MyQuestionsBean>>() {
            @Override
            public void onNextT(PagerBean<MyQuestionsBean> questionsBean) {
                activity.dismissLoading();
                // Both indicators are closed because the presenter is not told whether a refresh
                // or a load-more started the request.
                activity.finishRefresh(true);
                activity.finishLoadMore(true);
                if (questionsBean != null) {
                    // A next-page value of 0 marks the last page, which stops further load-more
                    // requests. Any other value, such as 3, clears the flag.
                    if (questionsBean.getNextPage() == 0) {
                        activity.setLastPage(true);
                    } else {
                        activity.setLastPage(false);
                    }
                    List<MyQuestionsBean> list = questionsBean.getList();
                    // A null list only logs a line; the indicators are already closed and the
                    // shown rows stay as they were.
                    if (list != null) {
                        activity.initListView(list);
                    } else {
                        System.out.println("======================value为空");
                    }
                }
            }

            @Override
            public void onErrorT(String errMsg) {
                // finishLoadMore(false) steps the activity's page back when it is above 1. For
                // example, a failed request for page 3 leaves page at 2, so the next load-more
                // asks for page 3 again.
                activity.finishRefresh(false);
                activity.finishLoadMore(false);
                activity.dismissLoading();
                ToastUtil.showMessage(errMsg);
            }
        });
        activity.showLoading();
    }
}
