// Interim stand-in, not outside code: the app's own views.activity.main.QuizActivity (first commit) stays out of the
// build until the web issue (10). This class carries its static entry points with the same extras, so the circle
// screens compile and open it; it shows the circles asked in. It sits in interim/ so that the pom's exclude of the
// real file does not match it. Delete this file when views/activity/main/QuizActivity comes into the build.
package com.welriren.myapreg.views.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity {

    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, QuizActivity.class);
        activity.startActivity(intent);
    }

    public static void launch(FragmentActivity activity, ArrayList<PostListResponse> ids) {
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra("posts", ids);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder names = new StringBuilder("提问");
        List<PostListResponse> posts = (List<PostListResponse>) getIntent().getSerializableExtra("posts");
        if (posts != null) {
            for (PostListResponse post : posts) {
                names.append(' ').append(post.getCommunityName());
            }
        }
        TextView title = new TextView(this);
        title.setText(names);
        setContentView(title);
    }
}
