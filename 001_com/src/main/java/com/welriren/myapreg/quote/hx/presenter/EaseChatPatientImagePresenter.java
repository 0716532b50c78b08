/*
 * Presents patient image messages. It creates an EaseChatPatientRowImage for each message and
 * keeps that row redrawn while a received message's status changes. Tapping the bubble opens a
 * picture preview of the URL stored in the custom body's "remotePath" parameter.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;

import java.util.Arrays;
import java.util.Map;

public class EaseChatPatientImagePresenter extends EaseChatFilePresenter {

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, final EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatPatientRowImage(cxt, message, position, adapter);
	}

	@Override
	protected void handleReceiveMessage(EMMessage message){
	    // The base file presenter's receive handling runs first, and then the row is redrawn once
	    // with the current state.
	    super.handleReceiveMessage(message);
		getChatRow().updateView(message);
		// Success, error and progress reports all simply redraw the row, so what the row shows
		// follows the SDK's status reports for this message.
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {
				getChatRow().updateView(message);
			}

			@Override
			public void onError(int code, String error) {
				getChatRow().updateView(message);
			}

			@Override
			public void onProgress(int progress, String status) {
				getChatRow().updateView(message);
			}
		});
	}
	
	
	@Override
	public void onBubbleClick(EMMessage message) {
		// Unlike the other presenters here, the base onBubbleClick is not called; the click only
		// opens the preview.
		EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
		Map<String, String> params = body.getParams();
		String remotePath = params.get("remotePath");
		// The preview gets a one-element list and start index 0. A missing "remotePath" puts a
		// single null element in that list.
		PicPreviewActivity.launch(getContext(), 0, Arrays.asList(remotePath));
	}
}
