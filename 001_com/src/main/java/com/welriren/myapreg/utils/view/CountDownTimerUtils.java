/*
 * Shows a countdown on a verification-code TextView. While it ticks, the view is unclickable. The
 * view shows the remaining seconds with the first two characters in red, then returns to a
 * clickable re-request prompt. Call clean() when the screen goes away, so the timer stops and the
 * view is released.
 */
package com.welriren.myapreg.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 验证码倒计时
 *
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    /**
     * Appended directly after the seconds number; the second constructor replaces it.
     */
    private String countdownText = "秒后可\n重新发送";
    private Context context;
    /**
     * Whole seconds left, read by getRemainSecond; it is 0 before the first tick and after
     * finishing.
     */
    private long remainSecond = 0;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,Context context) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context = context;
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,Context context, String text) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context = context;
        this.countdownText = text;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Re-set on every tick, so the view stays disabled for the whole countdown.
        mTextView.setClickable(false);
        // Integer division drops the fraction: 59800 ms gives 59.
        remainSecond = millisUntilFinished / 1000;
        mTextView.setText(remainSecond + countdownText);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The red span covers characters 0 to 2. With 59 left that is "59"; with 9 left it is "9"
        // plus the text's first character. Text shorter than two characters would throw.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取\n验证码");
        //设置按钮为可点击状态
        mTextView.setClickable(true);
        remainSecond = 0;
    }

    /**
     * Cancelling first prevents a later tick or finish from reaching the nulled view.
     */
    public void clean(){
        cancel();
        mTextView = null;
    }

    public long getRemainSecond() {
        return remainSecond;
    }
}
