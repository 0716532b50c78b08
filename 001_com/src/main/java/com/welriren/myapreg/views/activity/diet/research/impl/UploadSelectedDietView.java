/*
 * Callbacks from UploadSelectedDietPresenter: one for the month's record dates and one for the
 * per-meal image counts of a date. Each is called only on success; errors become a toast instead.
 */
package com.welriren.myapreg.views.activity.diet.research.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgCountByDietDateResponse;

import java.util.List;

public interface UploadSelectedDietView extends BaseView {

    //获取当前月饮食记录日期数组结果
    void onDietDateByMonthResult(List<String> dateResults);

    //根据日期获取各餐图片数量
    void onImgCountByDietDateResult(List<ImgCountByDietDateResponse> imgCountByDietDateResponses);
}
