// Interim stand-in, not outside code: the app's own views.activity.home.tools.live.chair.LiveChairActivity (first
// commit) stays out of the build until the home area brings home/tools/live in. This class carries the entry point
// the find tab calls, so it compiles and opens it; it shows the page's title. It sits in interim/ so that the pom's
// exclude of the real folder does not match it. Delete this file when home/tools/live comes into the build.
package com.welriren.myapreg.views.activity.home.tools.live.chair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LiveChairActivity extends AppCompatActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LiveChairActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("直播视频");
        setContentView(title);
    }
}
