/*
 * Shows text that collapses to two lines with an end ellipsis when it runs longer, plus a toggle
 * label that expands or collapses it. Setting text first restores full height, then measures the
 * line count once, just before the next draw, to choose collapsed or full. The toggle's current
 * label holds the state: onClick compares it with defaultStr to decide which way to switch. An
 * optional touch listener lets ClickableSpans in the content respond to taps.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.welriren.myapreg.R;

public class ExpandAbleLayout extends HomeBaseView implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvExpandable;
    private String content;
    /**
     * Static and shared by every instance; it is both the initial toggle label and the marker
     * onClick tests to detect the collapsed state.
     */
    private static String defaultStr = "展开";

    public ExpandAbleLayout(Context context) {
        super(context,null);
    }
    public ExpandAbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId(){
        return R.layout.view_expandable_layout;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    @Override
    protected void initViews() {
        tvContent=mView.findViewById(R.id.expandableContent);
        tvExpandable =mView.findViewById(R.id.tvExpandable);
        tvExpandable.setText(defaultStr);
        tvExpandable.setOnClickListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setContentEnScrollAble() {
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                // Only SpannableString content is searched for spans. For any other text, and for
                // every event except an up with no span under it, the listener returns true and
                // consumes the touch.
                if (text instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Maps the touch point into the text layout's coordinates: subtract
                        // padding, then add the scroll offset.
                        x -= tv.getTotalPaddingLeft();
                        y -= tv.getTotalPaddingTop();

                        x += tv.getScrollX();
                        y += tv.getScrollY();

                        Layout layout = tv.getLayout();
                        int line = layout.getLineForVertical(y);
                        // Character offset under the touch, used as a zero-length range so
                        // getSpans returns the spans touching that offset.
                        int off = layout.getOffsetForHorizontal(line, x);
                        SpannableString ss = (SpannableString) text;
                        ClickableSpan[] links = ss.getSpans(off, off, ClickableSpan.class);
                        if (links.length == 0)
                        {
                            return false;
                        }
                        else
                        {
                            // When spans overlap at the offset, only the first one returned is
                            // clicked.
                            ClickableSpan link = links[0];
                            link.onClick(tv);
                        }
                    }
                }
                return true;
            }
        });
    }

    public void setText(String s){
        this.content=s;
        tvContent.setText(s);
        addTextWatcher();
    }
    /**
     * A null argument is ignored, leaving the previous text and toggle state in place.
     */
    public void setText(CharSequence s){
        if (s!=null) {
            this.content=s.toString();
            tvContent.setText(s);
            addTextWatcher();
        }
    }

    private void addTextWatcher(){
        // Lifting the limit first lets getLineCount report the full text's lines instead of a
        // count capped by an earlier collapse.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setEllipsize(null);
        tvExpandable.setVisibility(GONE);
        // Posting and then waiting for the pre-draw pass means the line count is read after the
        // new text has been laid out.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                tvContent.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                // Removed on its first call, so the check runs once for each
                                // setText.
                                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Example: text that wraps to five lines is cut to two with an
                                // ellipsis and the toggle is shown; text of one or two lines stays
                                // full with the toggle hidden.
                                if(tvContent.getLineCount()>2){
                                    tvContent.setMaxLines(2);
                                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                                    tvExpandable.setVisibility(VISIBLE);
                                }else{
                                    tvContent.setMaxLines(Integer.MAX_VALUE);
                                    tvContent.setEllipsize(null);
                                    tvExpandable.setVisibility(GONE);
                                }
                                return true;
                            }
                        });
            }
        });

    }

    @Override
    public void onClick(View v) {
        if(TextUtils.equals(defaultStr,tvExpandable.getText().toString())){
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setEllipsize(null);
            tvExpandable.setText("收起");
        }else{
            tvContent.setMaxLines(2);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvExpandable.setText(defaultStr);
        }
    }
}
