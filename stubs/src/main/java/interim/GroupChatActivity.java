// Interim stand-in, not outside code: the app's own quote.hx.GroupChatActivity (first commit) stays out of the build
// until the chat issue (11). This class carries its static entry point with the same extras, so the circle screens
// compile and open it; it shows the group's name. It sits in interim/ so that the pom's exclude of the real file
// does not match it. Delete this file when quote/hx/GroupChatActivity comes into the build.
package com.welriren.myapreg.quote.hx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class GroupChatActivity extends AppCompatActivity {

    public static void launch(Context context, String groupId, String groupAvatar, String groupName, String groupType, String clusterId) {
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", groupId);
        intent.putExtra("ga", groupAvatar);
        intent.putExtra("gn", groupName);
        intent.putExtra("gt", groupType);
        intent.putExtra("ui", clusterId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("gn"));
        setContentView(title);
    }
}
