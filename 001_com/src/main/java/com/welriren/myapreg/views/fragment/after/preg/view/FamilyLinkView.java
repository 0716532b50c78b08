/*
 * Row that shows a titled link line and, when tapped, opens its URL in the web page screen.
 * onFinishInflate inflates the layout and attaches the click listener. initData stores the bean
 * that the listener later reads and formats the shown text.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.DtuBean;
import com.welriren.myapreg.views.fragment.after.preg.util.HighlightUtil;

public class FamilyLinkView extends ConstraintLayout {

    private LinearLayout llFamilyLink;
    private TextView tvFamilyLink;
    private DtuBean dtuBean;


    public FamilyLinkView(Context context) {
        super(context);
        init();
    }

    public FamilyLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FamilyLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when this view is itself inflated from XML, so the child views and the
        // listener exist only after that.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_family_link, this);

        llFamilyLink = view.findViewById(R.id.llFamilyLink);
        tvFamilyLink = view.findViewById(R.id.tvFamilyLink);

        initListener();
    }

    private void initListener() {
        llFamilyLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before initData, or with an empty or null URL, does nothing.
                if (dtuBean != null && !TextUtils.isEmpty(dtuBean.getUrl())) {
                    WebViewActivity.actionShowLink(getContext(), dtuBean.getTitle(), dtuBean.getUrl());
                }
            }
        });
    }

    /**
     * Passes color as both colours, so the title is not set apart from the text.
     */
    public void initData(DtuBean item, int color) {
        initData(item, color, color);
    }

    public void initData(DtuBean item, int color, int selectedColor) {
        // The bean is stored before the null check, so passing null also clears what a later tap
        // would open.
        this.dtuBean = item;
        if (dtuBean == null) return;
        // For title "Diet" and desc "Tips" the text is "Diet : Tips"; a null title or desc shows
        // up as the word null through string concatenation.
        String prefix = dtuBean.getTitle() + " : ";
        String content = prefix + item.getDesc();
        // The whole line and its prefix go to HighlightUtil along with both colours.
        HighlightUtil.showHighlightContent(tvFamilyLink, content, prefix, color, selectedColor);
    }

    public TextView getTvFamilyLink() {
        return tvFamilyLink;
    }
}
