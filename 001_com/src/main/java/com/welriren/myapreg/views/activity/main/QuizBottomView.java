/*
 * A bottom bar with a picture area and a video area. It passes each tap to a BottomClickListener
 * and shows caller text in a counter label. The parent class is given the layout through
 * getViewId. initViews then looks up the three children in mView and registers this view as the
 * click handler for both areas.
 */
package com.welriren.myapreg.views.activity.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

public class QuizBottomView extends HomeBaseView implements View.OnClickListener {

    /**
     * Set through setBottomClickListener and may stay null. In that case onClick drops every tap.
     */
    public BottomClickListener bottomClickListener;

    private View picView;
    private View videoView;
    private TextView tvCount;

    public QuizBottomView(Context context) {
        super(context);
    }

    public QuizBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomClickListener(BottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public void setText(String text) {
        // Needs initViews to have run first, because tvCount is null until then and this call
        // would throw.
        tvCount.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (bottomClickListener == null) {
            return;
        }

        int id = v.getId();
        // Clicks are routed by view id. A view with any other id falls through and triggers
        // nothing.
        if (id == R.id.ll_pic) {
            bottomClickListener.onPicClick();
        } else if (id == R.id.ll_video) {
            bottomClickListener.onVideoClick();
        }
    }

    @Override
    protected void initViews() {
        picView = mView.findViewById(R.id.ll_pic);
        videoView = mView.findViewById(R.id.ll_video);
        tvCount = mView.findViewById(R.id.tvCount);

        // Both areas share this one listener, so onClick tells them apart by id.
        picView.setOnClickListener(this);
        videoView.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.view_quiz_bottom;
    }

    public interface BottomClickListener {
        void onPicClick();

        void onVideoClick();
    }
}
