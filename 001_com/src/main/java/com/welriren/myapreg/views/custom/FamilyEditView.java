/*
 * Builds one labelled input row. The constructor reads XML attributes into fields, and
 * onFinishInflate later inflates the row layout into this view and applies those fields to its
 * children. Depending on the flags, the row shows either an editable text field or a plain text
 * view used as a selector. It can also show marker text or an image beside the title, and a
 * trailing text in place of the end image. Callers reach the children through the getters, which
 * return null until onFinishInflate has run.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;

/**
 * 添加家属的输入栏
 */
public class FamilyEditView extends ConstraintLayout {


    private TextView tvDescTitle;
    private TextView tvDescSign;
    private EditText et;
    private ImageView ivDescSign;

    private ImageView ivEndSign;
    private TextView tvEt;
    private TextView tvEndText;

    private String hintText;
    private String descText;
    private String endSignWithText;
    private int descSignImg;

    private boolean shouldShowDescSign = false;
    private boolean shouldShowImageDescSign = false;


    /**
     * 用于tvEt的selector替换，visible后，做别的操作
     */
    private boolean shouldUseSelector = false;

    /**
     * 默认数字键盘
     */
    private boolean isEtDefaultNumber = false;
    private int etMaxLength;


    /**
     * Characters allowed for typing; when null or empty, no digits key listener is installed.
     */
    private String digits;

    public FamilyEditView(Context context) {
        this(context, null);
    }

    public FamilyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Reads values by index from the generated styleable array. Any attribute left unset falls
     * back to the default given here: 0 for the maximum length, false for the flags and the
     * warning icon for the marker image. The array is recycled only after every value has been
     * copied into a field.
     */
    private void init(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FamilyEditViewStyle);
        descText = typedArray.getString(1);
        hintText = typedArray.getString(4);
        endSignWithText = typedArray.getString(3);
        shouldShowDescSign = typedArray.getBoolean(8, false);
        shouldShowImageDescSign = typedArray.getBoolean(7, false);
        shouldUseSelector = typedArray.getBoolean(9,false);
        descSignImg = typedArray.getResourceId(0, R.mipmap.icon_add_family_warn);

        etMaxLength = typedArray.getInteger(5, 0);

        isEtDefaultNumber = typedArray.getBoolean(6, false);

        digits = typedArray.getString(2);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the row layout as children of this view, so the
        // findViewById calls below search that new subtree.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_family_edit_bar, this);
        tvDescTitle = view.findViewById(R.id.tvDescTitle);
        tvDescSign = view.findViewById(R.id.tvDescSign);
        tvEt = view.findViewById(R.id.tvEt);
        tvEndText = view.findViewById(R.id.tvEndText);
        et = view.findViewById(R.id.et);
        et.clearFocus();
        ivDescSign = view.findViewById(R.id.ivDescSign);
        ivEndSign = view.findViewById(R.id.ivEndSign);
        tvDescTitle.setText(descText);

        if (shouldShowDescSign) {
            tvDescSign.setVisibility(VISIBLE);
        }

        if (shouldShowImageDescSign) {
            ivDescSign.setVisibility(VISIBLE);
            ivDescSign.setImageResource(descSignImg);
        }

        // In selector mode the EditText is hidden and only tvEt carries the hint, so the length,
        // number and digits settings are never applied.
        if (shouldUseSelector) {
            et.setVisibility(GONE);
            tvEt.setVisibility(VISIBLE);
            tvEt.setHint(hintText);
        }else {
            et.setHint(hintText);
            // A length of 0 or less means no length filter is set.
            if (etMaxLength>0){
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(etMaxLength)});
            }

            if (isEtDefaultNumber){
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            if (!TextUtils.isEmpty(digits)) {
                et.setKeyListener(DigitsKeyListener.getInstance(digits));
            }
        }

        // A non-empty end text replaces the end image with a text label.
        if (!TextUtils.isEmpty(endSignWithText)) {
            ivEndSign.setVisibility(GONE);
            tvEndText.setVisibility(VISIBLE);
            tvEndText.setText(endSignWithText);
        }

    }

    public EditText getEt() {
        return et;
    }

    public TextView getTvEt() {
        return tvEt;
    }

    public ImageView getIvDescSign() {
        return ivDescSign;
    }
}
