// Stand-in for XPopup: called when a confirm popup's confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
