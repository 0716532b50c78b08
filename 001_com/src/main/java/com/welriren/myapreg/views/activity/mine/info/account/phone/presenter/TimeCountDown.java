/*
 * Counts down on a TextView: each tick makes it unclickable and shows the seconds left, and when
 * done it becomes clickable again with the send label.
 */
package com.welriren.myapreg.views.activity.mine.info.account.phone.presenter;

import android.os.CountDownTimer;
import android.widget.TextView;

class TimeCountDown extends CountDownTimer {
    private TextView btn;

    TimeCountDown(long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        this.btn.setClickable(false);
        // Integer division truncates, so 59400 ms shows 59.
        this.btn.setText(millisUntilFinished / 1000 +" 秒后重发");
    }

    @Override
    public void onFinish() {
        this.btn.setClickable(true);
        this.btn.setText("发送验证码");
    }
}
