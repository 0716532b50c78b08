/*
 * Binds member rows for the mention picker and draws an alphabetical section header above the
 * first row of each sort letter. convert loads the avatar with Glide using the GlideUtil head
 * options and sets the nickname. It shows the catalog view only when getPositionForSection finds
 * the current row to be the first with its letter. The headers are correct only when the data is
 * sorted so that rows with the same letter sit together.
 */
package com.welriren.myapreg.views.activity.chat;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.ChatMembersEntity;
import com.welriren.myapreg.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转会话群成员列表适配器
 */
public class ChatMemberAdapter extends BaseQuickAdapter<ChatMembersEntity, BaseViewHolder> {

    private ArrayList<String> ids;

    /**
     *
     * @param datas
     * @param ids 已选择的id
     */
    public ChatMemberAdapter(List<ChatMembersEntity> datas, ArrayList<String> ids){
        super(R.layout.item_community_member, datas);
        this.ids = ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMembersEntity item) {
        ImageView imageView = helper.itemView.findViewById(R.id.ivLogo);
        Glide.with(mContext).load(item.getMemberHeadPortrait()).apply(GlideUtil.getHeadOptions(item.getMemberSex(),item.getMemberType())).into(imageView);
        helper.setText(R.id.title, item.getMemberNickName());
        // 获取当前位置的section
        int lastCatalog = getSectionForPosition(helper.getLayoutPosition());
        // 如果当前位置是该section第一次出现的位置，就显示当前的section，否则就隐藏
        helper.setGone(R.id.catalog, helper.getLayoutPosition()==getPositionForSection(lastCatalog));
        // 显示分类的首字母
        helper.setText(R.id.catalog, item.getSortLetters());
    }


    /**
     * 获取首字母第一次出现的位置
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {
        for (int i = 0, len = getData().size(); i < len; i++) {
            // Letters are compared as upper-case char codes, matching the int returned by
            // getSectionForPosition; -1 means no row has that letter.
            char firstChar = getData().get(i).getSortLetters().toUpperCase().charAt(0);
            if(firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     * @param position
     * @return
     */
    public int getSectionForPosition(int position) {
        return getData().get(position).getSortLetters().charAt(0);
    }

}
