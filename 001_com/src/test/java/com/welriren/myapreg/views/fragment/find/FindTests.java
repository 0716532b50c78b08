/*
 * Static helpers for the find-area screen tests under Robolectric, where views get no layout on
 * their own. row and pullUp force a measure and layout pass at a fixed size before they read a
 * bound row or send touches. text reads a TextView in a row. started pops the next recorded
 * activity intent, so each call consumes one.
 */
package com.welriren.myapreg.views.fragment.find;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the find area's screen tests: list rows, shown texts, the screen started last. */
public class FindTests {

    /** The row at an adapter position, after laying the list out tall enough to hold it. */
    public static View row(RecyclerView rv, int position) {
        // Without this layout pass the RecyclerView binds no rows; the 20000-pixel height lets far
        // positions fit and get a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A pull up at the bottom of a refresh layout's list: the gesture that loads the next page. */
    public static void pullUp(View refresh) {
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 20000);
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 5000, moves to 4000 and is released there: a 1000-pixel
        // upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 5000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 4000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 4000, 0));
        AppTestSupport.idle();
    }

    /** The text of a TextView in a row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen the app started last (taken off the queue), or null. */
    public static Intent started() {
        // It consumes the intent it returns, so two started activities need two calls, taken in
        // launch order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
