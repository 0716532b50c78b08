/*
 * Submits user feedback to the server and opens the photo picker for attaching images, reporting
 * back through the FeedBackView it is built with. saveFeedBack shows a dialog and builds a
 * SaveFeedBackParam from the cached customer id, the text and the image string. It sends the
 * request on a scheduler chain tied to the view's lifecycle, and both outcomes hide the dialog
 * before notifying the view. showSheet reads how many images the view already holds to decide
 * whether the picker may open.
 */
package com.welriren.myapreg.views.activity.mine.set.feedback.main.presenter;

import com.huantansheng.easyphotos.EasyPhotos;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.views.activity.mine.set.feedback.main.view.FeedBackView;
import com.welriren.myapreg.views.bean.mine.set.main.SaveFeedBackParam;
import com.welriren.mylib.cache.CacheManager;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {


    public FeedBackPresenter(FeedBackView mView) {
        this.mView = mView;
    }



    /**
     * 提交反馈
     */
    public void saveFeedBack(String feedInfo, String feedImages) {
        mView.showDialog();
        // A null image string is replaced with an empty one, so the request never carries null
        // images.
        if (feedImages == null || feedImages.length() == 0) {
            feedImages = "";
        }
        SaveFeedBackParam param = new SaveFeedBackParam();
        param.setFeedUser(CacheManager.getCustId());
        param.setFeedInfo(feedInfo);
        param.setFeedImages(feedImages);
        new RetrofitHelper().getMntApi().saveFeedBack(param).compose(RxUtil.rxSchedulerHelper()).compose(mView.bindToLife()).subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void onNextT(Boolean aBoolean) {
                mView.hintDialog();
                mView.onFeedBackSuccess();
            }

            @Override
            public void onErrorT(String e) {
                mView.hintDialog();
                mView.onError(e);
            }
        });
    }

     /**
     * 弹出相册选择图片
     */
    public void showSheet() {
        int size = 0;
        if(mView.getDataList()!=null){
            size = mView.getDataList().size();
        }
        // At exactly four images the picker is refused with a toast. Otherwise it opens with a
        // limit of four, preselects the view's current photos, and returns its result under
        // request code 24.
        if (size == 4) {
            ToastUtil.showMessage("最多选择四张图片");
        } else {
            EasyPhotos.createAlbum(mView.getFActivity(), true, Glide4Engine.getInstance())
                    .setFileProviderAuthority(mView.getFActivity().getPackageName() +".utils.provider.MyFileProvider")
                    .setPuzzleMenu(false)
                    .setCount(4)
                    .setSelectedPhotos(mView.getSelectedPhone())
                    .setCleanMenu(false)
                    .start(24);
        }
    }

}
