/*
 * Presents a bottom sheet built from lo_dialog_video_bottom with video, voice and cancel controls.
 * bindView finds the three controls and wires their clicks. A video or voice choice goes to the
 * Listener registered through setListener and then dismisses the sheet, while cancel only
 * dismisses.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class VideoBottomDialog extends BaseBottomDialog {

    private Listener listener;

    private LinearLayout llDialogVideoBtn;
    private LinearLayout llDialogVoiceBtn;
    private TextView tvCancel;

    public interface Listener {
        void onVideo();
        void onVoice();
    }

    /**
     * The listener field is read at click time, so it can be set any time before the user taps.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        llDialogVideoBtn = v.findViewById(R.id.llDialogVideoBtn);
        llDialogVoiceBtn = v.findViewById(R.id.llDialogVoiceBtn);
        tvCancel = v.findViewById(R.id.tvCancel);

        llDialogVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a video or voice tap does nothing and the sheet stays open;
                // cancel is then the only way out.
                if (listener != null) {
                    listener.onVideo();
                    finishAction();
                }
            }
        });

        llDialogVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVoice();
                    finishAction();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses without notifying the listener, so the caller cannot tell it
                // apart from any other close.
                finishAction();
            }
        });
    }

    private void finishAction() {
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lo_dialog_video_bottom;
    }
}
