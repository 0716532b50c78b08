/*
 * Colors the first occurrence of a keyword inside a TextView's text, with variants that also set a
 * base text color or use a default highlight blue. On any exception the plain content is shown
 * instead.
 */
package com.welriren.myapreg.views.fragment.after.preg.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class HighlightUtil {

    /**
     * The base color is set first, so text outside the span and the unmatched case both use it.
     */
    public static void showHighlightContent(TextView textView, String content, String keyName,int color,int selectedColor) {
        try {
            textView.setTextColor(color);
            if (content.contains(keyName)) {
                // indexOf marks only the first match: for content "abcab" and key "ab", only
                // characters 0 to 2 are colored. An empty key matches at 0 and gives an empty
                // span.
                int start = content.indexOf(keyName);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(selectedColor), start, start + keyName.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(content);
            }
        }catch (Exception e){
            textView.setText(content);
        }
    }

    /**
     * Same as the method above, but it keeps the TextView's current text color.
     */
    public static void showHighlightContent(TextView textView, String content, String keyName,int selectedColor) {
        try {
            if (content.contains(keyName)) {
                int start = content.indexOf(keyName);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(selectedColor), start, start + keyName.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(content);
            }
        }catch (Exception e){
            textView.setText(content);
        }
    }

    public static void showHighlightContent(TextView textView, String content, String keyName) {
        // Uses #4DA0F3 as the default highlight color.
        showHighlightContent(textView, content, keyName , Color.parseColor("#4DA0F3"));
    }


}
