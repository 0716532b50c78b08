/*
 * Opens the live-lecture list for a circle through the communityId extra and checks the rows
 * RecommendLiveChairActivity binds from the test server: circle c1 has one lecture and circle c2
 * has none.
 */
package com.welriren.myapreg.views.activity.circle.recommend.live;

import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A circle's live lectures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecommendLiveChairActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private static RecommendLiveChairActivity open(String communityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendLiveChairActivity.class).putExtra("communityId", communityId);
        return Robolectric.buildActivity(RecommendLiveChairActivity.class, intent).setup().get();
    }

    @Test
    public void aCirclesLivesAreListed() {
        app.login();
        RecommendLiveChairActivity a = open("c1");
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor("lives", () -> rv.getAdapter().getItemCount() == 1);
        // The RecyclerView has no child views until it is measured and laid out, so
        // findViewByPosition(0) would give null without these two calls; 1000 by 3000 pixels
        // leaves room for the first row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        assertEquals("妊娠糖尿病饮食讲座", ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getText().toString());
        // The row shows the lecture's sign-up count as 36人报名.
        assertEquals("36人报名", ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aCircleWithoutLivesShowsNone() {
        app.login();
        RecommendLiveChairActivity a = open("c2");
        RecyclerView rv = a.findViewById(R.id.recycler);
        // the answer's page is kept (an empty one too)
        AppTestSupport.waitFor("answer", () -> ReflectionHelpers.getField(a, "pagerBean") != null);
        // The test waits on pagerBean, not on the item count, because an empty list looks the same
        // before and after the answer arrives; once the field is set, zero rows is a real result.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size());
    }
}
