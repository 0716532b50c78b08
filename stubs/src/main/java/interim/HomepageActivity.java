// Interim stand-in, not outside code: the app's own views.activity.homepage.page.HomepageActivity (first commit) comes
// into the build with the circle issue (8). This class carries only its static entry point, with the same extras and
// the same rule (types "1" patient, "2" manager, "3" doctor open the page, any other type nothing), so the fans and
// follows lists compile and start it. It sits in interim/ so that the pom's exclude of the real file does not match it.
// Delete this file when the real class is in the build.
package com.welriren.myapreg.views.activity.homepage.page;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class HomepageActivity extends AppCompatActivity {

    public static void actionStart(Context context, String pageUserID, String pageUserType) {
        if (!"1".equals(pageUserType) && !"2".equals(pageUserType) && !"3".equals(pageUserType)) {
            return;
        }
        Intent i = new Intent(context, HomepageActivity.class);
        i.putExtra("pageUserID", pageUserID);
        i.putExtra("pageUserType", pageUserType);
        context.startActivity(i);
    }
}
