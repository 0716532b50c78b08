/*
 * Placeholder panel for empty lists. Each constructor inflates an image-and-hint layout into this
 * RelativeLayout and keeps its two children, and initView then fills them with an image resource
 * and a message chosen by the caller.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;

public class EmptyView extends RelativeLayout {

    public Context context;
    public ImageView ivNoData;
    public TextView tvHint;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout directly, so ivNoData and tvHint
        // can be found on this view right away.
        LayoutInflater.from(context).inflate(R.layout.view_recyclerview_empty, this);
        ivNoData = findViewById(R.id.ivNoData);
        tvHint = findViewById(R.id.tvHint);
    }

    public void initView(int resId, String hit) {
        Glide.with(context).load(resId).into(ivNoData);
        tvHint.setText(hit);
    }
}
