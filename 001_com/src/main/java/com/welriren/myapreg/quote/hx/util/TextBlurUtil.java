/*
 * Blurs text in a TextView by wrapping it in a SpannableString that carries a MaskFilterSpan with
 * a normal BlurMaskFilter of radius 10. Each blur variant first switches the view to a software
 * layer and then sets the spanned text. The variants differ only in what gets blurred: a character
 * range of a given string, a whole given string, or the view's current text. unBlur only resets
 * the layer type and leaves both the text and its span in place.
 */
package com.welriren.myapreg.quote.hx.util;

import android.graphics.BlurMaskFilter;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 模糊工具类
 */
public class TextBlurUtil {

    /**
     * 模糊指定字符串
     */
    public static void blur(TextView tv, String src, int start, int end) {
        try {
            // HONEYCOMB is API 11, the level where setLayerType exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // start and end index into src and must satisfy 0 ≤ start ≤ end ≤ src.length().
            SpannableString spannableString = new SpannableString(src);
            MaskFilterSpan maskSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            // INCLUSIVE_EXCLUSIVE makes text inserted at start join the blurred range, while text
            // inserted at end stays sharp.
            spannableString.setSpan(maskSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            // An out-of-range start or end makes setSpan throw and lands here. The text is then
            // left unchanged, but the software layer set above stays.
            e.printStackTrace();
        }
    }

    /**
     * 模糊指定字符串
     */
    public static void blur(TextView tv, String src) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        SpannableString spannableString = new SpannableString(src);
        MaskFilterSpan maskSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        // Covers the whole string from 0 to its length, so an empty string gets an empty span.
        spannableString.setSpan(maskSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 模糊TextView当前文字
     */
    public static void blur(TextView tv) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Copies the current CharSequence, so any spans it already carries are kept and the blur
        // is laid over them.
        SpannableString spannableString = new SpannableString(tv.getText());
        MaskFilterSpan maskSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        spannableString.setSpan(maskSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 取消模糊
     */
    public static void unBlur(TextView tv) {
        // Only the layer type changes, and the MaskFilterSpan stays in the text.
        tv.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
