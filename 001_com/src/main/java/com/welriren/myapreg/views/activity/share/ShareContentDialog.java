/*
 * Shows a confirmation dialog that previews a share, with an image loaded through Glide and a
 * title and body taken from the ShareBean, and passes the user's choice to a listener. onCreate
 * binds the views and then fills them from the bean, so the bean is read only when the dialog is
 * first created. Either button cancels the dialog first and then calls the matching listener
 * method.
 */
package com.welriren.myapreg.views.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.bean.ushare.ShareBean;

public class ShareContentDialog extends Dialog {
    private static final String TAG = ShareContentDialog.class.getSimpleName();

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private ShareBean shareBean;
    private OnButtonClickListener listener;

    /**
     * The listener may be null. The bean must not be null, because initialize reads it without a
     * check.
     */
    public ShareContentDialog(Context context, OnButtonClickListener listener, ShareBean shareBean) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.shareBean = shareBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share_content);
        // Binding has to come before initialize, since initialize writes into the bound view
        // fields, which are null until then.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        Glide.with(getContext())
                .load(shareBean.getImage())
                .apply(GlideUtil.getHeadOptions())
                .into(ivHead);

        tvTitle.setText(shareBean.getCarTitle());
        tvContent.setText(shareBean.getCarContent());
    }


    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the click is dropped before
        // the dialog is cancelled or the listener is called.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tvCancel:
                cancel();
                if (listener != null)
                    listener.onNoClick();
                break;
            case R.id.tvConfirm:
                cancel();
                if (listener != null)
                    listener.onYesClick();
                break;
        }
    }

    public interface OnButtonClickListener {
        void onYesClick();

        void onNoClick();
    }
}
