/*
 * Package-private callback pair with onSuccess for the success outcome and onFail for failure.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil;

interface PermissionListener {
    void onSuccess();
    void onFail();
}
