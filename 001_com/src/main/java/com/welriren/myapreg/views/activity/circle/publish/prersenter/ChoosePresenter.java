/*
 * Loads the user's communities for choosing where to post, and builds a list adapter that shows
 * and toggles which ones are selected. getPostList fetches the list through the API and hands the
 * result to the view. The adapter shares the caller's selectedPostList and edits it in place,
 * matching entries by community ID.
 */
package com.welriren.myapreg.views.activity.circle.publish.prersenter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.publish.view.ChooseView;

import java.util.List;

public class ChoosePresenter extends BasePresenter<ChooseView> {

    public ChoosePresenter(ChooseView mView) {
        this.mView = mView;
    }

    /**
     * Shows the loading dialog first and both callbacks hide it; a null list skips onPostsSuccess
     * but still hides the dialog.
     */
    public void getPostList(String custId) {
        mView.showDialog();
        getApi().listMyCommunity(custId).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<PostListResponse>>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(List<PostListResponse> postListResponses) {
                        if (postListResponses != null) {
                            mView.onPostsSuccess(postListResponses);
                        }
                        mView.hintDialog();
                    }
                });

    }

    /**
     * selectedPostList is the caller's own list and row clicks change it in place, so the caller
     * sees the current selection without a callback.
     */
    public BaseQuickAdapter<PostListResponse, BaseViewHolder> getAdapter(List<PostListResponse> postListResponses, List<PostListResponse> selectedPostList) {

        return new BaseQuickAdapter<PostListResponse, BaseViewHolder>(R.layout.item_select_post, postListResponses) {
            @Override
            protected void convert(BaseViewHolder helper, PostListResponse item) {
                helper.setText(R.id.tvTitle, item.getCommunityName());
                ImageView ivStatus = helper.itemView.findViewById(R.id.ivStatus);
                // Loads the unselected icon first because recycled rows keep their last image; a
                // matching ID then replaces it with the selected icon.
                Glide.with(mView.getActContext()).load(R.mipmap.ic_selected_post_normal).into(ivStatus);
                if (selectedPostList != null && selectedPostList.size() > 0) {
                    for (int i = 0; i < selectedPostList.size(); i++) {
                        // TextUtils.equals is null-safe, so two entries with null IDs count as the
                        // same community.
                        if (TextUtils.equals(item.getCommunityId(), selectedPostList.get(i).getCommunityId())) {
                            Glide.with(mView.getActContext()).load(R.mipmap.ic_selected_post_selected).into(ivStatus);
                            break;
                        }
                    }
                }
                // Toggles the selection: an entry with the same ID is removed, otherwise the item
                // is added, so tapping a row twice restores the starting state.
                helper.itemView.setOnClickListener(v -> {
                    boolean hasExisted = false;
                    if (selectedPostList != null) {
                        for (int i = 0; i < selectedPostList.size(); i++) {
                            if (TextUtils.equals(selectedPostList.get(i).getCommunityId(), item.getCommunityId())) {
                                selectedPostList.remove(selectedPostList.get(i));
                                hasExisted = true;
                                break;
                            }
                        }
                    }
                    if (!hasExisted) {
                        selectedPostList.add(item);
                    }
                    // Redraws every row so each status icon matches the updated selection.
                    notifyDataSetChanged();
                });
            }
        };
    }
}
