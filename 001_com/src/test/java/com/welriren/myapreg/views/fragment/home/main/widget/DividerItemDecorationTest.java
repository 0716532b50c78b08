/*
 * Checks that the divider decoration draws a bar across a vertical list in the gap after each row.
 * A three-row list is measured and laid out in a fixed 200x400 area, then drawn onto a Canvas that
 * records every drawRect call. The recorded rectangles are then compared with the expected bar
 * positions.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.app.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The coloured divider of a list, drawn in the gap it keeps after each item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DividerItemDecorationTest {

    @Test
    public void aVerticalListGetsItsBarsBelowTheItems() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // The 4 is the gap thickness that the expected bar heights below depend on.
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), LinearLayoutManager.VERTICAL, 4, Color.GRAY));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // A fixed row height of 50 makes every row and bar position predictable.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three rows leave two gaps between them, which is why exactly two bars are
                // expected.
                return 3;
            }
        });
        // Measuring and laying out must come before draw, because children have no positions until
        // layout runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        List<RectF> bars = new ArrayList<>();
        // Only drawRect is overridden, so the list records rectangles and ignores other drawing
        // calls.
        list.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(new RectF(left, top, right, bottom));
            }
        });
        // rows of 50 with a 4px gap after each: bars across the list at 50-54 and 104-108, none after the last row
        assertEquals(2, bars.size());
        assertEquals(new RectF(0, 50, 200, 54), bars.get(0));
        // The second row starts at 50 + 4 = 54 and ends at 104, so its bar spans 104 to 108.
        assertEquals(new RectF(0, 104, 200, 108), bars.get(1));
    }
}
