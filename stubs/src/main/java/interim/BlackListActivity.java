// Interim stand-in, not outside code: the app's own views.activity.accusation.blacklist.BlackListActivity (first commit)
// stays out of the build until the reporting issue (10) brings it in. This class carries only its static entry point
// launch(Context), so AccusationSettingActivity compiles and starts it; it shows the screen's title. It sits in interim/
// so that the pom's exclude of the real file does not match it. Delete this file when BlackListActivity comes in.
package com.welriren.myapreg.views.activity.accusation.blacklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BlackListActivity extends AppCompatActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("黑名单");
        setContentView(title);
    }
}
