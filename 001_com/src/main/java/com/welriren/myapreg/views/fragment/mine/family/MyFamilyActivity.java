/*
 * Shows the account's family members in a list and lets the user add, edit, delete or switch the
 * selected member, with each server action going through MyFamilyPresenter and coming back through
 * the MyFamilyView callbacks. Switching takes two steps: a handler stores the candidate id in
 * tempSelectedCustId and calls chooseMember, and chooseFamilyResult later either closes the page
 * (after a row tap) or commits the candidate as the selection. A LocalBroadcastManager receiver,
 * registered in initialize and removed in onDestroy, reacts to members added or edited on
 * AddEditFamilyActivity.
 */
package com.welriren.myapreg.views.fragment.mine.family;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.info.main.UserInfoNewActivity;
import com.welriren.myapreg.views.fragment.mine.family.add.AddEditFamilyActivity;
import com.welriren.myapreg.views.fragment.mine.family.impl.ChooseMemberRequest;
import com.welriren.myapreg.views.fragment.mine.family.impl.FamilyMembersResponse;
import com.welriren.myapreg.views.fragment.mine.family.impl.MyFamilyPresenter;
import com.welriren.myapreg.views.fragment.mine.family.impl.MyFamilyView;
import com.welriren.myapreg.views.fragment.mine.family.impl.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyActivity extends MvpActivity<MyFamilyPresenter> implements MyFamilyView {
    private static final String TAG = MyFamilyActivity.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    private RecyclerViewAdapter adapter;

    /**
     * Backing rows for the adapter; refilled in place by fetchMembersResult and pruned by
     * deleteFamilyResult, each followed by notifyDataSetChanged.
     */
    private List<FamilyMembersResponse> list = new ArrayList<>();

    /**
     * Id of the member currently marked as selected; it starts from the session default and
     * changes only when a chooseMember call that did not come from a row tap succeeds.
     */
    private String selectedCustId;

    private Receiver receiver;
    /**
     * Candidate id waiting for the chooseMember result; it is copied into selectedCustId only on
     * success, so a failed switch keeps the old selection.
     */
    private String tempSelectedCustId;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyFamilyActivity.class));
    }

    @Override
    public void initialize() {
        // These two actions must match the cases handled in Receiver.onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ADD_NEW_MEMBER");
        intentFilter.addAction("MODIFY_FAMILY_MEMBER");

        receiver = new Receiver();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, intentFilter);

        // The stored default member wins; when it is empty, the account's own custId is used as
        // the selection.
        String selectedCustId = GreenDaoManager.getInstance().getSession().getDefaultMemberId();
        if (TextUtils.isEmpty(selectedCustId)) selectedCustId = custId;
        this.selectedCustId = selectedCustId;
        try {
            initRv();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads members for the account's own custId, not the selected one; the result arrives in
        // fetchMembersResult.
        mPresenter.getFamilyMembers(custId);
    }

    @Override
    public MyFamilyPresenter initPresenter() {
        return new MyFamilyPresenter(this);
    }

    private void initRv() {
        adapter = new RecyclerViewAdapter(context, list, custId, selectedCustId);
        adapter.setListener(new RecyclerViewAdapter.Listener() {
            @Override
            public void onModify(FamilyMembersResponse bean) {
                // Editing oneself opens the user profile screen; any other member opens the edit
                // form with that member's id.
                if (bean.getCustId().equals(custId)) {
                    //是本人
                    UserInfoNewActivity.action(getActContext());
                } else {
                    //其他成员
                    AddEditFamilyActivity.launchModify(MyFamilyActivity.this, bean.getCustId());
                }
            }

            @Override
            public void onDelete(FamilyMembersResponse bean) {
                // The account's own entry cannot be deleted; only other members are sent to the
                // presenter.
                if (bean.getCustId().equals(custId)) {
                    ToastUtil.showMessage("无法删除本人");
                } else {
                    mPresenter.deleteFamilyMember(custId, bean.getCustId());
                }
            }

            @Override
            public void onTotalClick(FamilyMembersResponse bean) {
                // Tapping the row that is already selected sends no request.
                if (bean.getCustId().equals(selectedCustId)) return;

                //切换成员
                isTotalClick = true ;
                // isTotalClick, set just above, marks this switch as tap-initiated, so on success
                // chooseFamilyResult closes the page instead of updating the list.
                tempSelectedCustId = bean.getCustId();
                ChooseMemberRequest request = new ChooseMemberRequest();
                request.setMasterId(custId);
                request.setMemberId(tempSelectedCustId);
                mPresenter.chooseMember(request);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.llAdd, R.id.ll_back})
    public void onViewClicked(View view) {
        // When the click check on this view id returns true, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.llAdd:
                AddEditFamilyActivity.launchAdd(this);
                break;
        }
    }

    @Override
    public void fetchMembersResult(List<FamilyMembersResponse> list) {
        // A null or empty result keeps the current rows; otherwise the same list object handed to
        // the adapter in initRv is cleared and refilled.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteFamilyResult(Boolean success, String deleteCustId) {
        if (success) {
            ToastUtil.showMessage("成员删除成功");
            // Only the first row with a matching id is removed; the break also ends the for-each
            // right after the removal, which would otherwise throw ConcurrentModificationException
            // on the next step.
            for (FamilyMembersResponse familyResponse : list) {
                if (familyResponse.getCustId().equals(deleteCustId)) {
                    list.remove(familyResponse);
                    break;
                }
            }
            adapter.notifyDataSetChanged();

            // If the removed member was the selected one, selection falls back to the account's
            // own custId; isTotalClick is false here, so the success path updates the list in
            // place.
            if (deleteCustId.equals(selectedCustId)) {
                //当前选中的是被删除的，那么要要切换成本人
                tempSelectedCustId = custId;
                ChooseMemberRequest request = new ChooseMemberRequest();
                request.setMasterId(custId);
                request.setMemberId(tempSelectedCustId);
                mPresenter.chooseMember(request);
            }
        }
    }

    /**
     * True only between a row tap and its chooseMember result.
     */
    private boolean isTotalClick = false;
    /**
     * Set by an ADD_NEW_MEMBER broadcast so that, once the new member is chosen, the list is
     * fetched again to include it.
     */
    private boolean shouldReloadPage = false;

    @Override
    public void chooseFamilyResult(Boolean success) {
        if (success) {
            //发送广播通知首页更新页面
            Intent passIntent = new Intent("REFRESH_HOME_NEW");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(passIntent);
            // Example: tapping member B sets isTotalClick and makes B the candidate; on success
            // the home refresh is broadcast and the page finishes without touching selectedCustId.
            // The delete and add paths instead copy the candidate into selectedCustId and redraw.
            if (isTotalClick) {
                isTotalClick = false;
                finish();
            } else {//直接刷新UI
                selectedCustId = tempSelectedCustId;
                adapter.setSelectedCustId(selectedCustId);
                adapter.notifyDataSetChanged();
                if (shouldReloadPage) {//取得成员列表
                    shouldReloadPage = false;
                    mPresenter.getFamilyMembers(custId);
                }
            }
        } else {
            //当isTotalClick为true的时候，不主动关闭页面
            isTotalClick = false;
        }
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "切换家人页面 onDestroy");
        // Pairs with the registration in initialize, the only place receiver is assigned.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // A newly added member is chosen right away, and shouldReloadPage makes the
                // success path fetch the list again.
                case "ADD_NEW_MEMBER":
                    shouldReloadPage = true;
                    String memberId = intent.getStringExtra("add_member_id");
                    //选中当前的成员，然后切换
                    tempSelectedCustId = memberId;
                    ChooseMemberRequest request = new ChooseMemberRequest();
                    request.setMasterId(custId);
                    request.setMemberId(memberId);
                    mPresenter.chooseMember(request);
                    break;
                case "MODIFY_FAMILY_MEMBER"://修改成员
                    String modifyCustId = intent.getStringExtra("MODIFY_MEMBER_KEY");
                    // After an edit, the whole list is fetched again for the account's custId.
                    mPresenter.getFamilyMembers(custId);
                    break;
            }
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_my_family;
    }
}
