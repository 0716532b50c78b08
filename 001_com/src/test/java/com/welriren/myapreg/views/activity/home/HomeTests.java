/*
 * Timing and lookup helpers for the home area's screen tests.
 */
package com.welriren.myapreg.views.activity.home;

import android.app.Activity;
import android.widget.TextView;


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
            // 1100 ms is above both windows, 500 ms and 1 s, with a margin, so the next tap
            // counts.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interruption becomes an unchecked exception so that tests can call this without
            // a throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static String text(Activity a, int id) {
        // The id must name a TextView (or a subclass) in the activity's layout, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
