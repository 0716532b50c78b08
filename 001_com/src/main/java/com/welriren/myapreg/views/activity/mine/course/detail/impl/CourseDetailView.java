/*
 * Callbacks the course detail screen implements; CourseDetailPresenter calls fetchDetail,
 * fetchChapterDetail, fetchDetailFailed and the two learn-history methods from its request
 * subscribers, and the interface also declares store and cancel-store success callbacks.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.impl;

import com.welriren.myapreg.app.base.view.BaseView;

public interface CourseDetailView extends BaseView {
    /**
     * @param chapterDetailBean 章节数据
     */
    void fetchDetail(ChapterDetailBean chapterDetailBean);

    /**
     * @param chapterBean 章节数据
     */
    void fetchChapterDetail(ChangeChapterBean chapterBean);

    /**
     * 失败时处理
     */
    void fetchDetailFailed();
    /**
     * 收藏成功
     */
    void storeSuccessful();
    /**
     * 取消收藏成功
     */
    void cancelStoreSuccessful();
    /**
     * 记录学习历史 返回结果
     */
    void publishLearnHistoryResult(boolean hasLog);

    void publishLearnHistoryFailed();
}
