/*
 * Shows a small popup menu with three actions next to an anchor view and forwards each choice to a
 * ClickListener. showMenu inflates an upward or a downward layout and configures the passed
 * PopupWindow as a wrap-content, focusable popup that outside touches can dismiss. It then wires
 * the three rows and positions the popup. Each row handler ignores taps that the repeat-tap check
 * rejects, dismisses the popup and then calls the listener if one was given.
 */
package com.welriren.myapreg.views.fragment.find.window;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.view.MeasureUtil;

public class WindowController {

    private Context context;
    private ClickListener listener;

    public WindowController(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The caller owns mMenuDialog, and its content view is replaced on each call. A null anchor
     * shows nothing.
     */
    public void showMenu(View mAnchor, boolean isArrowUp, PopupWindow mMenuDialog) {
        if (mAnchor == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = null;
        if (isArrowUp) {
            contentView = inflater.inflate(R.layout.pop_menu_dialog_up, null);
        } else {
            contentView = inflater.inflate(R.layout.pop_menu_dialog_below, null);
        }

        mMenuDialog.setContentView(contentView);
        mMenuDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is transparent, so only the inflated layout is visible.
        mMenuDialog.setBackgroundDrawable(new ColorDrawable(0));
        mMenuDialog.setFocusable(true);
        mMenuDialog.setTouchable(true);
        mMenuDialog.setOutsideTouchable(true);
        mMenuDialog.getContentView().findViewById(R.id.ll_clock_in)
                .setOnClickListener(v -> {
                    // When check reports true, the tap is ignored: the popup stays open and no
                    // callback runs. All three rows use the anchor's id as the key.
                    if (PreventClicksUtil.check(mAnchor.getId())) {
                        return;
                    }
                    if (mMenuDialog.isShowing()) {
                        mMenuDialog.dismiss();
                    }
                    if (listener == null) {
                        return;
                    }
                    listener.clickClockIn();
                });
        mMenuDialog.getContentView().findViewById(R.id.ll_send_video).setOnClickListener(v -> {
            if (PreventClicksUtil.check(mAnchor.getId())) {
                return;
            }
            if (mMenuDialog.isShowing()) {
                mMenuDialog.dismiss();
            }
            if (listener == null) {
                return;
            }
            listener.clickSendVideo();
        });
        mMenuDialog.getContentView().findViewById(R.id.ll_ask).setOnClickListener(v -> {
            if (PreventClicksUtil.check(mAnchor.getId())) {
                return;
            }
            if (mMenuDialog.isShowing()) {
                mMenuDialog.dismiss();
            }
            if (listener == null) {
                return;
            }
            listener.clickAsk();
        });

        Rect dialogRect = new Rect();
        mAnchor.getGlobalVisibleRect(dialogRect);

        if (isArrowUp) {
            // The upward layout is placed at coordinates computed from the anchor and the content
            // view. A result with fewer than two entries leaves the popup unshown.
            int[] position = MeasureUtil.calculatePopWindowPos(mAnchor, contentView);
            if (position.length < 2) {
                return;
            }
            mMenuDialog.showAtLocation(mAnchor, Gravity.TOP, position[0], position[1]);
        } else {
            // The downward layout drops below the anchor with no x offset and a 6-pixel y offset.
            mMenuDialog.showAsDropDown(mAnchor, 0, 6);
        }
    }

    /**
     * Callbacks for the three menu rows: clock in, send video and ask.
     */
    public interface ClickListener {
        public void clickClockIn();

        public void clickSendVideo();

        public void clickAsk();
    }
}
