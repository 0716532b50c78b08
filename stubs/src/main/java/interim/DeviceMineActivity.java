// Interim stand-in, not outside code: the app's own views.activity.mine.device.mine.DeviceMineActivity (missing in the
// first commit; its presenters are in mine/device/mine/presenter) comes with the device issue. This class carries only
// what the glucose and mine screens use (the class and actionStart), so they compile and start it. It sits in interim/
// so that the pom's exclude of views/activity/mine/device/mine/** does not match it. Delete this file when the real
// class is written.
package com.welriren.myapreg.views.activity.mine.device.mine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class DeviceMineActivity extends AppCompatActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, DeviceMineActivity.class));
    }
}
