/*
 * Lets the user pick posts from a list fetched for the cached customer and hands the picked ones
 * back to the caller. launch passes the posts already chosen in the "posts" extra. initialize
 * reads them back, has the presenter build an adapter over both the full and the selected lists,
 * then requests the post list. onPostsSuccess copies the fetched posts into the list that adapter
 * holds. ll_right returns the selected list with RESULT_OK, while ll_back finishes without setting
 * a result.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.publish.prersenter.ChoosePresenter;
import com.welriren.myapreg.views.activity.circle.publish.view.ChooseView;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;
import com.welriren.mylib.cache.CacheManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPostActivity extends MvpActivity<ChoosePresenter> implements ChooseView {
    /**
     * The adapter holds this exact list, so it is refilled in place and never reassigned.
     */
    private List<PostListResponse> listResponses = new ArrayList<>();
    /**
     * initialize replaces this with the list from the intent, so the adapter and the returned
     * result share that one instance. It is null if the intent has no "posts" extra.
     */
    private List<PostListResponse> selectedResponses = new ArrayList<>();
    private BaseQuickAdapter<PostListResponse, BaseViewHolder> adapter;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    /**
     * The caller matches this in onActivityResult to read the "posts" result.
     */
    public static int REQUEST_CODE = 10086;


    public static void launch(FragmentActivity activity, List<PostListResponse> responses) {
        Intent intent = new Intent(activity, SelectPostActivity.class);
        // The cast needs a Serializable list such as an ArrayList. Any other list implementation
        // throws ClassCastException here.
        intent.putExtra("posts", (Serializable) responses);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initialize() {
        selectedResponses = (List<PostListResponse>) getIntent().getSerializableExtra("posts");
        rvChoose.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getPostList below, because onPostsSuccess notifies it.
        adapter = mPresenter.getAdapter(listResponses, selectedResponses);
        rvChoose.setAdapter(adapter);
        MntRvDivider divider = new MntRvDivider(context, 0, 2.0F, ContextCompat.getColor(context, R.color.app_recyclerview_divider));
        divider.setAlginSubView(true);
        rvChoose.addItemDecoration(divider);
        mPresenter.getPostList(CacheManager.getCustId());
    }

    @Override
    public ChoosePresenter initPresenter() {
        return new ChoosePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_select_post;
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                Intent intent = new Intent();
                intent.putExtra("posts", (Serializable) selectedResponses);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onPostsSuccess(List<PostListResponse> responses) {
        // Clearing and then adding keeps the same list object the adapter was built over.
        listResponses.clear();
        listResponses.addAll(responses);
        adapter.notifyDataSetChanged();
    }
}
