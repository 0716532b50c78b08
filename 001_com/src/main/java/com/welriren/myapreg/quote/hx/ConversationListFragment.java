/*
 * Extends the EaseUI conversation list so tapping a row opens the matching chat screen and a long
 * press offers deletion. setUpView runs the base setup, registers the context menu, replaces the
 * item click listener, empties the list and runs the base setup again. A one-to-one row opens
 * DocChatActivity when the helper reports user type 3, and ChatActivity otherwise. A group row
 * opens GroupChatActivity with attributes read from the last message. Deletion removes the
 * conversation and its local records, then refreshes.
 */
package com.welriren.myapreg.quote.hx;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.welriren.myapreg.R;
import com.welriren.mylib.cache.CacheManager;

/**
 * 环信会话列表
 */
public class ConversationListFragment extends EaseConversationListFragment {

    private TextView errorText;

    @Override
    protected void setUpView() {
        super.setUpView();
        // register context menu
        registerForContextMenu(conversationListView);

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adaptyerView, View view, int position, long id) {
                // enter chat activity
                EMConversation conversation = conversationListView.getItem(position);
                EMMessage lastMessage = conversation.getLastMessage();
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    String nickName = null;
                    try {
                        // The nickname comes from the last message's "n" attribute; if it is
                        // missing, null is passed on and ChatActivity falls back to its own title
                        // rules.
                        nickName = lastMessage.getStringAttribute("n");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    int userType = HxChatHelper.getUserType(conversation.conversationId());
                    // Type-3 peers open the doctor chat with an empty department string instead of
                    // ChatActivity.
                    if (userType == 3) {
                        DocChatActivity.launchWithDepart(getActivity(), conversation.conversationId(), "");
                    } else {
                        ChatActivity.launch(getActivity(), conversation.conversationId(), nickName);
                    }
                } else if(conversation.getType() == EMConversation.EMConversationType.GroupChat){
                    String avatar = null,name = null,type = null;
                    // The group page always receives the cached own customer id, whatever the
                    // attributes below give.
                    String uid = CacheManager.getCustId();
                    // The attributes are read in order. The first one missing skips the rest,
                    // so those stay null when the group page opens.
                    try {
                        avatar = lastMessage.getStringAttribute("ga");
                        name = lastMessage.getStringAttribute("gn");
                        type = lastMessage.getStringAttribute("gt");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    GroupChatActivity.launch(getActivity(),conversation.conversationId(),avatar,name,type,uid);
                }
            }
        });
        // The list is emptied before the base setup runs a second time, with the context menu and
        // click listener above already in place.
        conversationList.clear();
        super.setUpView();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Every long press shows the same em_delete_message menu, whatever kind of conversation
        // the row holds.
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the delete item is handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.delete_conversation) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            EMConversation tobeDeleteCons = conversationListView
                    .getItem(info.position);
            // If no conversation is found at the pressed position, the selection is consumed and
            // nothing is deleted.
            if (tobeDeleteCons == null) {
                return true;
            }
            if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
                // For a group, its @-me record is cleared before the conversation itself is
                // deleted.
                EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
            }
            // Failures here are only printed, so refresh still runs and the item stays consumed
            // even if deletion failed.
            try {
                // delete conversation
                EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), true);
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            } catch (Exception e) {
                e.printStackTrace();
            }

            refresh();

            return true;
        }
        return super.onContextItemSelected(item);
    }
}
