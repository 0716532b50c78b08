/*
 * Connects ShareCourseActivity's fields and handlers to its layout. Each required view is looked
 * up by id under a root view, cast, and stored in the activity's fields. The back and share views
 * get debounced click listeners that forward to onViewClicked, and the main info layout gets a
 * long-click listener that forwards to onViewLongClicked. unbind reverses all of this and may run
 * only once, because a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.courseshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class ShareCourseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a repeated call can be detected.
     */
    private ShareCourseActivity target;

    /**
     * Views that carry listeners are kept here so unbind can detach those listeners after it
     * clears the activity's fields.
     */
    private View ivBackView;
    private View tvOtherView;
    private View mainInfoLayoutView;

    public ShareCourseActivity_ViewBinding(ShareCourseActivity target) {
        // This form searches from the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareCourseActivity_ViewBinding(final ShareCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back or
        // share reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo_img, "field 'ivPhoto'", OvalImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", TextView.class);
        target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'ivCourseImg'", OvalImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'tvCourseName'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.course_qrcode, "field 'ivQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.main_info_layout, "field 'mainInfoLayout' and method 'onViewLongClicked'");
        target.mainInfoLayout = Utils.castView(view, R.id.main_info_layout, "field 'mainInfoLayout'", ConstraintLayout.class);
        mainInfoLayoutView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                target.onViewLongClicked(clicked);
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        ShareCourseActivity target = this.target;
        // Guards against a second unbind after the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.ivCourseImg = null;
        target.tvCourseName = null;
        target.ivQrcode = null;
        target.mainInfoLayout = null;

        // Listeners are removed so the detached views no longer hold references back to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        mainInfoLayoutView.setOnLongClickListener(null);
        mainInfoLayoutView = null;
    }
}
