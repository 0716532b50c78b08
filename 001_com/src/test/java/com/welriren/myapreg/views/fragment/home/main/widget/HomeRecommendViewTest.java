package com.welriren.myapreg.views.fragment.home.main.widget;

import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home card of recommended courses: no screen of the app hosts it, so the test builds it in a plain screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeRecommendViewTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void eachRowShowsItsTitle() {
        HomeRecommendView card = new HomeRecommendView(AppTestSupport.host());
        // built in code, so its inflation step is called here
        card.onFinishInflate();
        assertEquals(Arrays.asList("孕育无忧1000天", "小于胎龄儿的精细化营养管理", "广州白云区妊娠糖尿病翻转课 堂广州白云区妊娠糖"),
                rows((RecyclerView) card.findViewById(R.id.rv_recommend)));
    }
}
