/*
 * Compound view that inflates one shared health-monitor layout and shows a single reading in one
 * of four panels, picked by the bean's type: blood pressure, blood sugar, weight or drink. Child
 * views are looked up once in onFinishInflate, so setNewData and the parse methods only work after
 * the view has been inflated from XML. setNewData fills in the common name, value, state, date and
 * no-data texts and switches the four panels. It then hands the level and value to the matching
 * parse method, which puts the value in one of several bubbles or on the drink ring. The button
 * forwards clicks to an optional OnBtnClickListener.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.UnitBean;
import com.welriren.myapreg.views.custom.CircleBarHalfView;
import com.welriren.mylib.utils.DateUtils;

public class UnitViewGroup extends ConstraintLayout {

    private TextView tvName;
    private TextView tvValue;
    private TextView tvState;
    private TextView tvNoData;
    private LinearLayout clData;
    private ConstraintLayout clBp;
    private ConstraintLayout clBg;
    private ConstraintLayout clWeight;
    private ConstraintLayout clDrink;
    private TextView tvChatBubble1;
    private TextView tvChatBubble2;
    private TextView tvChatBubble3;
    private TextView tvChatBubble4;
    private TextView tvChatBubble5;
    private TextView tvChatBubble6;
    private TextView tvChatBubbleBg1;
    private TextView tvChatBubbleBg2;
    private TextView tvChatBubbleBg3;
    private TextView tvChatBubbleW1;
    private TextView tvChatBubbleW2;
    private TextView tvChatBubbleW3;
    private TextView tvDate;
    private TextView tvDrinkValue;
    private CircleBarHalfView loopDrink;

    /**
     * Optional; while it is null, button clicks are ignored.
     */
    private OnBtnClickListener listener;

    /**
     * Context from the constructor, used both for inflation and for string lookup in setNewData.
     */
    private Context context;

    public UnitViewGroup(Context context) {
        this(context, null);
    }

    public UnitViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here; when there are no attrs, defStyleAttr is 0.
     */
    public UnitViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating with this view as the root attaches the layout to it and returns this same
        // ConstraintLayout, so every child below is found under it.
        ConstraintLayout  itemView = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_view_unit_health_monitor, this);

        TextView button = itemView.findViewById(R.id.button);

        tvName = itemView.findViewById(R.id.tv_name);
        tvValue = itemView.findViewById(R.id.tv_value);
        tvState = itemView.findViewById(R.id.tv_state);
        tvNoData = itemView.findViewById(R.id.tv_no_data);
        clData = itemView.findViewById(R.id.cl_data);

        // The listener is read at click time, so setOnBtnClickListener can be called before or
        // after inflation. A click is also dropped when PreventClicksUtil.check returns true for
        // the button's id.
        button.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });

        clBp = itemView.findViewById(R.id.cl_bp);
        clBg = itemView.findViewById(R.id.cl_bg);
        clWeight = itemView.findViewById(R.id.cl_weight);
        clDrink = itemView.findViewById(R.id.cl_drink);
        tvDate = itemView.findViewById(R.id.tv_date);

        tvChatBubble1 = itemView.findViewById(R.id.tv_chat_bubble_1);
        tvChatBubble2 = itemView.findViewById(R.id.tv_chat_bubble_2);
        tvChatBubble3 = itemView.findViewById(R.id.tv_chat_bubble_3);
        tvChatBubble4 = itemView.findViewById(R.id.tv_chat_bubble_4);
        tvChatBubble5 = itemView.findViewById(R.id.tv_chat_bubble_5);
        tvChatBubble6 = itemView.findViewById(R.id.tv_chat_bubble_6);
        tvChatBubbleBg1 = itemView.findViewById(R.id.tv_chat_bubble_bg_1);
        tvChatBubbleBg2 = itemView.findViewById(R.id.tv_chat_bubble_bg_2);
        tvChatBubbleBg3 = itemView.findViewById(R.id.tv_chat_bubble_bg_3);
        tvChatBubbleW1 = itemView.findViewById(R.id.tv_chat_bubble_weight_1);
        tvChatBubbleW2 = itemView.findViewById(R.id.tv_chat_bubble_weight_2);
        tvChatBubbleW3 = itemView.findViewById(R.id.tv_chat_bubble_weight_3);

        loopDrink = itemView.findViewById(R.id.loop_drink);
        tvDrinkValue = itemView.findViewById(R.id.tv_drink_value);

    }

    /**
     * 设置uvg数据
     */
    @SuppressLint("SetTextI18n")
    public void setNewData(UnitBean data) {

        // A null bean returns at once and leaves every child as it was.
        if (data == null) return;

        String no_data_str = context.getResources().getString(R.string.str_);

        tvName.setText(data.getName() != null ? data.getName() : "");
        // Value and unit are joined by a space, so value "120/80" and unit "mmHg" give "120/80
        // mmHg". With no value, the R.string.str_ text is shown instead.
        tvValue.setText(data.getValue() != null ? data.getValue() + " " + data.getUnit() : no_data_str);
        tvState.setText(data.getState() != null ? data.getState() : "");
        // A null value is the one switch between the no-data line and the data block, so exactly
        // one of the two is visible.
        tvNoData.setVisibility(data.getValue() == null ? VISIBLE : GONE);
        clData.setVisibility(data.getValue() != null ? VISIBLE : GONE);

        // Only types 1 to 4 show a panel. Any other type hides all four, and the switch below then
        // does nothing.
        clBp.setVisibility(data.getType() == 1 ? VISIBLE : GONE);
        clBg.setVisibility(data.getType() == 2 ? VISIBLE : GONE);
        clWeight.setVisibility(data.getType() == 3 ? VISIBLE : GONE);
        clDrink.setVisibility(data.getType() == 4 ? VISIBLE : GONE);

        // Built from the tvName text set just above, so this must run after the name line; a
        // missing name leaves an empty gap in the sentence.
        tvNoData.setText("- 您还未记录过" + tvName.getText().toString() + "哦，快去记录吧 -");
        // With no recorded time, the current date and time are shown, formatted as yyyy-MM-dd and
        // HH:mm joined by a space.
        tvDate.setText(data.getTime() != null ? data.getTime() : DateUtils.getUserDate("yyyy-MM-dd") +" " + DateUtils.getUserDate("HH:mm"));

        switch (data.getType()) {
            case 1: //血压
                parseBpView(data.getLevel(), data.getValue());
                break;
            case 2: //血糖
                parseBgView(data.getLevel(), data.getValue());
                break;
            case 3: //体重
                parseWeightView(data.getLevel(), data.getValue());
                break;
            case 4: //饮水
                parseDrinkView(data.getLevel(), data.getValue());
                break;

        }

        invalidate();

    }

    /**
     * 解析血压
     */
    public void parseBpView(int level, String value) {

        // Level 0 or no value returns before touching the bubbles, so bubbles from an earlier call
        // stay as they were. For levels 1 to 6, only the matching bubble is visible and holds the
        // value; level 3, for example, shows it in bubble 3. The other bubbles are emptied and set
        // INVISIBLE, which keeps their space, and a level above 6 hides all six.
        if (level == 0 || value == null) return;

        tvChatBubble1.setVisibility(level == 1 ? VISIBLE : INVISIBLE);
        tvChatBubble2.setVisibility(level == 2 ? VISIBLE : INVISIBLE);
        tvChatBubble3.setVisibility(level == 3 ? VISIBLE : INVISIBLE);
        tvChatBubble4.setVisibility(level == 4 ? VISIBLE : INVISIBLE);
        tvChatBubble5.setVisibility(level == 5 ? VISIBLE : INVISIBLE);
        tvChatBubble6.setVisibility(level == 6 ? VISIBLE : INVISIBLE);

        tvChatBubble1.setText(level == 1 ? value : "");
        tvChatBubble2.setText(level == 2 ? value : "");
        tvChatBubble3.setText(level == 3 ? value : "");
        tvChatBubble4.setText(level == 4 ? value : "");
        tvChatBubble5.setText(level == 5 ? value : "");
        tvChatBubble6.setText(level == 6 ? value : "");

    }

    /**
     * 解析血糖
     */
    public void parseBgView(int level, String value) {

        // Same scheme as parseBpView but with three bubbles: levels 1 to 3 each select one, and
        // any other non-zero level hides all three.
        if (level == 0 || value == null) return;

        tvChatBubbleBg1.setVisibility(level == 1 ? VISIBLE : INVISIBLE);
        tvChatBubbleBg2.setVisibility(level == 2 ? VISIBLE : INVISIBLE);
        tvChatBubbleBg3.setVisibility(level == 3 ? VISIBLE : INVISIBLE);

        tvChatBubbleBg1.setText(level == 1 ? value : "");
        tvChatBubbleBg2.setText(level == 2 ? value : "");
        tvChatBubbleBg3.setText(level == 3 ? value : "");

    }

    /**
     * 解析体重
     */
    public void parseWeightView(int level, String value) {

        // Unlike the other parsers, a missing level or value hides the whole weight panel,
        // overriding the visibility setNewData just gave it.
        if (level == 0 || value == null) {
            clWeight.setVisibility(GONE);
            return;
        }

        // Levels 1 to 3 select one of three bubbles, as in parseBgView.
        tvChatBubbleW1.setVisibility(level == 1 ? VISIBLE : INVISIBLE);
        tvChatBubbleW2.setVisibility(level == 2 ? VISIBLE : INVISIBLE);
        tvChatBubbleW3.setVisibility(level == 3 ? VISIBLE : INVISIBLE);

        tvChatBubbleW1.setText(level == 1 ? value : "");
        tvChatBubbleW2.setText(level == 2 ? value : "");
        tvChatBubbleW3.setText(level == 3 ? value : "");

    }

    /**
     * 解析饮水数据
     */
    public void parseDrinkView(int level, String value) {

        // Same early return as the other parsers, which leaves the previous drink text and ring
        // unchanged.
        if (level == 0 || value == null) return;

        tvDrinkValue.setText(value);
        // The level, not the value string, sets the ring's progress; the value is only shown as
        // text.
        loopDrink.setProgress(level);

    }

    /**
     * 点击回调
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        // Replaces any earlier listener; passing null turns clicks off.
        this.listener = listener;
    }

    /**
     * 接口监听
     */
    public interface OnBtnClickListener {

        /**
         * Called on the main thread when the button is clicked and PreventClicksUtil has not
         * dropped the click.
         */
        void onClick();

    }

}
