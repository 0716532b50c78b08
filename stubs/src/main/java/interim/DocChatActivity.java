// Interim stand-in, not outside code: the app's own quote.hx.DocChatActivity (first commit) stays out of the build
// until the chat issue. This class carries the entry point the consultation screens call, with the same extras, so
// they compile and open it; it shows the treatment record asked for. It sits in interim/ so that the pom's exclude
// of the real file does not match it. Delete this file when quote/hx/DocChatActivity comes into the build.
package com.welriren.myapreg.quote.hx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DocChatActivity extends AppCompatActivity {

    public static void launchTreatmentDetail(Context context, String oderId) {
        Intent intent = new Intent(context, DocChatActivity.class);
        intent.putExtra("userId", "");
        intent.putExtra("oderid", oderId);
        intent.putExtra("isTreatmentDetail", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("诊疗记录 " + getIntent().getStringExtra("oderid"));
        setContentView(title);
    }
}
