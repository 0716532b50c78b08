// Interim stand-in, not outside code: the app's own views.activity.accusation.AccusationActivity (first commit)
// stays out of the build until the web issue (10). This class carries its static entry point with the same extras,
// so the personal pages compile and open it; it shows what is reported. It sits in interim/ so that the pom's
// exclude of the real file does not match it. Delete this file when views/activity/accusation comes into the build.
package com.welriren.myapreg.views.activity.accusation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AccusationActivity extends AppCompatActivity {

    public static void launch(Context context, String reportId, String reportType) {
        Intent intent = new Intent(context, AccusationActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("reportType", reportType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("举报 " + getIntent().getStringExtra("reportId"));
        setContentView(title);
    }
}
