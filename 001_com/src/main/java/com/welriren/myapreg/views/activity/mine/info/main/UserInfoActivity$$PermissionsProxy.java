/*
 * Runs a fixed three-step permission chain for UserInfoActivity through Permissions4M. The start
 * method asks for write storage under WRITE_CODE. Each answer, whether granted or denied, is
 * reported to the activity's syncGranted or syncDenied, and then the next permission is requested:
 * read storage under READ_CODE, then camera under CAMERA_CODE. The chain stops after CAMERA_CODE,
 * so every run prompts for all three in that order.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.Manifest;
import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class UserInfoActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<UserInfoActivity> {
    @Override
    public boolean customRationale(UserInfoActivity owner, int requestCode) {
        return false;
    }

    @Override
    public void granted(UserInfoActivity owner, int requestCode) {
        // Granted and denied advance the chain the same way, so a refusal never stops the later
        // prompts. Only the activity callback differs, and syncGranted for CAMERA_CODE is the step
        // that opens the image picker.
        switch (requestCode) {
            case UserInfoActivity.WRITE_CODE:
                owner.syncGranted(UserInfoActivity.WRITE_CODE);
                Permissions4M.requestPermission(owner, Manifest.permission.READ_EXTERNAL_STORAGE, UserInfoActivity.READ_CODE);
                break;

            case UserInfoActivity.READ_CODE:
                owner.syncGranted(UserInfoActivity.READ_CODE);
                Permissions4M.requestPermission(owner, Manifest.permission.CAMERA, UserInfoActivity.CAMERA_CODE);
                break;

            case UserInfoActivity.CAMERA_CODE:
                owner.syncGranted(UserInfoActivity.CAMERA_CODE);
                break;
        }
    }

    @Override
    public void denied(UserInfoActivity owner, int requestCode) {
        switch (requestCode) {
            case UserInfoActivity.WRITE_CODE:
                owner.syncDenied(UserInfoActivity.WRITE_CODE);
                Permissions4M.requestPermission(owner, Manifest.permission.READ_EXTERNAL_STORAGE, UserInfoActivity.READ_CODE);
                break;

            case UserInfoActivity.READ_CODE:
                owner.syncDenied(UserInfoActivity.READ_CODE);
                Permissions4M.requestPermission(owner, Manifest.permission.CAMERA, UserInfoActivity.CAMERA_CODE);
                break;

            case UserInfoActivity.CAMERA_CODE:
                owner.syncDenied(UserInfoActivity.CAMERA_CODE);
                break;
        }
    }

    @Override
    public void rationale(UserInfoActivity owner, int requestCode) {

    }

    @Override
    public void startSyncRequestPermissionsMethod(UserInfoActivity owner) {
        // Entry point of the chain. Every later request is issued from granted or denied, keyed by
        // the request code that comes back.
        Permissions4M.requestPermission(owner, Manifest.permission.WRITE_EXTERNAL_STORAGE, UserInfoActivity.WRITE_CODE);
    }

    @Override
    public void intent(UserInfoActivity owner, int requestCode, Intent intent) {

    }

}
