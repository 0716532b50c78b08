/*
 * Drives the publish screen: it fetches the task's record data, sends the publish request, builds
 * the attachment grid adapter, formats the chosen community names and checks whether publishing
 * may proceed. Both network calls show the view's loading dialog, hide it on both outcomes and
 * report errors by toast only. The attachment adapter works on two caller-owned lists. In
 * tempPhotoList a null entry is the add tile; attchList must hold the same photos in the same
 * order, because both lists are trimmed at the same index.
 */
package com.welriren.myapreg.views.activity.circle.publish.prersenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishRequest;
import com.welriren.myapreg.views.activity.circle.publish.model.PublishResponse;
import com.welriren.myapreg.views.activity.circle.publish.model.RecordInTaskNewBean;
import com.welriren.myapreg.views.activity.circle.publish.view.PublishView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublishPresenter extends BasePresenter<PublishView> {

    public PublishPresenter(PublishView mView) {
        this.mView = mView;
    }

    /**
     * Returns early when the view is gone; success hands the bean to onRecordSuccess, and failure
     * only shows a toast, so the view is not told about errors.
     */
    public void getRecordInTask(Map<String,Object> params){
        if (mView==null){
            return;
        }
        mView.showDialog();
        getApi().getRecordInTask(params).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<RecordInTaskNewBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(RecordInTaskNewBean recordInTaskNewBean) {
                        mView.hintDialog();
                        mView.onRecordSuccess(recordInTaskNewBean);
                    }
                });
    }

    /**
     * Follows the same flow as getRecordInTask: on success the response goes to onPublishSuccess,
     * and on failure there is only a toast.
     */
    public void publish(PublishRequest request) {
        if (mView==null){
            return;
        }
        mView.showDialog();
        getApi().publishCard(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PublishResponse>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(PublishResponse publishResponse) {
                        mView.hintDialog();
                        mView.onPublishSuccess(publishResponse);
                    }
                });
    }

    public BaseQuickAdapter<Photo, BaseViewHolder> getAttchAdapter(ArrayList<Photo> tempPhotoList, ArrayList<Photo> attchList) {
        return new BaseQuickAdapter<Photo, BaseViewHolder>(tempPhotoList) {
            @Override
            protected void convert(BaseViewHolder helper, Photo item) {

                // The tag is the view type stored in onCreateViewHolder: 0 for the add tile and 1
                // for a photo.
                int viewType = (int) helper.itemView.getTag();
                switch (viewType) {
                    case 0:
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mView.addFile(false);
                            }
                        });
                        break;
                    case 1:
                        // Checks the Photo's type string; a type containing video shows the video
                        // marker and sends taps to onVideoClick.
                        boolean isVideo = item.type.contains("video");
                        helper.setGone(R.id.iv_video, isVideo);
                        ImageView ivContent = helper.itemView.findViewById(R.id.iv_pic);
                        Glide.with(mView.getActContext()).load(item.path).into(ivContent);
                        helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the entry at the row's position from tempPhotoList and
                                // then from attchList, so the two lists must line up index by
                                // index.
                                tempPhotoList.remove(helper.getLayoutPosition());
                                // Restores the add tile after a full list shrinks. With 9 photos
                                // and no null, removing one leaves 8 with a photo at index 7, so a
                                // null is appended. With 8 photos plus the null tile, removing one
                                // leaves the null at index 7, and nothing is added.
                                if (tempPhotoList.size() == 8) {
                                    if (tempPhotoList.get(7) != null)
                                        tempPhotoList.add(null);
                                }
                                attchList.remove(helper.getLayoutPosition());
                                notifyDataSetChanged();
                            }
                        });
                        ivContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isVideo)
                                    mView.onVideoClick(item.path);
                                else {
                                    // Collects every attachment path so the viewer gets the whole
                                    // set together with the tapped position.
                                    List<String> paths = new ArrayList<>();
                                    for (Photo itemPhoto : attchList) {
                                        paths.add(itemPhoto.path);
                                    }
                                    mView.onPicClick(helper.getLayoutPosition(), paths);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public int getItemViewType(int position) {
                int itemViewType = super.getItemViewType(position);
                // Types that the library reserves for its own rows pass through unchanged, so only
                // data rows are classified.
                if (isFixedViewType(itemViewType))
                    return itemViewType;

                // a null entry is the "add" placeholder
                if (tempPhotoList.get(position) == null)
                    return 0;
                else
                    return 1;
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (isFixedViewType(viewType)) {
                    return super.onCreateViewHolder(parent, viewType);
                }
                // Set here because the library's own creation path is not taken for data rows.
                mContext = parent.getContext();
                View view;
                switch (viewType) {
                    case 0:
                        view = LayoutInflater.from(mView.getActContext()).inflate(R.layout.item_publish_pic_add, parent, false);
                        break;
                    default:
                        view = LayoutInflater.from(mView.getActContext()).inflate(R.layout.item_publish_pic, parent, false);
                        break;
                }
                // Stores the type on the view so convert can pick its branch without recomputing
                // it.
                view.setTag(viewType);
                return new BaseViewHolder(view);
            }
        };
    }

    /**
     * Joins the names with commas in list order, so A and B give A,B; a null or empty list sends
     * the fixed choose-circle prompt instead.
     */
    public void getCommunityName(List<PostListResponse> selectedPostsList) {
        if (selectedPostsList == null || selectedPostsList.size() == 0) {
            mView.getCommunityName("选择圈子");
            return;
        }
        String postsString = "";
        for (int i = 0; i < selectedPostsList.size(); i++) {
            if (i == 0) {
                postsString += selectedPostsList.get(i).getCommunityName();
            } else {
                postsString += "," + selectedPostsList.get(i).getCommunityName();
            }
        }
        mView.getCommunityName(postsString);
    }

    // 用户是否可以发布
    public void checkParams(List<PostListResponse> selectedPostsList,RecordInTaskNewBean cardRecords, int taskId) {
        // The circle selection is checked before the record, so an empty selection is reported
        // first; the list must be non-null.
        if (selectedPostsList.size() == 0) {
            mView.checkResult(false, "请选择要发布的圈子");
            return;
        }

        // A null cardRecords skips this check; isRecord 0 fails with a prompt naming taskName,
        // sent to the view and also shown as a toast.
        if (cardRecords!=null && cardRecords.getIsRecord()==0) {
            String msg = "请记录" + cardRecords.getTaskName();
            mView.checkResult(false, msg);
            ToastUtil.showMessage(msg);
            return;
        }
        mView.checkResult(true, null);
    }
}
