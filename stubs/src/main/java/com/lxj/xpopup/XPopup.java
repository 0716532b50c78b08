// Stand-in for XPopup: the builder that sets a popup's anchor and callback and makes confirm or custom popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private SimpleCallback callback;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        /** Touches outside the popup stay with its dialog here; none pass through. */
        public Builder isClickThrough(boolean clickThrough) {
            return this;
        }

        /** The popups here hold no input field to open the keyboard for. */
        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        /** The dialog window moves with the keyboard as the system places it. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        /** The popups here have no drag-to-close. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            popupView.callback = callback;
            popupView.destroyOnDismiss = destroyOnDismiss;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView view = new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
            asCustom(view);
            return view;
        }
    }
}
