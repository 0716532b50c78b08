/*
 * Sends the course detail screen's three network requests and routes each result back to the
 * CourseDetailView held in mView. Each method builds a fresh RetrofitHelper, calls the matching
 * getMntApi() endpoint, applies RxUtil's scheduler transformer and then the view's bindToLife(),
 * and subscribes a BaseSubscriber whose onNextT and onErrorT map to view callbacks. Every error is
 * shown as a toast; only chapterPageDetail and publishLearnHistory also report failure to the
 * view.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;

public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

    /**
     * Stores the view in the inherited mView, which every request dereferences, so it must be
     * non-null before any request is made.
     */
    public CourseDetailPresenter(CourseDetailView mView){
        this.mView = mView;
    }

    /**
     * 章节详情
     */
    public void chapterPageDetail(String id, String chapterId,String resourceId, String type){
        new RetrofitHelper().getMntApi().chapterPageDetail(id,chapterId,resourceId,type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<ChapterDetailBean>() {

                    @Override
                    public void onErrorT(String message) {
                        ToastUtil.showMessage(message);
                        mView.fetchDetailFailed();
                    }

                    @Override
                    public void onNextT(ChapterDetailBean chapterNoBean) {
                        // Catching here keeps an exception thrown while the view fills its screen
                        // from reaching the subscriber; it is printed, and the view gets no
                        // failure callback.
                        try {
                            mView.fetchDetail(chapterNoBean);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *  切换章节
     */
    public void changeChapter(String id, String chapterId,String resourceId){
        new RetrofitHelper().getMntApi().changeChapter(id,chapterId,resourceId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<ChangeChapterBean>() {

                    @Override
                    public void onErrorT(String message) {
                        // Only a toast: the view is not told, so whatever resource it currently
                        // shows stays as it was.
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(ChangeChapterBean chapterBean) {
                        try {
                            mView.fetchChapterDetail(chapterBean);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 记录播放
     */
    public void publishLearnHistory(PublishLearnRequest request) {
        new RetrofitHelper().getMntApi().publishLearnHistory(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onErrorT(String message) {
                        mView.publishLearnHistoryFailed();
                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNextT(Boolean result) {
                        // The Boolean is unboxed into the view's boolean parameter, so a null
                        // result throws NullPointerException here.
                        mView.publishLearnHistoryResult(result);
                    }
                });
    }
}
