/*
 * A list row showing an icon, a label and an optional divider, built on BaseCustomerView. init
 * copies XML attributes into fields, and initViews applies them to the views it finds in mView.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.after.preg.view.BaseCustomerView;

public class ListFunctionView extends BaseCustomerView {

    private ImageView ivFun ;
    private TextView tvFun ;
    private View viewDivider ;

    private int viewImage;
    private String viewText;
    private boolean isShowDivider = true;

    public ListFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ListFunctionView(Context context) {
        this(context, null);
    }

    public ListFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults when attributes are absent: the service icon, null text and a visible divider.
     */
    private void init(Context context, AttributeSet attrs) {
        final TypedArray typedArray =context.obtainStyledAttributes(attrs,R.styleable.ListFunctionView);
        viewImage = typedArray.getResourceId(1,R.mipmap.ic_my_service);
        viewText = typedArray.getString(2);
        isShowDivider = typedArray.getBoolean(0,true);
        typedArray.recycle();
    }

    @Override
    public int getViewId() {
        return R.layout.view_list_function;
    }


    @Override
    protected void initViews() {
        ivFun = mView.findViewById(R.id.ivFun);
        tvFun = mView.findViewById(R.id.tvFun);
        viewDivider = mView.findViewById(R.id.viewDivider);

        ivFun.setImageResource(viewImage);
        tvFun.setText(viewText);

        if (isShowDivider) {
            viewDivider.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the row keeps the same
            // height with or without it.
            viewDivider.setVisibility(INVISIBLE);
        }
    }
}
