/*
 * Measures an ImageView as a square by passing one side's measure spec for both dimensions, chosen
 * by the screen orientation read at construction.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
* @describe  与GridView 共同使用 ，使其始终是 正方形
*/

public class SquareImageView extends ImageView {
    private Configuration mConfig;
    public SquareImageView(Context context) {
        this(context, null, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The configuration is read once here; onMeasure depends on it and reads its orientation
        // on each pass.
        mConfig= getResources().getConfiguration();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // In portrait the width spec is used for both sides, so the height follows the grid cell's
        // width. In landscape the height spec is used for both. Any other orientation value
        // throws.
        switch (mConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: 
                super.onMeasure(widthMeasureSpec , widthMeasureSpec);
                break;
            case Configuration.ORIENTATION_LANDSCAPE: 
                super.onMeasure(heightMeasureSpec , heightMeasureSpec);
                break;
            default:
                throw new AssertionError("This should not be the case.");
        }

    }
}
