/*
 * Callbacks and accessors the feedback presenter needs from its screen: the success notice, the
 * current image list, the host activity and the photos already picked.
 */
package com.welriren.myapreg.views.activity.mine.set.feedback.main.view;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.app.base.view.BaseView;

import java.util.ArrayList;

public interface FeedBackView extends BaseView {


    /**
     * 反馈成功回掉
     */
    void onFeedBackSuccess();


    void feetBack(String contact);

    ArrayList<String> getDataList();

    FragmentActivity getFActivity();

    ArrayList<Photo> getSelectedPhone();
}
