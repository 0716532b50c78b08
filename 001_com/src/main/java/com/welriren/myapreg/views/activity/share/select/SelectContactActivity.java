/*
 * Lets the user pick a chat contact to share content with. The share content arrives in the
 * launching intent. The contact list comes from the presenter through showShareChatList and is
 * kept twice: originalData holds every contact, and list holds what the adapter shows. Searching
 * filters originalData into list by doctor name, and clearing the search restores it. Tapping a
 * child view of a row opens ShareContentDialog. On confirm, the share is sent to that contact,
 * RESULT_OK is set and the activity closes.
 */
package com.welriren.myapreg.views.activity.share.select;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.RecycleViewDivider;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.share.ShareContentDialog;
import com.welriren.myapreg.views.activity.share.select.impl.MultipleItemConversationAdapter;
import com.welriren.myapreg.views.activity.share.select.impl.SelectContactPresenter;
import com.welriren.myapreg.views.activity.share.select.impl.SelectContactView;
import com.welriren.myapreg.views.activity.share.select.impl.ShareChatItem;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.welriren.myapreg.views.bean.ushare.ShareUtil;
import com.welriren.myapreg.views.custom.CusSearchBar;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class SelectContactActivity extends MvpActivity<SelectContactPresenter> implements SelectContactView {
    private static final String TAG = SelectContactActivity.class.getSimpleName();
    /**
     * launch uses this request code, so the caller can recognise this activity's result in
     * onActivityResult.
     */
    public static final int SHARE_REQUEST_SELECT = 100;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private MultipleItemConversationAdapter adapter;
    /**
     * list is handed to the adapter in initRv and is only ever changed in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<ShareChatItem> originalData = new ArrayList<>();
    private List<ShareChatItem> list = new ArrayList<>();

    private ShareBean shareBean;
    private boolean isSearchMode = false;

    public static void launch(Activity activity, ShareBean shareBean){
        if(activity==null){return;}
        Intent intent = new Intent(activity, SelectContactActivity.class);
        // The bean travels as a Serializable extra under the same key that initialize reads back.
        intent.putExtra("shareBean", shareBean);
        activity.startActivityForResult(intent, SHARE_REQUEST_SELECT);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_select_contact;
    }

    @Override
    public void initialize() {
        // If the extra is missing, shareBean stays null and every row tap is ignored further down.
        shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");
        initTitle();
        initSearchBar();
        initRv();
        // initRv runs before this request, so the adapter exists by the time showShareChatList
        // calls notifyDataSetChanged.
        mPresenter.getShareChatList(CacheManager.getCustId());
    }

    private void initRv(){
        adapter = new MultipleItemConversationAdapter(this, list);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "position = "+ position);
                // 防止快速点击
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }

                // Without share content there is nothing to send, so the tap is dropped.
                if(shareBean ==null){return;}

                try {
                    // 登录检查
                    if (!HxChatHelper.isLoggedIn()) {
                        HxChatHelper.canNotUseChatAction();
                        return;
                    }

                        // position indexes the displayed list, so during a search it refers to the
                        // filtered entry, not to the same index in originalData.
                        ShareChatItem shareChatItem = list.get(position);
                        new ShareContentDialog(getActContext(), new ShareContentDialog.OnButtonClickListener() {
                            @Override
                            public void onYesClick() {
                                ShareUtil.sendShare(getActContext(), shareChatItem, shareBean, new ShareUtil.OnShareCompletionListener() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.showMessage("分享成功");
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtil.showMessage(msg);
                                    }
                                });

                                // RESULT_OK is reported and the activity closed right after
                                // sendShare is called, without waiting for either completion
                                // callback.
                                setResult(RESULT_OK);
                                finish();
                            }

                            // Cancelling needs no further work here, because the dialog has
                            // already cancelled itself before calling onNoClick.
                            @Override
                            public void onNoClick() {

                            }
                        }, shareBean).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new RecycleViewDivider(this, 0,
                R.drawable.custom_divider));
    }

    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(getResources().getColor(R.color.color_1110_text_black));

        tvTitle.setText("选择联系人");
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onClearClick() {
                showAllConversations();

            }

            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String text) {
                searchLogic(text);
            }

            @Override
            public void onSearchTextChange(String text) {
                // Only an emptied field resets the list. Other edits keep the current filter until
                // a new search is started.
                if (text.length() == 0) {
                    showAllConversations();
                }
            }
        });
    }

    /**
     * Rebuilds list from originalData, keeping only contacts whose doctor name contains text as a
     * case-sensitive substring. For example, "Li" keeps "Li Ming" but not "li ming". An empty text
     * matches every entry.
     */
    private void searchLogic(String text) {
        isSearchMode = true;
        list.clear();

        for (int i = 0; i < originalData.size(); i++) {
            if (originalData.get(i).getDoctorName().contains(text)) {
                list.add(originalData.get(i));
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Undoes any filter by copying all of originalData back into list.
     */
    private void showAllConversations() {
        isSearchMode = false;
        list.clear();
        list.addAll(originalData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public SelectContactPresenter initPresenter() {
        return new SelectContactPresenter(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showShareChatList(List<ShareChatItem> list) {
        // A null result leaves the current data untouched.
        if(list==null){return;}
        // originalData gets its own copy of the entries, so later searches can filter from the
        // full set even after list has been cleared.
        originalData.clear();
        originalData.addAll(list);

        // Any active search filter is replaced here by the full list.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
