/*
 * Shows a group's chat members so the user can pick one to mention with "@". The caller opens it
 * through one of the launch methods using startActivityForResult and REQUEST_CODE. initialize
 * reads the extras and builds the adapter; when a GroupMembersBean with members was passed, it
 * calls setData, which gives each member a sort letter, sorts with ChatMemberComparator and shows
 * the list. Typing in the search box filters SourceDateList. Tapping a row returns a TopicBean
 * describing the picked member as RESULT_OK data and finishes the activity.
 */
package com.welriren.myapreg.views.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.quote.hx.ChatMembersEntity;
import com.welriren.myapreg.quote.hx.GroupMembersBean;
import com.welriren.myapreg.utils.ChatMemberComparator;
import com.welriren.myapreg.views.activity.chat.presenter.AtChatMembersPresenter;
import com.welriren.myapreg.views.activity.chat.view.AtMembersView;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 跳转会话群成员列表界面
 */

public class AtChatMembersActivity extends MvpActivity<AtChatMembersPresenter> implements AtMembersView{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String communityId;
    private GroupMembersBean membersBean;
    private List<ChatMembersEntity> SourceDateList = new ArrayList<>();
    private ChatMemberAdapter memberAdapter;
    private ChatMemberComparator pinyinComparator;
    /**
     * Request code used by both launch methods; callers match it in onActivityResult.
     */
    public static int REQUEST_CODE = 10008;

    /**
     * Ids handed to the adapter as the already-selected set; replaced by an empty list when the
     * intent carries none.
     */
    ArrayList<String> selectedIds;

    /**
     * Passes only a community id and no member list, so initialize does not call setData on this
     * path.
     */
    public static void launch(Activity context, String cID) {
        Intent intent = new Intent(context, AtChatMembersActivity.class);
        intent.putExtra("communityId", cID);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void launch(Activity context, GroupMembersBean membersBean, ArrayList<String> ids) {
        Intent intent = new Intent(context, AtChatMembersActivity.class);
        intent.putExtra("membersBean", membersBean);
        intent.putExtra("ids", ids);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initialize() {
        communityId = getIntent().getStringExtra("communityId");
        selectedIds = getIntent().getStringArrayListExtra("ids");
        membersBean = (GroupMembersBean) getIntent().getSerializableExtra("membersBean");
        tvTitle.setText("选择提醒的人");
        //实例化汉字转拼音类
        pinyinComparator = new ChatMemberComparator();
        // The adapter starts on the still-empty SourceDateList; setData later swaps in the filled
        // list with setNewData.
        memberAdapter = new ChatMemberAdapter(SourceDateList, selectedIds==null ? new ArrayList<>() : selectedIds);
        RvHelper.setEmptyView(memberAdapter, (ViewGroup) rvMember.getParent());
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from getData() rather than SourceDateList because after a search
                // the adapter shows the filtered list, and positions refer to that list.
                ChatMembersEntity member = memberAdapter.getData().get(position);
                TopicBean atMember = new TopicBean();
                atMember.setObjectRule("@");
                atMember.setTopicName(member.getMemberNickName());
                atMember.setMemberId(member.getMemberId());
                // The result marks the pick as an "@" mention with member type "1" and carries the
                // nickname, member id and hx code; the caller reads it from the "member" extra.
                atMember.setMemberType("1");
                atMember.setHxId(member.getMemberHxCode());
                Intent intent = new Intent();
                intent.putExtra("member", atMember);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvMember.setLayoutManager(new LinearLayoutManager(AtChatMembersActivity.this));
        rvMember.setAdapter(memberAdapter);
        // 根据输入框输入值的改变来过滤搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a case-sensitive substring test on getMemberName, not on the
                // nickname shown in the row. Empty text matches everyone, so the full list shows
                // in its current order. When nothing matches, the full list is re-sorted and shown
                // instead of an empty result.
                List<ChatMembersEntity> membersEntityList = new ArrayList<>();
                for(ChatMembersEntity membersEntity : SourceDateList) {
                    if(membersEntity.getMemberName().contains(editable.toString()))
                        membersEntityList.add(membersEntity);
                }
                if(membersEntityList.size() != 0) {
                    memberAdapter.setNewData(membersEntityList);
                }else {
                    Collections.sort(SourceDateList, pinyinComparator);
                    memberAdapter.setNewData(SourceDateList);
                }
            }
        });
        // Members come only from the intent here; without them the list stays empty until setData
        // is called.
        if(membersBean != null && membersBean.getChatMembers() != null && membersBean.getChatMembers().size() > 0)
            setData(membersBean.getChatMembers());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_at_chat_members;
    }

    @Override
    public AtChatMembersPresenter initPresenter() {
        return new AtChatMembersPresenter(AtChatMembersActivity.this);
    }

    /**
     * 为ListView填充数据
     * @param date
     * @return
     */
    private List<ChatMembersEntity> filledData(List<ChatMembersEntity> date){
        List<ChatMembersEntity> mSortList = new ArrayList<>();

        for(int i=0; i<date.size(); i++){
            ChatMembersEntity item = date.get(i);
            //repeat remove
            if(item.getMemberId().equals(CacheManager.getCustId()))continue;
            //汉字转换成拼音
            String pinyin = TextUtils.isEmpty(item.getMemberNickName()) ? "#" : Pinyin.toPinyin(item.getMemberNickName().charAt(0));
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                item.setSortLetters(sortString.toUpperCase());
            }else{
                item.setSortLetters("#");
            }

            mSortList.add(item);
        }
        return mSortList;
    }

    @OnClick({R.id.tvBack, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only tvBack is handled; a click on tvTitle reaches this method but matches no case.
            case R.id.tvBack:
                this.finish();
                break;
        }
    }

    /**
     * Replaces SourceDateList with the lettered copy, so the search filter and the re-sort work on
     * the same list the adapter shows. A null or empty argument leaves the current list untouched.
     */
    public void setData(List<ChatMembersEntity> membersBeanList) {
        if(membersBeanList != null && membersBeanList.size() > 0) {
            SourceDateList = filledData(membersBeanList);
            Collections.sort(SourceDateList, pinyinComparator);
            memberAdapter.setNewData(SourceDateList);
        }
    }
}
