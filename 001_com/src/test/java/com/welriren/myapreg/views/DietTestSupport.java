/*
 * Helpers for the diet and action screen tests, built on AppTestSupport and Robolectric. They read
 * what a screen shows by flattening visible texts, fetch RecyclerView rows after scrolling, work
 * the time picker dialog by turning its wheels, send synthetic drags, and check or launch the next
 * screen. They also write data through the app's own Retrofit API so a screen opens on known
 * records. Every helper that changes views drains the looper with AppTestSupport.idle, so
 * assertions see the result.
 */
package com.welriren.myapreg.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.bean.home.deit.RecordRequestBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Helpers for the diet and action screens' tests (run on a tall screen, {@link #SCREEN}, so lists lay out their rows):
 * views' texts, the screens started, inputs through the app's API.
 */
public final class DietTestSupport {

    /**
     * A Robolectric qualifiers string for a 360dp by 2400dp screen. It is tall enough for lists to
     * bind many rows without scrolling.
     */
    public static final String SCREEN = "w360dp-h2400dp";

    private DietTestSupport() {
    }

    /** The member the diet screens record for (the logged-in user). */
    public static String memberId() {
        // Uses the member id GreenDao holds for the logged-in user, so records written by eat land
        // where the screens read.
        return GreenDaoManager.findMemberId();
    }

    /** The texts of the shown TextViews under a view, in order, joined by "|". */
    public static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    /**
     * Depth-first in layout order. A view that is not VISIBLE hides its whole subtree, and a
     * TextView with empty text adds nothing.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The row view at an adapter position of a list, scrolled into view. */
    public static View row(Activity activity, RecyclerView list, int position) {
        // A row only has a holder after layout, so the list is scrolled there and the looper
        // drained first. If the row is still not laid out, the assert names the missing position.
        list.scrollToPosition(position);
        AppTestSupport.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Picks a time on the time picker showing (the last dialog) and taps 确定. */
    public static void pickTime(int hour, int minute) {
        // Takes the latest dialog to be the picker. Its first two NumberPickers in tree order are
        // hour and minute, and 确定 is then found among the collected TextViews.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no time picker", dialog);
        List<View> found = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), found);
        List<View> wheels = new ArrayList<>();
        for (View v : found) {
            if (v instanceof android.widget.NumberPicker) {
                wheels.add(v);
            }
        }
        turn(wheels.get(0), hour);
        turn(wheels.get(1), minute);
        for (View v : found) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                AppTestSupport.click(v);
                return;
            }
        }
        throw new AssertionError("no 确定");
    }

    /** A wheel turned to a value as a finger does it (its listener hears the change). */
    private static void turn(View wheel, int value) {
        try {
            // setValueInternal is called with notify set to true, so the picker's value-change
            // listener fires as it does for a finger. Failures of the reflective call are rethrown
            // unchecked.
            java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stops at a NumberPicker, so the picker's own inner text field is not collected among the
     * TextViews searched for 确定.
     */
    private static void find(View v, List<View> out) {
        if (v instanceof android.widget.NumberPicker || v instanceof TextView) {
            out.add(v);
        }
        if (v instanceof ViewGroup && !(v instanceof android.widget.NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A finger dragged across a view by dx pixels. */
    public static void drag(View v, float dx) {
        drag(v, dx, 0);
    }

    /** A finger dragged up the view (a pull up: load more). */
    public static void pullUp(View v) {
        // A pull up drags upward by half the view's height.
        drag(v, 0, -v.getHeight() / 2f);
    }

    private static void drag(View v, float dx, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        // The start point keeps the whole move inside the view: upward drags start at 90% of the
        // height, downward ones at 10% and sideways ones in the middle. For example, pullUp on a
        // 1000px view starts at y 900 and ends at 400.
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() * 0.9f : dy > 0 ? v.getHeight() * 0.1f : v.getHeight() / 2f;
        // Down, move and up share one down time and are 10ms apart, and the looper is drained only
        // after all three.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppTestSupport.idle();
    }

    /** The next screen the app asked to start (not started), checked by class. */
    public static Intent started(Class<? extends Activity> type) {
        // Intents with no component, such as the permission prompt, are skipped until an app
        // screen or nothing is found. The returned intent has only been requested, not started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the system's permission prompt is not a screen of the app
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts a screen with its Intent, as the system does (create to resume). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the screen through create, start and resume. idle then lets the work it
        // posted, such as loading, finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** A backend call through the app's Retrofit client; the answer's value (fails on an error answer). */
    public static <T> T api(Observable<JsonResponse<T>> call) {
        // Runs on the io scheduler and blocks for the first answer. A code other than "0" fails
        // the test with the answer's message.
        JsonResponse<T> answer = call.subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(answer.getMessage(), "0", answer.getCode());
        return answer.getValue();
    }

    /** A food eaten today at a meal (1..6), recorded through the app's API as the food screen sends it. */
    public static void eat(String foodId, String name, String interval, int grams, String start, String end) {
        // The record is dated today in ISO form and the weight is sent as a string of grams. The
        // origin and eat-out flag are fixed to the values the food screen sends.
        RecordRequestBean record = new RecordRequestBean();
        record.setCustId(memberId());
        record.setDietDate(java.time.LocalDate.now().toString());
        record.setDietTimeInterval(interval);
        record.setDietFoodId(foodId);
        record.setDietFoodName(name);
        record.setDietFoodNum("" + grams);
        record.setDietFoodUnit("克");
        record.setDietFoodOrigin("1");
        record.setDietStartTime(start);
        record.setDietEndTime(end);
        record.setDietEatoutFlag("0");
        api(new RetrofitHelper().getMntApi().record(record));
    }

    /** A small picture file in the app's files (a photo taken or picked). */
    public static File picture(String name) {
        // Writes eight bytes, with the last byte taken from the name's hash, and overwrites any
        // file of that name in the app's files directory. Write errors become unchecked.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) name.hashCode()});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
