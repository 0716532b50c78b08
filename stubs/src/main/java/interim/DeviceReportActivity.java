// Interim stand-in, not outside code: the app's own views.activity.mine.device.completion.DeviceReportActivity (first
// commit) stays out of the build until the device issue brings views/activity/mine/device in. This class carries only
// the entry point the glucose screen calls, so it compiles and starts it. It sits in interim/ so that the pom's exclude
// of the real file does not match it. Delete this file when the real class comes into the build.
package com.welriren.myapreg.views.activity.mine.device.completion;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class DeviceReportActivity extends AppCompatActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, DeviceReportActivity.class));
    }
}
