/*
 * Test helpers that drive dialogs and number pickers through their real views, as a user would.
 * dialog() returns the decor view of the latest dialog and fails unless it is showing, and every
 * tap and pick helper starts from it, so a dialog must be open before they are called. find() and
 * collect() walk that view tree depth first to reach a visible text or the picker wheels. screen()
 * and next() turn a recorded activity start into a built, set-up activity of the expected class.
 */
package com.welriren.myapreg.views.activity.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Taps in dialogs and pickers for the mine screens' tests. */
public final class Ui {
    private Ui() {
    }

    /** The dialog shown last, which must be showing. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        if (!d.isShowing()) {
            fail("the latest dialog is not showing");
        }
        // Searching from the decor view covers the dialog's whole window, title and buttons
        // included, not just its content area.
        return d.getWindow().getDecorView();
    }

    /** Taps the view showing {@code text} under {@code root}. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view showing " + text, v);
        AppTestSupport.click(v);
    }

    /** Taps {@code text} in the dialog shown last. */
    public static void tapInDialog(String text) {
        tapText(dialog(), text);
    }

    /** Turns the wheels of the picker shown last to {@code values} (as a user scrolls them), then taps 确定. */
    public static void pick(int... values) {
        View root = dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        // Values go to wheels in tree order, first value to first wheel; wheels beyond the values
        // are left as they are, and more values than wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            NumberPicker np = wheels.get(i);
            int old = np.getValue();
            np.setValue(values[i]);
            // NumberPicker.setValue does not notify its listener, so the private listener field is
            // read and called by hand with the old and new value, as a scroll would. The new value
            // is read back after setValue, so the listener sees the value the picker actually
            // holds after it wraps or clamps.
            NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(np, "mOnValueChangeListener");
            if (l != null) {
                l.onValueChange(np, old, np.getValue());
            }
        }
        tapText(root, "确定");
    }

    /** Picks the option showing {@code option} in the option picker shown last. */
    public static void pickOption(String option) {
        View root = dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        String[] shown = wheels.get(0).getDisplayedValues();
        // Only the first wheel is searched. Displayed entry i stands for value getMinValue() + i,
        // so with a minimum of 1 the option at index 2 is picked as value 3.
        for (int i = 0; i < shown.length; i++) {
            if (shown[i].equals(option)) {
                pick(wheels.get(0).getMinValue() + i);
                return;
            }
        }
        fail("no option " + option);
    }

    /**
     * A screen class by name, for screens that wait on another area's classes to join the build: the test is
     * skipped (not failed) while the class is still left out.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends android.app.Activity> screen(String name) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // assumeNoException throws for a non-null exception, so the return below is never
            // reached.
            org.junit.Assume.assumeNoException("not in the build yet: " + name, e);
            return null;
        }
    }

    /** The next activity the app started, which must be {@code name}, started as the system would. */
    public static android.app.Activity next(String name) {
        // The intent is taken from the application's shadow, so starts made from any context are
        // seen, and each call consumes one recorded start.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + name, intent);
        org.junit.Assert.assertEquals(name, intent.getComponent().getClassName());
        // The class is looked up through screen(), so the same skip rule applies here, and the
        // activity is built with the recorded intent and its extras.
        android.app.Activity a = org.robolectric.Robolectric.buildActivity(screen(name), intent).setup().get();
        AppTestSupport.idle();
        return a;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if no such id is under root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View v, String text) {
        // The match is exact on the whole text, and isShown() needs the view and all its ancestors
        // visible, so hidden copies of a label are passed over; buttons match too, since they are
        // TextViews.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A picker is taken whole and its own children are never searched, because the else-if
        // skips them.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
