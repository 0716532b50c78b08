/*
 * Shows a bottom sheet with three actions: block or unblock, report, and cancel. bindView sets the
 * label of the block button from pullblackType. The value 1 gives the unblock label, and any other
 * value gives the block label. Block and report clicks call the Listener and then close the sheet.
 * Cancel closes it with no callback.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class AccusationBottomDialog extends BaseBottomDialog {

    private TextView tvBlackList;
    private TextView tvCancel;
    private LinearLayout llDialogAccusationBtn;
    private LinearLayout llDialogBlackListBtn;
    private Listener listener;
    private boolean isInBlackList = false;

    /**
     * Supplied by the caller and read only once, in bindView, to pick the block button's label.
     * Changing it later has no effect on a sheet already shown.
     */
    private Integer pullblackType;

    // 是否已经被拉入黑名单
    public AccusationBottomDialog(Integer pullblackType) {
        this.pullblackType = pullblackType;
    }

    /**
     * Must be set before the user taps. Without a listener, the block and report buttons do
     * nothing at all.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        llDialogBlackListBtn = v.findViewById(R.id.llDialogBlackListBtn);
        tvBlackList = v.findViewById(R.id.tvBlackList);
        // For example, passing 1 to the constructor shows the unblock text, while 0 or 2 shows the
        // plain block text.
        if (pullblackType == 1) {
            tvBlackList.setText("解除拉黑");
        } else {
            tvBlackList.setText("拉黑");
        }

        llDialogAccusationBtn = v.findViewById(R.id.llDialogAccusationBtn);
        tvCancel = v.findViewById(R.id.tvCancel);
        llDialogBlackListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal sits inside the null check, so a tap with no listener leaves the
                // sheet open.
                if (listener != null) {
                    listener.onBlackList();
                    finishAction();
                }
            }
        });

        llDialogAccusationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccusation();
                    finishAction();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel needs no listener and always closes the sheet.
                finishAction();
            }
        });
    }

    private void finishAction() {
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain the four ids looked up in bindView, or the findViewById results
        // used there are null.
        return R.layout.lo_dialog_accusation_bottom;
    }

    public interface Listener {
        void onBlackList();

        void onAccusation();
    }
}
