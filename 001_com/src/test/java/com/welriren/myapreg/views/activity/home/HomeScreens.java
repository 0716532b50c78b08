/*
 * Test helpers for the home screens, which read lists the way a user sees them and check which
 * page a tap opened. Each list row is turned into its shown texts by building and binding it
 * directly, so rows that are off screen count too. The page check polls until a start is queued,
 * then consumes it, so each call looks at the next started screen. Records can be put into the
 * user's store as if another party had sent them.
 */
package com.welriren.myapreg.views.activity.home;

import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the home screens' tests: list rows as their shown texts, pull gestures, the H5 page opened. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** Each row of a list adapter (ListView) as its shown texts. */
    public static List<String> rows(Adapter adapter, ViewGroup parent) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the reused view makes the adapter build every row fresh, so no row
            // shows another row's recycled content.
            out.add(texts(adapter.getView(i, null, parent)));
        }
        return out;
    }

    /** Each row of a RecyclerView as its shown texts (bound one by one). */
    public static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Every item is built and bound, whatever the list's layout would put on screen, so the
        // result always has getItemCount() entries.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(texts(row(rv, i)));
        }
        return out;
    }

    /** Row i of a RecyclerView, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView rv, int i) {
        // The cast drops the adapter's own holder type so that its create and bind methods can be
        // called with a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // The holder is made for the item's own view type, then bound at the same position, as
        // RecyclerView does when it shows a row.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** The next started screen (waited for) is the H5 page: checks its title and address, returns its parameters 1-5. */
    public static List<String> web(String title, String url) {
        // The screen may be started only after async work, so this polls first; peeking leaves the
        // start queued for the next line.
        AppTestSupport.waitFor("page opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Taking the start off the queue means a later call checks the screen started after this
        // one.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(url, i.getStringExtra("url"));
        List<String> p = new ArrayList<>();
        for (int n = 1; n <= 5; n++) {
            // An extra that was never put comes back as null, so the list always has five entries.
            p.add(i.getStringExtra("param" + n));
        }
        return p;
    }

    /** Adds a record of a kind to the logged-in user's store on the server stand-in (what others send). */
    public static JsonObject give(AppTestSupport app, String kind, String idField, JsonObject record) {
        // The add holds the store's lock, so it does not interleave with other code that locks the
        // same store object.
        synchronized (app.server().store()) {
            return app.server().store().add(CacheManager.getCustId(), kind, idField, record);
        }
    }
}
