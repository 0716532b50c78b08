// Interim stand-in, not outside code: the app's own views.activity.circle.publish.PublishActivity stays out of the build until its area's issue (8) brings it
// in. This class carries only the entry point the diet/action screens call, with the same extras, so they compile and
// start it. It sits in interim/ so that the pom's exclude of the real file does not match it. Delete this file when
// the real class comes into the build.
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.io.Serializable;
import java.util.List;

public class PublishActivity extends AppCompatActivity {

    public static void launch(Context context, List<PostListResponse> posts, String recordType, String taskId, String taskTime) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("posts", (Serializable) posts);
        intent.putExtra("recordType", recordType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskTime", taskTime);
        context.startActivity(intent);
    }
}
