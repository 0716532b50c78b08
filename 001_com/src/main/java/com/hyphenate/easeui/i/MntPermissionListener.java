/*
 * Callbacks the chat screen uses to ask its host whether recording, camera or all permissions are
 * granted.
 */
package com.hyphenate.easeui.i;

/**
 * 聊天页向宿主页面询问权限：录音、拍照、全部（视频通话）
 */
public interface MntPermissionListener {
    boolean isAudioOk();

    boolean isCameraOk();

    boolean isAllPermissionsOk();
}
