// Interim stand-in, not outside code: the app's own views.activity.home.blood.glucose.add.BSAddActivity stays out of the build until its area's issue (6) brings it
// in. This class carries only the entry point the diet/action screens call, with the same extras, so they compile and
// start it. It sits in interim/ so that the pom's exclude of the real file does not match it. Delete this file when
// the real class comes into the build.
package com.welriren.myapreg.views.activity.home.blood.glucose.add;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BSAddActivity extends AppCompatActivity {

    public static void actionStart(Context context, String id, int bsType, String bsDate, String sugar_tag, String bsTypeNew,
                                   String deviceMac, String bsFacilityValue, String deviceTime) {
        Intent intent = new Intent(context, BSAddActivity.class);
        intent.putExtra("sugarId", id);
        intent.putExtra("bsType", bsType);
        intent.putExtra("bsDate", bsDate);
        intent.putExtra("sugar_tag", sugar_tag);
        context.startActivity(intent);
    }
}
