/*
 * Connects WebViewActivity's view fields to views in its layout and sends clicks on five of them
 * to onViewClicked. The constructor looks up each id under the root view and casts it to the
 * field's type. It keeps the clickable views in its own fields so unbind can remove their
 * listeners later. unbind clears both the activity's fields and these listeners, and it may run
 * only once.
 */
package com.welriren.myapreg.views.activity.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.ProgressWebView;

//webActivity 键值对对应
public class WebViewActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and null marks the bindings as already cleared.
     */
    private WebViewActivity target;

    /**
     * Kept apart from the activity's fields so the listeners can still be removed after those
     * fields are set to null.
     */
    private View viewIvBack;
    private View viewTvOther;
    private View viewIvWikiSearch;
    private View viewIvTitleRight;
    private View viewWebButton;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;

        // The description string only goes into the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // Casts the found view to TextView, so the layout view behind this id must be a TextView
        // or the cast fails.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        viewIvBack = view;
        // A debouncing listener ignores a burst of repeated clicks, so the activity sees one
        // onViewClicked for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without a listener, so it is not kept here and unbind only clears the activity
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        viewTvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_wiki_search, "field 'ivWikiSearch' and method 'onViewClicked'");
        target.ivWikiSearch = Utils.castView(view, R.id.iv_title_wiki_search, "field 'ivWikiSearch'", ImageView.class);
        viewIvWikiSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_iv_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.title_iv_right, "field 'ivTitleRight'", ImageView.class);
        viewIvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Typed as ProgressWebView, so the layout must use that class for this id.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        view = Utils.findRequiredView(source, R.id.web_button, "field 'webButton' and method 'onViewClicked'");
        target.webButton = Utils.castView(view, R.id.web_button, "field 'webButton'", TextView.class);
        viewWebButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        target.clWebContainer = Utils.findRequiredViewAsType(source, R.id.clWebContainer, "field 'clWebContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so they cannot be used after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.ivWikiSearch = null;
        target.ivTitleRight = null;
        target.webView = null;
        target.webButton = null;
        target.flVideo = null;
        target.clTitle = null;
        target.clWebContainer = null;

        // Removes each listener so the view no longer holds the anonymous class that refers to the
        // activity, then drops the view.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvOther.setOnClickListener(null);
        viewTvOther = null;
        viewIvWikiSearch.setOnClickListener(null);
        viewIvWikiSearch = null;
        viewIvTitleRight.setOnClickListener(null);
        viewIvTitleRight = null;
        viewWebButton.setOnClickListener(null);
        viewWebButton = null;
    }
}
