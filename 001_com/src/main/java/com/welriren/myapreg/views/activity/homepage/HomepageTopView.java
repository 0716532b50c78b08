/*
 * Builds the header of a profile page: once XML inflation finishes, it inflates its own layout
 * into itself, caches the child views and wires the tab, department and follow click handlers.
 * Callers fill it through the patient, doctor or manager setter. Each of these runs setNewData to
 * bind the shared avatar, name and counters, then shows or hides the views specific to that role.
 * changeButton later edits the fan count on the TopViewParam that setNewData keeps. Whether the
 * follow button shows depends on both setSelf and setPullblackType, so the self flag must be set
 * before the block state arrives.
 */
package com.welriren.myapreg.views.activity.homepage;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.custom.CircleImageView;

/**
 * description:
 *   主页头部，需对应切换之后的参数实体类
 */
public class HomepageTopView extends ConstraintLayout {
    private CircleImageView civHead;
    private TextView tvName, tvAcademic, tvDepartment, tvHospital, tvLikeNum, tvFocusNum, tvFansNum, tvFocus, tvLeft, tvRight, tvPullback;
    private ImageView ivInfoSign;
    private ConstraintLayout clDepartment;
    private View vLeft, vRight, divider;
    /**
     * Used for inflation, Glide loads and resource lookups. Only the three-argument constructor
     * sets it, and the other two constructors chain to that one.
     */
    private Context context;

    private OnBtnClickListener lFocus, lDepartment, lLeft, lRight;
    /**
     * Last bound header data. It stays null until setNewData runs, and changeButton only adjusts
     * the fan count when it is non-null.
     */
    private TopViewParam param = null;
    /**
     * When true, setPullblackType(0) hides the follow button again after showing it.
     */
    private boolean isSelf = false;

    private Integer pullblackType = 0;

    public HomepageTopView(Context context, AttributeSet attrs, int detStyleAttr) {
        super(context, attrs, detStyleAttr);
        this.context = context;
    }

    public HomepageTopView(Context context) {
        this(context, null);
    }

    public HomepageTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Told which tab is selected each time switchButton runs. This includes the default selection
     * at the end of onFinishInflate, but only if the listener was registered before then.
     */
    private onLeftTabClick onLeftTabClick;

    public void setOnLeftTabClick(onLeftTabClick onLeftTabClick) {
        this.onLeftTabClick = onLeftTabClick;
    }

    public interface onLeftTabClick {
        public void leftTabClick(boolean isLeft);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as root attaches the layout's children to this ConstraintLayout
        // and returns this view, so the lookups below search it. Every view field stays null until
        // this runs, so the data setters must not be called before inflation finishes.
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.viewgroup_homepage_top, this);

        clDepartment = layout.findViewById(R.id.cl_department);
        clDepartment.setOnClickListener(v -> {
            if (null != lDepartment) lDepartment.onClick();
            if (PreventClicksUtil.check(v.getId())) return;
        });

        ConstraintLayout clLeft = layout.findViewById(R.id.cl_left);
        // The external left callback runs first. Only when PreventClicksUtil.check returns false
        // does the header switch tabs, and switchButton in turn notifies onLeftTabClick.
        clLeft.setOnClickListener(v -> {
            if (null != lLeft) lLeft.onClick();
            if (PreventClicksUtil.check(v.getId())) return;
            switchButton(true);
        });

        ConstraintLayout clRight = layout.findViewById(R.id.cl_right);
        clRight.setOnClickListener(v -> {
            if (null != lRight) lRight.onClick();
            if (PreventClicksUtil.check(v.getId())) return;
            switchButton(false);
        });

        tvFocus = layout.findViewById(R.id.tv_focus);
        // Unlike the tab handlers, the follow callback runs only after both the null check and the
        // click check pass.
        tvFocus.setOnClickListener(v -> {
            if (null == lFocus) return;
            if (PreventClicksUtil.check(v.getId())) return;
            lFocus.onClick();
        });

        tvPullback = layout.findViewById(R.id.tv_pullback);

        tvLeft = layout.findViewById(R.id.tv_left);
        tvRight = layout.findViewById(R.id.tv_right);
        vLeft = layout.findViewById(R.id.v_left);
        vRight = layout.findViewById(R.id.v_right);

        civHead = layout.findViewById(R.id.civ_head);
        tvName = layout.findViewById(R.id.tv_name);
        tvAcademic = layout.findViewById(R.id.tv_academic);
        ivInfoSign = layout.findViewById(R.id.iv_info_sign);
        tvLikeNum = layout.findViewById(R.id.tv_like_num);
        divider = layout.findViewById(R.id.v1);
        tvFocusNum = layout.findViewById(R.id.tv_focus_num);
        tvFansNum = layout.findViewById(R.id.tv_fans_num);
        tvHospital = layout.findViewById(R.id.id_tv_doctor_hospital);
        tvDepartment = layout.findViewById(R.id.id_tv_doctor_department);


        // Starts with the left tab bold and its indicator shown.
        switchButton(true);//默认显示作品
    }

    public void hideFocus() {
        tvFocus.setVisibility(GONE);
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    /**
     * description : 用户
     *
     * @param v
     */
    public void setPatientData(TopViewParam v) {
        // Patient pages hide the academic title, role badge and department row but show the follow
        // count and its divider. The doctor and manager setters hide that divider and count
        // instead.
        setNewData(v);
        tvAcademic.setVisibility(GONE);
        ivInfoSign.setVisibility(GONE);
        clDepartment.setVisibility(GONE);

        divider.setVisibility(VISIBLE);
        tvFocusNum.setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * description : 医生
     *
     * @param v
     */
    public void setDoctorData(TopViewParam v) {
        setNewData(v);
        tvAcademic.setVisibility(VISIBLE);
        // A null academic title is shown as empty text.
        tvAcademic.setText(v.getAcademic() == null ? "" : v.getAcademic());

        tvHospital.setText(v.getHospital());
        tvDepartment.setText(v.getDepartment());

        ivInfoSign.setVisibility(VISIBLE);
        ivInfoSign.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_doctor_sign));
        clDepartment.setVisibility(VISIBLE);

        // Overwrites the department text set above, mapping a null department to empty text.
        tvDepartment.setText(v.getDepartment() != null ? v.getDepartment() : "");

        divider.setVisibility(GONE);
        tvFocusNum.setVisibility(GONE);
        invalidate();
    }

    /**
     * description : 助手
     *
     * @param v
     */
    public void setManagerData(TopViewParam v) {
        setNewData(v);
        tvAcademic.setVisibility(VISIBLE);
        tvAcademic.setText(v.getAcademic() == null ? "" : v.getAcademic());

        ivInfoSign.setVisibility(VISIBLE);
        ivInfoSign.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_manager_sign));
        clDepartment.setVisibility(GONE);

        divider.setVisibility(GONE);
        tvFocusNum.setVisibility(GONE);
        invalidate();
    }

    /**
     * Stores the data before anything else, so later follow toggles edit this object. Passing
     * false to changeButton draws the follow state without touching the fan count, since that
     * count already comes from the new data.
     */
    public void setNewData(TopViewParam v) {
        param = v;

        Glide.with(context).load(v.getHead()).apply(GlideUtil.getHeadOptions()).into(civHead);
        tvName.setText(v.getName());
        changeButton(v.isFocus(), false);
        tvLikeNum.setText("获赞 " + v.getLikeNum());
        tvFocusNum.setText("关注 " + v.getFocusNum());
        tvFansNum.setText("粉丝 " + v.getFansNum());
    }

    /**
     * description : 切换左右按钮
     *
     * @param left 左边条件成立是否
     */
    private void switchButton(boolean left) {
        // The listener is told before the visuals change. With left true, the left indicator shows
        // and its label turns bold while the right indicator is removed and its label turns
        // normal; false mirrors this.
        if (null != onLeftTabClick) onLeftTabClick.leftTabClick(left);
        vLeft.setVisibility(left ? VISIBLE : GONE);
        vRight.setVisibility(!left ? VISIBLE : GONE);
        tvLeft.setTypeface(left ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tvRight.setTypeface(left ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
        invalidate();
    }

    /**
     * description : 更新关注状态视图
     *
     * @param focus
     */
    public void changeButton(boolean focus, boolean changeFansNum) {
        // With changeFansNum true, the stored count moves by one and is redrawn. For example, 10
        // fans with focus true becomes 11 and shows as 粉丝 11, while unfollowing from 10 gives 9.
        if (changeFansNum && null != param) {
            if (focus) param.setFansNum(param.getFansNum() + 1);
            else param.setFansNum(param.getFansNum() - 1);
            tvFansNum.setText("粉丝 " + param.getFansNum());
        }
        tvFocus.setText(focus ? "已关注" : "关注");
        tvFocus.setTextColor(ContextCompat.getColor(context, focus ? R.color.app_gray_text : R.color.app_white));
        tvFocus.setBackground(ContextCompat.getDrawable(context, focus ? R.drawable.dot_app_white_line_gray : R.drawable.dot_app_green));

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set from its minimum size. The plus icon only appears in the not-followed state.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_white_plus);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFocus.setCompoundDrawables(focus ? null : drawable, null, null, null);
        invalidate();
    }

    /**
     * Any argument may be null, and the click handlers check for null before calling a callback.
     */
    public void setOnBtnClickListener(OnBtnClickListener focus, OnBtnClickListener department, OnBtnClickListener left, OnBtnClickListener right) {
        lFocus = focus;
        lDepartment = department;
        lLeft = left;
        lRight = right;
    }

    /**
     * 0是正常状态，1是此用户在拉黑中
     * @param pullbackType
     */
    public void setPullblackType(Integer pullbackType){
        pullblackType = pullbackType;
        // A value of 0 shows the follow button and hides the blocked label, then hides the follow
        // button again on one's own page. Any other value hides the follow button and shows the
        // blocked label.
        if(pullbackType == 0){
            tvFocus.setVisibility(VISIBLE);
            tvPullback.setVisibility(GONE);
            if (isSelf) tvFocus.setVisibility(GONE);
        }else{
            tvFocus.setVisibility(GONE);
            tvPullback.setVisibility(VISIBLE);
        }
    }

    public interface OnBtnClickListener {
        void onClick();
    }
}
