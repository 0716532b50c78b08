/*
 * Builds and shows small popups anchored to a view. showPop offers copy and recall for a chat
 * message, hiding each option MntEaseRecallManager disallows, and returns null without showing
 * anything when both are disallowed. showNormalPop shows a text hint and returns null if any step
 * throws. Both measure the inflated layout, set up a transparent window that can be focused and
 * touched outside, and show it at the coordinates that PopupWindowUtil computes from the anchor
 * and content. The option clicks only call OnClickAction, so closing the popup is left to the
 * caller through the returned window.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.welriren.myapreg.R;

public class ChatPopupWindow {

    public interface OnClickAction {
        void onCopy();

        void onRecall();
    }

    public PopupWindow showPop(View parent, EMMessage message, ChatPopupWindow.OnClickAction onClickAction) {
        boolean showCopy = MntEaseRecallManager.canCopy(message);
        boolean showRecall = MntEaseRecallManager.canRecall(message);
        // With neither option allowed there is nothing to show, so callers must handle a null
        // result.
        if (!showCopy && !showRecall) {
            return null;
        }
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_pop_edit, null);
        // Measuring with 0 for both specs asks for the layout's natural size. This must happen
        // before the measured width and height are read below.
        contentView.measure(0, 0);

        PopupWindow popupWindow = new PopupWindow(parent,
                contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(),
                false);
        LinearLayout llCopy = contentView.findViewById(R.id.llCopy);
        LinearLayout llRecall = contentView.findViewById(R.id.llRecall);
        llCopy.setVisibility(showCopy ? View.VISIBLE : View.GONE);
        // GONE rather than INVISIBLE, so a hidden option takes no space and the popup shrinks to
        // the remaining one.
        llRecall.setVisibility(showRecall ? View.VISIBLE : View.GONE);
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here, so the callback or the holder of the returned
                // window must close it.
                if (onClickAction != null) {
                    onClickAction.onCopy();
                }
            }
        });
        llRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAction != null) {
                    onClickAction.onRecall();
                }
            }
        });
        // The inflated layout becomes the content, and the size then switches to wrap content.
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with setOutsideTouchable, lets a touch outside the popup
        // close it.
        Drawable background = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The returned pair is used as absolute x and y, because the gravity below is TOP | START.
        int[] location = PopupWindowUtil.calculatePopWindowPos(parent, contentView);

        int xOffset = 0;
        // An xOffset of 0 leaves x as computed. A positive value would shift the popup left by
        // that many pixels.
        location[0] -= xOffset;
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START,
                location[0], location[1]);
        return popupWindow;
    }

    public PopupWindow showNormalPop(View parent, String content) {
        // Any failure while inflating, measuring, or showing is caught, and the method then
        // returns null instead of a window.
        try {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_pop_hint, null);
            contentView.measure(0, 0);
            PopupWindow popupWindow = new PopupWindow(parent,
                    contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight(),
                    false);
            TextView tvHintContent = contentView.findViewById(R.id.tvHintContent);
            tvHintContent.setText(content);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            Drawable background = new ColorDrawable(Color.TRANSPARENT);
            popupWindow.setBackgroundDrawable(background);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Uses a different placement helper from showPop.
            int[] location = PopupWindowUtil.rightTopPopWindowPos(parent, contentView);

            int xOffset = 0;
            location[0] -= xOffset;
            popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START,
                    location[0], location[1]);
            return popupWindow;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
