package com.welriren.myapreg.views.activity.mine.doctor.details.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;

/**
 * @instruction  医生详情Presenter
 */
public class DoctorDetailPresenter
{
    private Context context;

    public DoctorDetailPresenter(Context context)
    {
        this.context = context;
    }

    /**
     * Both branches set the same icon, text, colours and background, so switching state never
     * leaves a part of the button with the other state's look.
     */
    public void changeButtonFocusType(boolean isFollow,Typeface font,TextView tvFollowIcon,TextView tvFollowText,LinearLayout llFollow)
    {
        if (isFollow)
        {
            // The icon text only shows as a glyph in the given font, so the font is set in both
            // branches.
            tvFollowIcon.setTypeface(font);
            tvFollowIcon.setText(context.getResources().getString(R.string.icon_yes));
            tvFollowIcon.setTextColor(context.getResources().getColor(R.color.colorText99));
            tvFollowText.setText("已关注");
            tvFollowText.setTextColor(context.getResources().getColor(R.color.colorText99));
            llFollow.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));


        } else
        {
            tvFollowIcon.setTypeface(font);
            tvFollowIcon.setText(context.getResources().getString(R.string.icon_add_data));
            tvFollowIcon.setTextColor(context.getResources().getColor(R.color.colorText));
            tvFollowText.setText("关注");
            tvFollowText.setTextColor(context.getResources().getColor(R.color.colorText));
            llFollow.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));

        }
    }

}
