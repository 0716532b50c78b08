/*
 * Contract for a publishing screen: a presenter reports the publish result, record data, a check
 * outcome with its message, and a community name, while picture, video and add-file taps arrive as
 * separate callbacks.
 */
package com.welriren.myapreg.views.activity.circle.publish.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.RecordInTaskNewBean;

import java.util.List;

public interface PublishView extends BaseView {

    void onPublishSuccess(PublishResponse response);

    void onPicClick(int position, List<String> picList);

    void addFile(boolean isAdd);

    void onVideoClick(String video);

    void onRecordSuccess(RecordInTaskNewBean response);

    void checkResult(boolean success, String msg);

    void getCommunityName(String name);
}
