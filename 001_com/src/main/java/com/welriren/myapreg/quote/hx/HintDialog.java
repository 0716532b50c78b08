/*
 * A dialog that inflates hint_dialog into a full-size content view with a title and a confirm
 * button. Callers set the title text and a confirm listener; the confirm button only calls that
 * listener and does not dismiss the dialog, so the listener must close it.
 */
package com.welriren.myapreg.quote.hx;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;

/**
 * 自定义样式 提示框
 */
public class HintDialog extends Dialog implements View.OnClickListener {
    protected View view;
    protected Button bConfirm;
    protected TextView tvTitle;
    protected Context context;

    public HintDialog(Context context) {
        super(context);
        init(context);
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Both constructors run this after super, so tvTitle and bConfirm exist before any setter is
     * called.
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.hint_dialog, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        bConfirm = view.findViewById(R.id.bConfirm);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null listener makes the button do nothing; calling this again replaces the previous
     * listener. that passes the dialog itself to the callback.
     */
    public void setOnConfirmListener(final HintDialog.OnClickListener listener) {
        final HintDialog that = this;
        bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(that, v);
                }
            }
        });
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so the text goes
     * into the inflated tvTitle rather than the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OnClickListener {
        public void onClick(HintDialog dialog, View view);
    }
}
