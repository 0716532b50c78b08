// Interim stand-in, not outside code: the app's own views.activity.chart.full.ChartFullScreenActivity (first commit)
// comes into the build with the diet area (its branch, not yet on main). This class carries only the entry point the
// device monitoring and report screens call (the day under "nowDay", as the real screen reads it), so they compile and
// start it. It sits in interim/ so that the pom's exclude of views/activity/chart/** does not match it. Delete this
// file when the real class comes into the build.
package com.welriren.myapreg.views.activity.chart.full;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class ChartFullScreenActivity extends AppCompatActivity {

    public static void actionStart(Context context, String nowDay) {
        Intent intent = new Intent(context, ChartFullScreenActivity.class);
        intent.putExtra("nowDay", nowDay);
        context.startActivity(intent);
    }
}
