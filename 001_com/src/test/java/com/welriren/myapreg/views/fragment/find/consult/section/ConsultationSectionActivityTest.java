/*
 * Builds the section screen from an explicit Intent, with no login and no test rule. It then
 * checks that the grid lists the expected topics and that tapping one shows a toast.
 */
package com.welriren.myapreg.views.fragment.find.consult.section;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welriren.myapreg.app.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Declared nowhere (a demo nothing opens): built from its Intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultationSectionActivityTest {

    @Test
    public void theGridShowsTheObstetricsTopicsAndATapToastsOne() {
        ConsultationSectionActivity a = Robolectric.buildActivity(ConsultationSectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultationSectionActivity.class)).setup().get();
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("测试", "营养补充", "体重管理")));
        // The click goes to the parent of the matched label, not to the label itself.
        click((View) withText(a.getWindow().getDecorView(), "体重管理").getParent());
        // The toast must equal this text exactly, including the trailing 1.
        assertEquals("点击了体重管理1", toast());
    }
}
