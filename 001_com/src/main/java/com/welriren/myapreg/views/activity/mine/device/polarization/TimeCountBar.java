/*
 * Counts down and updates the activity's progress views once per tick, then switches them to the
 * finished state. It holds references to the activity's views and writes to them directly from the
 * timer callbacks.
 */
package com.welriren.myapreg.views.activity.mine.device.polarization;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.welriren.myapreg.views.custom.CircleBarView;

class TimeCountBar extends CountDownTimer {
    private TextView startView;
    private TextView endView;
    private TextView explainView;
    private TextView timeView;
    private TextView buttonView;
    private CircleBarView barView;
    /**
     * Total duration, kept so onTick can compute the fraction of time remaining.
     */
    private long InFuture;
    private int afterProgress;

    TimeCountBar(long millisInFuture,
                        long countDownInterval,
                        TextView tvStart,
                        TextView tvEnd,
                        TextView tvExplain,
                        TextView tvTime,
                        TextView tvCommit,
                        CircleBarView vBar,
                        int afterProgress) {
        super(millisInFuture, countDownInterval);
        this.startView = tvStart;
        this.endView = tvEnd;
        this.explainView = tvExplain;
        this.timeView = tvTime;
        this.buttonView = tvCommit;
        this.barView = vBar;
        this.InFuture = millisInFuture;
        this.afterProgress = afterProgress;
    }

    @Override
    public void onTick(long l) {
        // Whole minutes left plus one, as text: l of 125000 gives 125/60 = 2, shown as 3, and any
        // l under 60000 shows 1.
        String second = l / 1000 / 60 + 1 + "";
        startView.setVisibility(View.VISIBLE);
        endView.setVisibility(View.INVISIBLE);
        explainView.setText("预计还需要");
        timeView.setText(second);

        double before = (double) l/InFuture * 100;
        // Elapsed percentage, rounded down by the ceil: with InFuture 30050 and l 15025, before is
        // 50 and start is 50.
        int start = 100 - (int) Math.ceil(before);

        barView.setProgress(start);
        // The last call passes start offset by afterProgress, so with afterProgress 10 that same
        // tick sends 60.
        barView.setProgress(start+afterProgress);

    }

    @Override
    public void onFinish() {
        startView.setVisibility(View.INVISIBLE);
        endView.setVisibility(View.VISIBLE);
        explainView.setText("已用时");
        // Writes a fixed "30" and leaves the bar's progress at its last tick value.
        timeView.setText("30");
        buttonView.setVisibility(View.VISIBLE);
    }
}
