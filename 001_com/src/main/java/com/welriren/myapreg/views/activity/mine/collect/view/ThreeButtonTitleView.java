/*
 * A three-tab header whose tabs are the inflated cl_one, cl_two and cl_three containers. The
 * selected tab shows its label in the highlight colour and its underline view; the others use the
 * plain colour and hide their underline. The int index holds the selection (0, 1 or 2) and starts
 * at 0, so the first tab is selected once inflation finishes. A tap switches tabs only when that
 * tab has a listener and is not already selected; it then updates index, repaints through
 * changeButton and calls the listener. Children are looked up in onFinishInflate, so the label
 * setters work only after that.
 */
package com.welriren.myapreg.views.activity.mine.collect.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;

public class ThreeButtonTitleView extends ConstraintLayout {
    /**
     * Selected tab position; changeButton reads it, and each click handler compares against it to
     * ignore taps on the tab already selected.
     */
    private int index = 0;
    private Context context;
    private TextView tvOne, tvTwo, tvThree;
    private View vOne, vTwo, vThree;
    private OnBtnClickListener oneListener, twoListener, threeListener;
 
    public ThreeButtonTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ThreeButtonTitleView(Context context) {
        this(context, null);
    }

    public ThreeButtonTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating with this as root attaches the layout's children to this view and returns
        // this, which is why the cast to ConstraintLayout holds.
        ConstraintLayout fragmentView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_three_button_title, this);

        ConstraintLayout clOne = fragmentView.findViewById(R.id.cl_one);
        ConstraintLayout clTwo = fragmentView.findViewById(R.id.cl_two);
        ConstraintLayout clThree = fragmentView.findViewById(R.id.cl_three);

        tvOne = fragmentView.findViewById(R.id.tv_one);
        tvTwo = fragmentView.findViewById(R.id.tv_two);
        tvThree = fragmentView.findViewById(R.id.tv_three);

        vOne = fragmentView.findViewById(R.id.v_one);
        vTwo = fragmentView.findViewById(R.id.v_two);
        vThree = fragmentView.findViewById(R.id.v_three);


        clOne.setOnClickListener(v -> {
            // With no listener set the tab cannot be selected: the check comes before index
            // changes, so tapping it neither moves the highlight nor calls anything.
            if (oneListener == null) {
                return;
            }
            if (index == 0) {
                return;
            }
            // index is updated before changeButton, which reads it to pick the label and underline
            // to highlight.
            index = 0;
            changeButton();
            oneListener.onClick();
        });

        clTwo.setOnClickListener(v -> {
            if (twoListener == null) {
                return;
            }
            if (index == 1) {
                return;
            }
            index = 1;
            changeButton();
            twoListener.onClick();
        });

        clThree.setOnClickListener(v -> {
            if (threeListener == null) {
                return;
            }
            if (index == 2) {
                return;
            }
            index = 2;
            changeButton();
            threeListener.onClick();
        });

        // Initial paint for index 0, done here because the children only exist from this point.
        changeButton();
    }

    /**
     * Colours are parsed on every call. Exactly one label gets the selected colour and exactly one
     * underline stays visible, because index is only ever set to 0, 1 or 2.
     */
    private void changeButton() {
        int normal = Color.parseColor("#3E3A39");
        int selected = Color.parseColor("#6EB950");
        tvOne.setTextColor(index == 0 ? selected : normal);
        tvTwo.setTextColor(index == 1 ? selected : normal);
        tvThree.setTextColor(index == 2 ? selected : normal);

        vOne.setVisibility(index == 0 ? VISIBLE : GONE);
        vTwo.setVisibility(index == 1 ? VISIBLE : GONE);
        vThree.setVisibility(index == 2 ? VISIBLE : GONE);
    }

    /**
     * Throws if called before onFinishInflate, because tvOne is still null then.
     */
    public void setTvOneView(String string) {
        tvOne.setText(string);
        invalidate();
    }
    public void setTvTwoView(String string) {
        tvTwo.setText(string);
        invalidate();
    }
    public void setTvThreeView(String string) {
        tvThree.setText(string);
        invalidate();
    }

    public void setOneListener(OnBtnClickListener listener) {
        this.oneListener = listener;
    }

    public void setTwoListener(OnBtnClickListener listener) {
        this.twoListener = listener;
    }

    public void setThreeListener(OnBtnClickListener listener) {
        this.threeListener = listener;
    }

    public interface OnBtnClickListener {
        void onClick();
    }
}
