/*
 * Shows a list of image strings as full-screen swipeable pages in a ViewPager2, starting at a
 * chosen page. launch packs the list and the start index into the intent. initialize reads them
 * back, builds a PreviewAdapter over a copy of the list, and closes the screen when any page is
 * tapped.
 */
package com.welriren.myapreg.views.activity.find;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.adapter.circle.PreviewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicPreviewActivity extends SimpleActivity {
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    private List<String> list = null;
    private int currentPosition = 0;
    PreviewAdapter adapter;

    /**
     * The list travels as a Serializable extra, so it must be a serializable type such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void launch(Context mContext, int postion, List<String> data) {
        Intent intent = new Intent(mContext, PicPreviewActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("postion", postion);
        mContext.startActivity(intent);
    }

    @Override
    public void initialize() {
        List<String> data = (List<String>) getIntent().getSerializableExtra("data");
        currentPosition = getIntent().getIntExtra("postion", 0);
        // Without the data extra there is nothing to show, so the activity finishes at once and
        // the adapter is never created.
        if (data == null) {
            finish();
        } else {
            list = new ArrayList<>();
            list.addAll(data);
            adapter = new PreviewAdapter(this,list);
            viewpager.setAdapter(adapter);
            // Passing false jumps straight to the start page instead of scrolling through the
            // pages before it.
            viewpager.setCurrentItem(currentPosition, false);
            adapter.setOnItemClickListener(v -> finish());
        }
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_preview;
    }
}
