/*
 * Runs the wiki search requests for a WikiSearchView. Each request shows the view's loading
 * dialog, makes one call through a new RetrofitHelper API, and applies the shared scheduler helper
 * and the view's bindToLife transformer. Its BaseSubscriber hides the dialog again on both success
 * and error. Results go back through the view's callbacks, and error messages appear as a toast.
 * The two paged searches share PAGE_SIZE, and getTypeRequestList and getHintByType read the same
 * integer type code, where 3 and 6 behave alike.
 */
package com.welriren.myapreg.views.activity.wiki.search.impl;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.wiki.impl.WikiBean;
import com.welriren.myapreg.views.activity.wiki.search.bean.CyclopediaRequest;
import com.welriren.myapreg.views.activity.wiki.search.bean.ResourceCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCyclopediaResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class WikiSearchPresenter extends BasePresenter<WikiSearchView> {

    /**
     * Stores the view in the mView field from BasePresenter, which every request method uses at
     * once, so a null view fails on the first call.
     */
    public WikiSearchPresenter(WikiSearchView mView) {
        this.mView = mView;
    }

    /**
     * Fetches the cyclopedia data with the dialog shown; on success only the dialog is hidden, and
     * nothing is passed on to the view.
     */
    public void getCyclopediaData() {

        mView.showDialog();
        new RetrofitHelper().getMntApi().getCyclopediaData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<WikiBean>() {
                    @Override
                    public void onNextT(WikiBean bean) {
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });

    }


    /**
     * 搜索指定科普类型下指定的关键字
     */
    public void searchCyclopediaResourceCourseByName(String type, String keyword) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .searchCyclopediaResourceCourseByName(type, keyword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<ResourceCourseResponse>() {
                    @Override
                    public void onNextT(ResourceCourseResponse bean) {
                        mView.hintDialog();
                        // Only this search answers through searchResult, and its error path does
                        // not call finishSmartRefresh.
                        mView.searchResult(bean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }

    /**
     * Page size for both paged searches: searchCyclopedia sends it as a number, searchCourse as
     * the string "10".
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Builds the request from the keyword, the caller's page index, PAGE_SIZE and the category
     * names for the type. For example, type 3 with page 2 asks for up to 10 entries of item and
     * check on page 2, while an unmapped type sends an empty type list.
     */
    public void searchCyclopedia(int type, String keyword, int pageIndex) {
        mView.showDialog();
        CyclopediaRequest cyclopediaRequest = new CyclopediaRequest();
        cyclopediaRequest.setName(keyword);
        cyclopediaRequest.setPageNum(pageIndex);
        cyclopediaRequest.setPageSize(PAGE_SIZE);
        cyclopediaRequest.setTypes(getTypeRequestList(type));
        new RetrofitHelper().getMntApi()
                .searchCyclopedia(cyclopediaRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<WikiCyclopediaResponse>>() {

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        // Ends any running refresh or load-more as failed so the list stops its
                        // spinner.
                        mView.finishSmartRefresh(false);
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(PagerBean<WikiCyclopediaResponse> cyclopediaResponsePagerBean) {
                        mView.hintDialog();
                        mView.cyclopediaListResult(cyclopediaResponsePagerBean);
                    }
                });

    }

    /**
     * Sends the page and PAGE_SIZE as strings, the fixed category "course" and the cached customer
     * id; page 3 becomes "3" with size "10".
     */
    public void searchCourse(String keyword, int page) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .searchCourse(keyword, page + "", "" + PAGE_SIZE, "course", CacheManager.getCustId())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<WikiCourseResponse>>() {
                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        mView.finishSmartRefresh(false);
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(PagerBean<WikiCourseResponse> courseResponsePagerBean) {
                        mView.hintDialog();
                        mView.courseListResult(courseResponsePagerBean);
                    }
                });
    }

    /**
     * Maps a type code to the category names the cyclopedia search filters on: 3 and 6 both give
     * item and check, 1, 2, 4 and 5 give one name each, and any other code, 0 included, gives an
     * empty list.
     */
    private List<String> getTypeRequestList(int type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            default:
                break;
            case 1:
                list.add("disease");
                break;
            case 2:
                list.add("symptom");
                break;
            case 6:
            case 3:
                list.add("item");
                list.add("check");
                break;
            case 4:
                list.add("operation");
                break;
            case 5:
                list.add("medicine");
                break;
        }
        return list;
    }

    /**
     * 不同类型对应不同的提示文字
     */
    public String getHintByType(int type) {
        // Type 0 reads the general search hint from resources through the view's context, 1 to 6
        // return fixed Chinese labels that follow the same grouping as getTypeRequestList, and any
        // other code leaves the hint empty.
        String s = "";
        switch (type) {
            default:
                break;
            case 0:
                s = mView.getActContext().getString(R.string.wiki_search_hint);
                break;
            case 1:
                s = "疾病";
                break;
            case 2:
                s = "症状";
                break;
            case 6:
            case 3:
                s = "检查项目/指标";
                break;
            case 4:
                s = "手术";
                break;
            case 5:
                s = "药物";
                break;
        }
        return s;
    }
}
