/*
 * Shows a full-screen consent dialog that the back key cannot close. Its text describes data
 * collection and permissions and embeds two tappable links, 《服务协议》 and 《隐私政策》, each opening its
 * page in WebViewActivity. The cancel and confirm buttons only report to the DialogOnclickListener
 * set by the caller; the dialog never dismisses itself. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.welriren.myapreg.views.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;

public class DealDialog extends AppCompatDialogFragment {

    Unbinder unbinder;
    @BindView(R.id.bCancel)
    Button bCancel;
    @BindView(R.id.bConfirm)
    Button bConfirm;
    @BindView(R.id.tvDeal)
    TextView tvDeal;
    /**
     * Optional listener. When it is null, button clicks do nothing.
     */
    DialogOnclickListener onclickListener;
    /**
     * The message is assembled in the order leftText, clickText1, 和, clickText2, rlghtText. Only
     * the two click texts carry links.
     */
    private String leftText = "请在使用示例应用的产品或服务前，仔细阅读并充分了解相关服务协议和隐私政策。\n您可以点击";
    private String clickText1 = "《服务协议》";
    private String clickText2 = "《隐私政策》";
    private String rlghtText = "阅读完整版条款内容。\n1.在浏览使用时，我们可能收集、使用你的设备信息（独立设备标识符、MAC地址、IMEI码、设备型号等）、日志信息等。\n2.根据服务及使用场景的不同，可能需要你开通相机、蓝牙、定位、麦克风、相册、存储等权限。\n3.上述权限不会默认或强制开启，你有权拒绝开启且你的拒绝不会影响APP提供基本功能服务。\n4.示例应用非常重视您的个人信息保护。未经您的同意，我们不会向第三方共享或提供您的信息。";

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_deal_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        // Each span covers its whole string from 0 to length, for example 0 to 6 for 《服务协议》.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to it out of the span.
        SpannableString SpannableString1 = new SpannableString(clickText1);
        SpannableString1.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                // Skips the click when PreventClicksUtil.check reports it. The view here is
                // tvDeal, so both links share one id for this check.
                if (PreventClicksUtil.check(view.getId())) { return; }
                WebViewActivity.actionStart(getContext(), "服务协议", "https://portal.example/arg", null, null, null, null, null);
            }

            // Draws the link text in green without an underline.
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#52D813"));
                textPaint.setUnderlineText(false);
            }
        }, 0, SpannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString SpannableString2 = new SpannableString(clickText2);
        SpannableString2.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                if (PreventClicksUtil.check(view.getId())) { return; }
                WebViewActivity.actionStart(getContext(), "隐私政策", "https://portal.example/policy", null, null, null, null, null);
            }

            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#52D813"));
                textPaint.setUnderlineText(false);
            }
        }, 0, SpannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText comes first so the appends build on the intro text. The spans stay attached to
        // the appended pieces.
        tvDeal.setText(leftText);
        tvDeal.append(SpannableString1);
        tvDeal.append(new SpannableString("和"));
        tvDeal.append(SpannableString2);
        tvDeal.append(new SpannableString(rlghtText));
        // Taps on the ClickableSpans only reach their onClick once LinkMovementMethod is set.
        tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        // The back key cannot close the dialog, so only the buttons' listener can end it.
        dialog.setCancelable(false);
    }

    @OnClick({R.id.bCancel, R.id.bConfirm})
    public void onViewClicked(View view) {
        // Each button only forwards to its matching listener callback.
        switch (view.getId()) {
            case R.id.bCancel:
                if (onclickListener != null) {
                    onclickListener.onCancelClick();
                }
                break;
            case R.id.bConfirm:
                if (onclickListener != null) {
                    onclickListener.onConfirmClick();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Callbacks for the two buttons. The dialog calls them and leaves dismissing it to the
     * implementer.
     */
    public interface DialogOnclickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
