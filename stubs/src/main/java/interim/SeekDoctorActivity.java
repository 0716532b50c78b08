// Interim stand-in, not outside code: the app's own views.activity.home.doctor.seek.SeekDoctorActivity (missing in the first commit) stays out of the build until its area's issue (6) brings it
// in. This class carries only the entry point the diet/action screens call, with the same extras, so they compile and
// start it. It sits in interim/ so that the pom's exclude of the real file does not match it. Delete this file when
// the real class comes into the build.
package com.welriren.myapreg.views.activity.home.doctor.seek;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class SeekDoctorActivity extends AppCompatActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SeekDoctorActivity.class));
    }
}
