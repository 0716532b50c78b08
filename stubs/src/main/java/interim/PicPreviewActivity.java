// Interim stand-in, not outside code: the app's own views.activity.find.PicPreviewActivity stays out of the build until its area's issue (8) brings it
// in. This class carries only the entry point the diet/action screens call, with the same extras, so they compile and
// start it. It sits in interim/ so that the pom's exclude of the real file does not match it. Delete this file when
// the real class comes into the build.
package com.welriren.myapreg.views.activity.find;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.List;

public class PicPreviewActivity extends AppCompatActivity {

    public static void launch(Context mContext, int postion, List<String> data) {
        Intent intent = new Intent(mContext, PicPreviewActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("postion", postion);
        mContext.startActivity(intent);
    }
}
