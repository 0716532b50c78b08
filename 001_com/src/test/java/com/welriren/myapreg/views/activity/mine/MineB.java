/*
 * Helpers for the screen tests: the Intent an activity last started, the logged-in user's id from
 * CacheManager, and a RecyclerView row made available by forcing layout.
 */
package com.welriren.myapreg.views.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.mylib.cache.CacheManager;

import org.robolectric.Shadows;

/** Starting a screen as the screen before it does, and list rows as laid out on a phone. */
public class MineB {

    /** The Intent {@code from} last started. */
    public static Intent started(Activity from) {
        // Robolectric's getNextStartedActivity consumes the Intent, so calling it again yields the
        // next one, or null.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The logged-in user's id, as the screens read it. */
    public static String custId() {
        return CacheManager.getCustId();
    }

    /** Row {@code position} of a list, laid out as on a phone screen (null when there is none). */
    public static View row(RecyclerView rv, int position) {
        // Without an explicit measure and layout, a list in a test binds no rows. With an exact
        // 1080 by 1920 pass, only rows that fit in that height get holders; others return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
