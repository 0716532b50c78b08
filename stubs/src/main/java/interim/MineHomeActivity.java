// Interim stand-in, not outside code: the app's own views.activity.mine.home.MineHomeActivity stays out of the build until its area's issue (7) brings it
// in. This class carries only the entry point the diet/action screens call, with the same extras, so they compile and
// start it. It sits in interim/ so that the pom's exclude of the real file does not match it. Delete this file when
// the real class comes into the build.
package com.welriren.myapreg.views.activity.mine.home;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class MineHomeActivity extends AppCompatActivity {

    public static void actionStart(Context context, String userID) {
        Intent intent = new Intent(context, MineHomeActivity.class);
        intent.putExtra("userID", userID);
        context.startActivity(intent);
    }
}
