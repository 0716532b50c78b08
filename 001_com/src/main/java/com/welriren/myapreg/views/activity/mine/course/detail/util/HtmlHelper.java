/*
 * Renders an HTML string into a TextView, picking the Html.fromHtml form that the running platform
 * level supports.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

/**
 * 富文本辅助类
 */
public class HtmlHelper {
    public static void showHtmlByTextView(TextView targetText, String text) {
        // Html.fromHtml with a mode flag exists only from API 24, so older devices fall back to
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            targetText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            targetText.setText(Html.fromHtml(text));
        }
    }
}
