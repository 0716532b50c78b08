/*
 * Turns strings into tag TextViews for a FlowLayout, giving every tag one background drawable and
 * one text color resource. The constructors differ only in whether data comes as a list or an
 * array, whether a custom item layout is given, and whether the color resource is a color state
 * list. getView reads these choices for each tag.
 */
package com.welriren.myapreg.views.fragment.home.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welriren.myapreg.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.Arrays;
import java.util.List;

public class TagFlowAdapter extends TagAdapter<String> {

    /**
     * Resource id, read as a single color or as a color state list depending on isSetColorList.
     */
    private int color;
    private int drawable;
    private boolean isSetColorList = false;
    /**
     * Zero selects R.layout.tag_labels_item and is the value every constructor leaves here except
     * the one taking viewId.
     */
    private int viewId;
    private LayoutInflater inflater;

    public TagFlowAdapter(Context context, List<String> datas, int color, int drawable) {
        super(datas);
        this.color = color;
        this.drawable = drawable;
        inflater = LayoutInflater.from(context);
    }
    public TagFlowAdapter(Context context, List<String> datas, int viewId, int color, int drawable) {
        super(datas);
        this.color = color;
        this.drawable = drawable;
        inflater = LayoutInflater.from(context);
        this.viewId = viewId;
    }

    public TagFlowAdapter(Context context, List<String> datas, int color, int drawable, boolean isset) {
        super(datas);
        this.color = color;
        this.drawable = drawable;
        this.isSetColorList = isset;
        inflater = LayoutInflater.from(context);
    }

    public TagFlowAdapter(Context context, String[] datas, int color, int drawable) {
        // Arrays.asList wraps the array in a fixed-size list, so the tag data can't grow or shrink
        // through it.
        super(Arrays.asList(datas));
        this.color = color;
        this.drawable = drawable;
        inflater = LayoutInflater.from(context);
    }

    public TagFlowAdapter(Context context, String[] datas, int color, int drawable, boolean isset) {
        super(Arrays.asList(datas));
        this.color = color;
        this.drawable = drawable;
        this.isSetColorList = isset;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv ;
        if (viewId != 0) {
            // The layout's root must be a TextView, or this cast throws ClassCastException.
            tv = (TextView) inflater.inflate(viewId, parent, false);
        }else {
            tv = (TextView) inflater.inflate(R.layout.tag_labels_item, parent, false);
        }
        tv.setBackgroundResource(drawable);
        if (!isSetColorList) {
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), color));
        }else {
            tv.setTextColor(ContextCompat.getColorStateList(parent.getContext(), color));
        }

        tv.setText(s);
        return tv;
    }
}
