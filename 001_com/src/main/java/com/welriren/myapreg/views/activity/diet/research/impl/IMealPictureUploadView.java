/*
 * Callbacks for the meal-photo upload screen. MealPictureUploadPresenter calls onImgUrlLoaded
 * after getImgUrlByDietDate succeeds and onDietaryCreateModifySuccess after batchEditDietary
 * succeeds. addFile and onPicClick are not called by that presenter.
 */
package com.welriren.myapreg.views.activity.diet.research.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgUrlByDietDateResponse;
import com.welriren.myapreg.views.activity.diet.research.view.MealPicUploadView;

import java.util.List;

public interface IMealPictureUploadView extends BaseView {

    void onImgUrlLoaded(ImgUrlByDietDateResponse imgUrlByDietDateResponse);

    void addFile(MealPicUploadView mealPicUploadView, boolean close2Open);

    void onPicClick(int position, List<String> imgUrlList);

    //饮食创建或更改成功
    void onDietaryCreateModifySuccess();
}
