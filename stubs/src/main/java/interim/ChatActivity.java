// Interim stand-in, not outside code: the app's own quote.hx.ChatActivity (first commit) comes into the build with the
// chat issue (11). This class carries only its static entry points with the same extras ("userId" the peer's chat
// code, "userName"), so the screens that open a chat compile and start it; it shows the peer's name. It sits in
// interim/ so that the pom's exclude of the real file does not match it. Delete this file when the real class is in.
package com.welriren.myapreg.quote.hx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChatActivity extends AppCompatActivity {

    public static void launch(Context context, String userHxCode) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userHxCode));
    }

    public static void launch(Context context, String userHxCode, String userName) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userHxCode).putExtra("userName", userName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("userName"));
        setContentView(title);
    }
}
