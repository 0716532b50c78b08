package com.welriren.myapreg.views.activity.home;

import android.app.Activity;
import android.widget.TextView;

import java.lang.reflect.Field;

/** Small helpers of the home area's screen tests. */
public final class HomeTests {

    private HomeTests() {
    }

    /**
     * A user's pause between taps: a repeated tap on the same view within 500 ms (PreventClicksUtil) and an add
     * button within 1 s of the last one (MntClickUtils) are dropped.
     */
    public static void userPause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A private field of a screen (calendar marks the code keeps to itself). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
