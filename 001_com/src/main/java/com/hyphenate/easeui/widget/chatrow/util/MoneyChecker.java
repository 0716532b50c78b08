/*
 * Formats price strings onto TextViews. isFree chooses between the fixed free label and a yen-sign
 * string, and every setter returns at once for a null TextView. The overloads stack: the
 * original-price variant sets visibility and then calls the two-argument setter, which passes an
 * empty suffix.
 */
package com.hyphenate.easeui.widget.chatrow.util;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 价格显示：空或为0的价格显示“免费”，其余显示“￥价格”
 */
public class MoneyChecker {

    private static final String FREE = "免费";

    /**
     * 空、非数字或为0的价格算免费
     */
    public static boolean isFree(String price) {
        if (TextUtils.isEmpty(price)) {
            return true;
        }
        try {
            // BigDecimal compares by value, so "0", "0.00" and " 0 " after trim all count as free,
            // while "0.01" does not.
            return new BigDecimal(price.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static void priceSetter(TextView textView, String price) {
        priceSetter(textView, price, "");
    }

    /**
     * 价格后接单位，如“/30”
     */
    public static void priceSetter(TextView textView, String price, String suffix) {
        if (textView == null) {
            return;
        }
        // Example: price "12.5" with suffix "/30" shows ￥12.5/30. A null suffix adds nothing, and
        // a free price drops the suffix.
        textView.setText(isFree(price) ? FREE : "￥" + price.trim() + (suffix == null ? "" : suffix));
    }

    /**
     * 原价：isOriginal为true时，免费的原价不显示
     */
    public static void priceSetter(TextView textView, String price, boolean isOriginal) {
        if (textView == null) {
            return;
        }
        // GONE also frees the layout space. The view is set VISIBLE again below because a view
        // hidden on an earlier call would otherwise stay hidden.
        if (isOriginal && isFree(price)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        priceSetter(textView, price);
    }

    /**
     * “￥”符号以小字显示
     */
    public static void spanPriceSetter(TextView textView, String price) {
        if (textView == null) {
            return;
        }
        if (isFree(price)) {
            textView.setText(FREE);
            return;
        }
        SpannableString text = new SpannableString("￥" + price.trim());
        // The span covers only index 0, the currency sign, which it draws at 70% of the text size.
        // The digits keep the full size.
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * 中划线（原价）
     */
    public static void decorateTextThroughLine(TextView textView) {
        if (textView == null) {
            return;
        }
        // OR-ing into the current flags keeps those already set and adds strike-through and
        // anti-aliasing, so calling it twice changes nothing.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
