/*
 * Checks runtime permissions against one Activity and asks the system only for those not yet
 * granted. isPermissionOK starts the request and returns at once. The host Activity must forward
 * its onRequestPermissionsResult here, where any refusal clears needCheck, shows a toast and, if
 * chosen at construction, finishes the Activity. Callers read isNeedCheck to skip further checks
 * after a refusal.
 */
package com.welriren.mylib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查：缺少的权限一次申请，被拒绝后不再在每次onResume时重复申请
 */
public class MntPermissionChecker {

    private static final int PERMISSION_REQUEST_CODE = 0x520;

    private Activity activity;
    private boolean shouldFinishOnDenied;
    /**
     * Starts true and is only ever set to false, on the first refused permission. Nothing here
     * sets it back.
     */
    private boolean needCheck = true;

    public MntPermissionChecker(Activity activity, boolean shouldFinishOnDenied) {
        this.activity = activity;
        this.shouldFinishOnDenied = shouldFinishOnDenied;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    /**
     * 全部已授权返回true；否则申请缺少的权限并返回false
     */
    public boolean isPermissionOK(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested. An empty permissions array yields true
        // without any request.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes belong to other callers and are ignored.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // One refused entry is enough, and the return stops after acting once. An empty
        // grantResults, as for an interrupted request, changes nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                needCheck = false;
                MToast.showToast("缺少必要权限，部分功能无法使用");
                if (shouldFinishOnDenied) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
