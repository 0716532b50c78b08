package com.welriren.myapreg.views.activity.home.message;

import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.activity.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.message.message.NewMessageActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The system message list: a stub screen of the first commit that asks for nothing and lists nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewMessageActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void listsNothing() {
        app.login();
        NewMessageActivity a = Robolectric.buildActivity(NewMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMessageActivity.class)).setup().get();
        idle();
        assertEquals("消息", texts(a.findViewById(R.id.tv_title)));
        assertEquals(Collections.emptyList(), rows((RecyclerView) a.findViewById(R.id.recyclerView)));
    }
}
