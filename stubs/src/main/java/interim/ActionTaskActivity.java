// Interim stand-in, not outside code: the app's own views.activity.diet.ActionTaskActivity (first commit) comes into the build
// with the diet area. This class only lets HealthTaskHelper, which starts it with the extras "data" (the task's
// sub-tasks) and "taskTime", compile and open it; it shows how many tasks it was given. It sits in interim/ so that
// the pom's exclude of the real file does not match it. Delete this file when views/activity/diet/ActionTaskActivity comes
// into the build.
package com.welriren.myapreg.views.activity.diet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class ActionTaskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<?> tasks = (List<?>) getIntent().getSerializableExtra("data");
        TextView title = new TextView(this);
        title.setText("行动任务 " + (tasks == null ? 0 : tasks.size()));
        setContentView(title);
    }
}
