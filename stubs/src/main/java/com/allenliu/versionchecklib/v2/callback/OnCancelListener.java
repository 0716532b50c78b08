// Stand-in for CheckVersionLib: called when the user declines an optional update.
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
