/*
 * Shows a home-page card for one family member taken from a HomeResponse: the avatar, the name
 * with its relation, one status line, and a lower section that depends on the member's crowd type.
 * The layout is inflated into this view in onFinishInflate, and every child field is looked up
 * there, so setHomeResponse only works after inflation has finished. The last non-null response is
 * kept in a field, and the click handlers read the member and the health-plan path from it at
 * click time. The edit icon opens either the user's own profile or the family-member editor. The
 * change-family row is handed to an optional Listener.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.mine.info.main.UserInfoNewActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.DtuBean;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.fragment.mine.family.add.AddEditFamilyActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;

public class HomeFamilyView extends ConstraintLayout implements View.OnClickListener {

    private ImageView ivAvatar;

    private ImageView ivFamilyModify;

    private TextView tvName;

    private TextView tvSexAge;

    private TextView tvpostpartumDays;

    private LinearLayout llChangeFamily;

    private TextView tvChangeFamily;

    private LinearLayout llBabyAndMother;

    private LinearLayout llBabyAge03;

    private LinearLayout llBabyAge03More;

    private LinearLayout llPregnantMonth;

    private FamilyLinkView flvBabyAge03;

    private FamilyLinkView flvPregnantMonth;

    /**
     * Holds the last non-null response. A null passed to setHomeResponse hides the view but does
     * not clear this field.
     */
    private HomeResponse homeResponse;

    private HomeBabyDataView babyGrow;

    private HomeBabyDataView babyEat;

    /**
     * This is optional. While it is null, taps on the change-family row do nothing.
     */
    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init() {
    }

    public HomeFamilyView(Context context) {
        super(context);
        init();
    }

    public HomeFamilyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeFamilyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Because the root is this view and attachToRoot is true, inflate returns this view
        // itself. The cast therefore holds, and the layout's children become direct children of
        // the card.
        ConstraintLayout constraintLayout =
                (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_home_family, this);
        initViews(constraintLayout);
        // This must run after initViews, because it attaches listeners to the views found there.
        initListener();
    }

    private void initViews(ConstraintLayout constraintLayout) {
        ivAvatar = constraintLayout.findViewById(R.id.ivAvatar);
        ivFamilyModify = constraintLayout.findViewById(R.id.ivFamilyModify);
        tvName = constraintLayout.findViewById(R.id.tvName);
        tvSexAge = constraintLayout.findViewById(R.id.tvSexAge);
        tvpostpartumDays = constraintLayout.findViewById(R.id.tvpostpartumDays);
        llChangeFamily = constraintLayout.findViewById(R.id.llChangeFamily);
        tvChangeFamily = constraintLayout.findViewById(R.id.tvChangeFamily);
        llBabyAndMother = constraintLayout.findViewById(R.id.llBabyAndMother);
        llBabyAge03 = constraintLayout.findViewById(R.id.llBabyAge03);
        llBabyAge03More = constraintLayout.findViewById(R.id.llBabyAge03More);
        llPregnantMonth = constraintLayout.findViewById(R.id.llPregnantMonth);
        flvBabyAge03 = constraintLayout.findViewById(R.id.flvBabyAge03);
        flvPregnantMonth = constraintLayout.findViewById(R.id.flvPregnantMonth);
        babyGrow = constraintLayout.findViewById(R.id.babyGrow);
        babyEat = constraintLayout.findViewById(R.id.babyEat);
    }

    private void initListener() {
        ivFamilyModify.setOnClickListener(this);
        llChangeFamily.setOnClickListener(this);
    }

    public HomeResponse getHomeResponse() {
        return homeResponse;
    }

    /**
     * A null response hides the whole card and returns early. Any other response re-renders every
     * part, so calling it again with new data overwrites the previous member.
     */
    public void setHomeResponse(HomeResponse homeResponse) {
        if (homeResponse == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.homeResponse = homeResponse;
        HomeResponse.CusFamilyMemberVoBean cusFamilyMemberVo = homeResponse.getCusFamilyMemberVo();
        Glide.with(getContext())
                .load(cusFamilyMemberVo.getCustHeadSculpture())
                .apply(GlideUtil.getFamilyHeadOptions())
                .into(ivAvatar);
        tvName.setText(TextAdder.relationFormer(cusFamilyMemberVo.getCustName(), cusFamilyMemberVo.getRelationName()));
        // Only "2" maps to 女. Any other sex code, including an empty one, shows 男.
        String sex = cusFamilyMemberVo.getCustSex().equals("2") ? "女" : "男";
        //先判断是否怀孕
        if (!TextUtils.isEmpty(homeResponse.getPregDate())) {
            // The due-date line is shown only in this pregnancy branch. The other two branches
            // hide it again, so a member switched from pregnant to postpartum does not keep a
            // stale date.
            tvpostpartumDays.setVisibility(VISIBLE);
            tvSexAge.setText("当前孕周：" + homeResponse.getPregWeek());
            tvpostpartumDays.setText("预产期：" + homeResponse.getPregDate());
        } else if (!TextUtils.isEmpty(homeResponse.getPostpartumDays())) {
            //产后
            tvpostpartumDays.setVisibility(GONE);
            // Postpartum days are used only when there is no pregnancy date. For example, if both
            // fields are set, the pregnancy branch wins.
            tvSexAge.setText("产后：" + homeResponse.getPostpartumDays());
        } else {
            tvpostpartumDays.setVisibility(GONE);
            // This fallback, used when neither date is present, shows sex followed by the age
            // string, joined through TextAdder.
            tvSexAge.setText(sex + TextAdder.addWithBlank(cusFamilyMemberVo.getAgeStr()));
        }
        // A memberNum of exactly 1 means the list holds only this member, so the row invites
        // adding someone. Any other count offers switching instead.
        tvChangeFamily.setText(homeResponse.getMemberNum() == 1 ? "添加家人" : "切换家人");
        int belongCrowd = homeResponse.getBelongCrowd();
        // Crowd 1 shows a list of link rows. Crowd 2 shows baby growth and feeding data, a plan
        // link and an optional notice. Any other value hides all three sections.
        switch (belongCrowd) {
            case 1:
                llBabyAndMother.setVisibility(VISIBLE);
                llBabyAge03.setVisibility(GONE);
                llPregnantMonth.setVisibility(GONE);
                List<DtuBean> list = homeResponse.getBabyAndMontherChangesVos();
                // Old rows are cleared first, so repeated calls rebuild the list instead of
                // stacking duplicates.
                llBabyAndMother.removeAllViews();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        FamilyLinkView familyLinkView = new FamilyLinkView(getContext());
                        ViewGroup.LayoutParams params =
                                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        familyLinkView.setLayoutParams(params);
                        llBabyAndMother.addView(familyLinkView);
                        // The framework does not call onFinishInflate for a view built in code. It
                        // is called by hand after addView, so the row sets up its content before
                        // initData fills it.
                        familyLinkView.onFinishInflate();
                        // Case 1 passes the two colors in this order, and the notice in case 2
                        // passes them the other way round.
                        familyLinkView.initData(list.get(i), Color.parseColor("#949495"),
                                Color.parseColor("#3E3A39"));
                    }
                } else {
                    // A null or empty list hides the section even though crowd 1 chose it.
                    llBabyAndMother.setVisibility(GONE);
                }
                break;
            case 2:
                llBabyAndMother.setVisibility(GONE);
                llBabyAge03.setVisibility(VISIBLE);
                babyGrow.setGrow(homeResponse.getBabyGrow());
                babyEat.setEat(homeResponse.getBabyEat());
                // The plan text and the "more" row both open the same health-plan page. Their
                // listeners are replaced on each call rather than added.
                TextView tvFamilyLink = flvBabyAge03.getTvFamilyLink();
                tvFamilyLink.setText(homeResponse.getPlanDesc());
                tvFamilyLink.setTextColor(Color.parseColor("#3E3A39"));
                tvFamilyLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToMore();
                    }
                });
                llBabyAge03More.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToMore();
                    }
                });
                // Without a confinement notice the notice row stays hidden, even for crowd 2.
                if (homeResponse.getConfinementNotice() == null) {
                    llPregnantMonth.setVisibility(GONE);
                } else {
                    llPregnantMonth.setVisibility(VISIBLE);
                    flvPregnantMonth.initData(homeResponse.getConfinementNotice(),
                            Color.parseColor("#3E3A39"),
                            Color.parseColor("#949495"));
                }
                break;
            default:// 其他,都先隐藏
                llBabyAndMother.setVisibility(GONE);
                llBabyAge03.setVisibility(GONE);
                llPregnantMonth.setVisibility(GONE);
                break;
        }


    }

    public LinearLayout getLlChangeFamily() {
        return llChangeFamily;
    }

    @Override
    public void onClick(View v) {
        // When the check returns true for this view id, the tap is dropped as a repeat.
        if (PreventClicksUtil.check(v.getId())) return;
        if (v.getId() == R.id.ivFamilyModify) {
            if (homeResponse == null || homeResponse.getCusFamilyMemberVo() == null) return;
            String custId = homeResponse.getCusFamilyMemberVo().getCustId();
            // The member's id is compared with the cached logged-in customer id. If they match,
            // the user is editing themselves and goes to the profile page. Otherwise the family
            // editor opens, which needs the context to be an Activity because of the cast.
            if (CacheManager.getCustId().equals(custId)) {
                //如果是自己身份添加/编辑跳到个人信息页面
                UserInfoNewActivity.action(getContext());
            } else {
                //跳到修改家人ActivityAddEditFamilyActivity
                AddEditFamilyActivity.launchModify((Activity) getContext(),
                        homeResponse.getCusFamilyMemberVo().getCustId());
            }
        } else if (v.getId() == R.id.llChangeFamily) {
            //点击切换、添加家人
            if (listener != null) {
                listener.onChangeFamilyClicked();
            }
        }
    }

    /**
     * Multiplies by screen density and truncates. For example, 10dp at density 2.75 gives 27.5,
     * which becomes 27 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Reads the health-plan path from the stored response when tapped, so it always follows the
     * latest data set.
     */
    private void jumpToMore() {
        WebViewActivity.actionStart(getContext(), "健康方案", homeResponse.getHealthPlanPath(),
                null, null, null, null);
    }

    /**
     * Implemented by the host to handle taps on the add or switch family row.
     */
    public interface Listener {
        void onChangeFamilyClicked();
    }

}
