/*
 * Fills a caller-supplied list with the Android permission names a chat feature needs. Every
 * method clears the list first, so earlier contents are replaced rather than appended to. The
 * basic, audio and camera sets each hold the two external-storage permissions plus one more. The
 * all set combines camera, audio, both storage permissions and phone state.
 */
package com.hyphenate.easeui.utils;

import android.Manifest;

import java.util.ArrayList;

public class ChatPermissionHelper {

    public static void setupBasicPermission(ArrayList<String> stringList){
        stringList.clear();
        stringList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.READ_PHONE_STATE);
    }

    public static void setupAudioPermission(ArrayList<String> stringList){
        stringList.clear();
        stringList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.RECORD_AUDIO);
    }

    public static void setupCameraPermission(ArrayList<String> stringList){
        stringList.clear();
        stringList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.CAMERA);
    }

    /**
     * The order differs from the other sets: camera and audio come first, then storage and phone
     * state.
     */
    public static void setupAllPermission(ArrayList<String> stringList){
        stringList.clear();
        stringList.add(Manifest.permission.CAMERA);
        stringList.add(Manifest.permission.RECORD_AUDIO);
        stringList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stringList.add(Manifest.permission.READ_PHONE_STATE);
    }
}
