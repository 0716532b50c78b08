/*
 * Drives one screen that both adds and edits a family member of the current account. initialize
 * reads the mode from the extras that launchAdd or launchModify put in the intent and asks the
 * presenter for relation data; in edit mode it also asks for the member's detail, which comes back
 * through fetchMemberDetail. Each picker opens through the presenter, and its choice returns
 * through an AddEditFamilyView callback that stores the value in a request field, writes it into a
 * FamilyEditView and often reruns showViewWithRelation to recompute which rows are visible. Save
 * runs checkParameter, which validates, fills an AddFamilyRequest and hands it to the presenter;
 * the result callbacks send a local broadcast and close the screen.
 */
package com.welriren.myapreg.views.fragment.mine.family.add;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.race.RaceEnum;
import com.welriren.myapreg.views.activity.login.perfection.param.NationResponse;
import com.welriren.myapreg.views.custom.FamilyEditView;
import com.welriren.myapreg.views.custom.dialog.ChatPopupWindow;
import com.welriren.myapreg.views.custom.dialog.KeyboardHideHelper;
import com.welriren.myapreg.views.fragment.mine.family.add.impl.AddEditFamilyPresenter;
import com.welriren.myapreg.views.fragment.mine.family.add.impl.AddEditFamilyView;
import com.welriren.myapreg.views.fragment.mine.family.add.util.WHSection;
import com.welriren.myapreg.views.fragment.mine.family.add.util.WeightHeightCalculator;
import com.welriren.myapreg.views.fragment.mine.family.impl.AddFamilyRequest;
import com.welriren.myapreg.views.fragment.mine.family.impl.FamilyMemberDetail;
import com.welriren.mylib.cache.CacheManager;

/**
 * 新增/编辑家人信息
 */
public class AddEditFamilyActivity extends MvpActivity<AddEditFamilyPresenter> implements AddEditFamilyView {

    private static final String TAG = AddEditFamilyActivity.class.getSimpleName();

    /**
     * Used only by isShowPregnantState: the pregnancy row appears when the age from customerAge is
     * 16 or more, so age 15 hides it and age 16 shows it.
     */
    private static final int THRESHOLD_TO_SHOW_PREGNANT_STATE = 16; // 16岁以上的女性可显示孕育状态
    private static final String DEFAULT_NATION = "汉族";
    /**
     * Fallback start value for the weight ruler when the weight text is empty or not a number.
     */
    private static final int DEFAULT_WEIGHT = 100; // 一般数值
    /**
     * Fallback start value for the height ruler when the height text is empty or not a number.
     */
    private static final int DEFAULT_HEIGHT = 180; // 一般数值
    private static final int DEFAULT_BIRTH_WEEK = 40; // 默认孕周
    /**
     * Extra key on the "MODIFY_FAMILY_MEMBER" local broadcast sent by editFamilyResult.
     */
    public static final String MODIFY_MEMBER_KEY = "MODIFY_MEMBER_KEY";

    /**
     * Extra key on the "ADD_NEW_MEMBER" local broadcast sent by addFamilyResult.
     */
    public static final String ADD_MEMBER_KEY = "add_member_id";

    @BindView(R.id.fetRelation)
    FamilyEditView fetRelation;
    @BindView(R.id.fetName)
    FamilyEditView fetName;
    @BindView(R.id.fetBirthday)
    FamilyEditView fetBirthday;
    @BindView(R.id.fetPhone)
    FamilyEditView fetPhone;
    @BindView(R.id.fetSex)
    FamilyEditView fetSex;
    @BindView(R.id.fetNation)
    FamilyEditView fetNation;
    @BindView(R.id.fetBabyPhone)
    FamilyEditView fetBabyPhone;
    @BindView(R.id.fetBabyId)
    FamilyEditView fetBabyId;
    @BindView(R.id.fetBabyWeek)
    FamilyEditView fetBabyWeek;
    @BindView(R.id.fetPregnantState)
    FamilyEditView fetPregnantState;
    @BindView(R.id.fetPregnantDate)
    FamilyEditView fetPregnantDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.fetHeight)
    FamilyEditView fetHeight; // 身高
    @BindView(R.id.fetWeight)
    FamilyEditView fetWeight; // 体重
    @BindView(R.id.fetBabyHeight)
    FamilyEditView fetBabyHeight; // 身高
    @BindView(R.id.fetBabyWeight)
    FamilyEditView fetBabyWeight; // 体重
    @BindView(R.id.fetBabyNation)
    FamilyEditView fetBabyNation; // 宝宝民族
    @BindView(R.id.llPregnanting)
    LinearLayout llPregnanting;
    @BindView(R.id.fetDueDate)
    FamilyEditView fetDueDate; // 预产期
    @BindView(R.id.fetFetusNumber)
    FamilyEditView fetFetusNumber; // 胎数
    @BindView(R.id.fetWeightBeforePregnant)
    FamilyEditView fetWeightBeforePregnant; // 孕前体重
    @BindView(R.id.tvPregnantInfo)
    TextView tvPregnantInfo;

    private boolean isModify = false; // 是否为编辑模式
    /**
     * Id of the member being edited; it is null in add mode because launchAdd sets no extras, and
     * isMe compares it with custId.
     */
    private String familyId;

    private FamilyMemberDetail familyMemberDetail; // 家人信息实体

    /******************
     *  请求参数
     */

    private String relationName; // 关系名称
    private String relationCode; // 关系代码
    private String custName; // 姓名
    private String custBirthday; // 出生日期
    /**
     * Starts at 40 so that it matches the "40" that initialize writes into the baby-week row in
     * add mode; onBabyPregnantWeekSelected and fetchMemberDetail overwrite it.
     */
    private Integer custBirthWeek = DEFAULT_BIRTH_WEEK; // 出生孕周
    private String custWeight;
    private String custHeight;
    private String custNation;
    private String custPhone;
    private String custIcard;
    private String masterCustId; // 主账户id
    /**
     * Starts as "1", the same code onMaleSelected stores for "男"; "2" is the female code, and the
     * pregnancy logic checks for "2".
     */
    private String custSex = "1";// 性别
    private String custNickname; // 昵称
    /**
     * Holds the picker index from onPregnantStatusSelected. Value 1 shows llPregnanting and 2
     * shows the delivery-date row; checkParameter forces it to 3 for women under the age threshold
     * and to null for anyone whose sex is not "2".
     */
    private Integer custLifeState; // 怀育状态
    private String pregExpectingDate; // 预产期
    private Integer fetusNumber; // 胎数
    private String pregBeforeWeight; // 孕前体重
    private String deliveryDate; // 分娩日期

    /**
     * Sends no extras, so initialize reads isModify as false and familyId as null.
     */
    public static void launchAdd(Context context){
        Intent intent = new Intent(context,AddEditFamilyActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "isModify" and "familyId" extra names must match the keys read in initialize.
     */
    public static void launchModify(Context context, String familyId){
        Intent intent = new Intent(context,AddEditFamilyActivity.class);
        intent.putExtra("isModify",true);
        intent.putExtra("familyId",familyId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // The mode is read before any other step because the relation data request, the title and
        // the relation listener all depend on it.
        isModify = getIntent().getBooleanExtra("isModify",false);
        familyId = getIntent().getStringExtra("familyId");
        mPresenter.getRelationData(isModify);

        // When the edited member's id equals the account's own custId, the relation is preset to
        // "本人"; in add mode familyId is null, so this stays false.
        if (isMe()) {
            relationName = "本人";
        }

        if (isModify) {
            tvTitle.setText("修改家人信息");
            // Edit mode leaves the rows unfilled here; fetchMemberDetail fills them and then calls
            // showViewWithRelation once the detail arrives.
            mPresenter.getFamilyMemberDetail(custId,familyId);
        } else {
            // 设置默认值，身高体重，孕周
            fetBabyWeek.getTvEt().setText("40");
            fetWeight.getTvEt().setText(WHSection.HUMAN.getWeight()+"");
            fetHeight.getTvEt().setText(WHSection.HUMAN.getHeight()+"");

            fetBabyWeight.getTvEt().setText(WHSection.HUMAN.getWeight()+"");
            fetBabyHeight.getTvEt().setText(WHSection.HUMAN.getHeight()+"");
            // With no relation chosen yet, relationName is empty, so this shows the adult rows
            // only.
            showViewWithRelation();
        }
        initListeners();
    }


    /**
     * Wires a tap handler to each picker row. Every handler first calls PreventClicksUtil.check
     * with the view id and returns early when it reports true, so a repeated tap does not open a
     * second dialog. The handler then passes the row's current value to the presenter so the
     * dialog opens on it.
     */
    private void initListeners() {
        // The relation listener is attached only when adding, so in edit mode the relation row
        // cannot be tapped to change it.
        if (!isModify) {
            fetRelation.getTvEt().setOnClickListener(v -> {
                if (PreventClicksUtil.check(v.getId())) {
                    return;
                }
                mPresenter.showRelationDialog(isModify);
            });
        }

        fetSex.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            mPresenter.showSexSelectedDialog();
        });

        fetBirthday.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // Opens the birthday dialog on the current birthday once one is set; otherwise the
            // presenter uses its no-argument dialog.
            if (custBirthday != null) {
                mPresenter.showBirthdayDialog(custBirthday);
            } else {
                mPresenter.showBirthdayDialog();
            }
        });

        fetHeight.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // Both rulers start from the row's text. For example, "172.5" opens the ruler at
            // 172.5, while empty text opens it at DEFAULT_HEIGHT, 180.
            float initHeight = getTvFloatValue(fetHeight.getTvEt(), DEFAULT_HEIGHT);
            mPresenter.showHeightRulerDialog(initHeight, false);
        });

        fetWeight.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            float initWeight = getTvFloatValue(fetWeight.getTvEt(), DEFAULT_WEIGHT);
            mPresenter.showWeightRulerDialog(initWeight, false);
        });

        fetNation.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // An empty nation row opens the dialog on DEFAULT_NATION; the false flag routes the
            // answer to the adult row in onNationSelected.
            String beforeNation = !TextUtils.isEmpty(fetNation.getTvEt().getText().toString()) ? fetNation.getTvEt().getText().toString() : DEFAULT_NATION;
            mPresenter.showNationDialog(beforeNation, false);
        });

        // The info icon first hides the soft keyboard and only shows the hint popup, anchored to
        // the icon, once KeyboardHideHelper reports the keyboard hidden.
        fetBabyPhone.getIvDescSign().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new KeyboardHideHelper().hideKeyboard(AddEditFamilyActivity.this, new KeyboardHideHelper.HideListener() {
                    @Override
                    public void onKeyboardHide() {
                        ChatPopupWindow chatPopupWindow = new ChatPopupWindow();
                        chatPopupWindow.showNormalPop(fetBabyPhone.getIvDescSign(), "可输入家长手机号");
                    }
                });
            }
        });

        fetBabyId.getIvDescSign().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new KeyboardHideHelper().hideKeyboard(AddEditFamilyActivity.this, new KeyboardHideHelper.HideListener() {
                    @Override
                    public void onKeyboardHide() {
                        ChatPopupWindow chatPopupWindow = new ChatPopupWindow();
                        chatPopupWindow.showNormalPop(fetBabyId.getIvDescSign(), "建议您填写宝宝身份证号信息，为宝宝建立完整健康档案");
                    }
                });
            }
        });

        fetBabyWeek.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // Passes null rather than an empty string when the week row is blank.
            String initWeek = (!TextUtils.isEmpty(fetBabyWeek.getTvEt().getText().toString())) ? fetBabyWeek.getTvEt().getText().toString() : null;
            mPresenter.showPregnantWeekDialog(initWeek);
        });

        fetBabyHeight.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            float initHeight = getTvFloatValue(fetBabyHeight.getTvEt(), DEFAULT_HEIGHT);
            // The true flag makes onHeightSelected write to the baby row and set
            // isBabyHeightSelected.
            mPresenter.showHeightRulerDialog(initHeight, true);
        });

        fetBabyWeight.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            float initWeight = getTvFloatValue(fetBabyWeight.getTvEt(), DEFAULT_WEIGHT);
            mPresenter.showWeightRulerDialog(initWeight, true);
        });

        fetBabyNation.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            String beforeNation = !TextUtils.isEmpty(fetBabyNation.getTvEt().getText().toString()) ? fetBabyNation.getTvEt().getText().toString() : DEFAULT_NATION;
            mPresenter.showNationDialog(beforeNation, true);
        });

        fetPregnantState.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // Passes the shown status text, or null when the row is blank, as the dialog's start
            // value.
            String initStatus = (!TextUtils.isEmpty(fetPregnantState.getTvEt().getText().toString())) ? fetPregnantState.getTvEt().getText().toString() : null;
            mPresenter.showPregnantStatusDialog(initStatus);
        });

        fetPregnantDate.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            // deliveryDate is set only by onPregnantDateSelected or fetchMemberDetail, so the
            // dialog falls back to its no-argument form before either has run.
            if (deliveryDate != null) {
                mPresenter.showBabyBirthdayDialog(deliveryDate);
            } else {
                mPresenter.showBabyBirthdayDialog();
            }
        });

        fetDueDate.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            mPresenter.showDueDateDialog();
        });

        fetWeightBeforePregnant.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            mPresenter.showPregnancyWeightDialog();
        });

        fetFetusNumber.getTvEt().setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            mPresenter.showPregnancyNumberDialog();
        });
    }

    /**
     * Parses the view's text as a float and falls back to defaultValue on empty text or a parse
     * failure. For example, "65" gives 65.0, "" gives defaultValue, and "abc" throws
     * NumberFormatException, which is caught and printed, so the result is again defaultValue.
     */
    private float getTvFloatValue(TextView initHeightTv, float defaultValue) {
        float initValue = defaultValue;
        try {
            if (!TextUtils.isEmpty(initHeightTv.getText())) {
                initValue = Float.valueOf(initHeightTv.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initValue;
    }

    /**
     * Calls equals on custId, so custId must be non-null here; a null familyId simply yields
     * false.
     */
    private boolean isMe() {
        return custId.equals(familyId);
    }

    /**
     * Recomputes row visibility from relationName, custSex, custBirthday and custLifeState. It
     * hides everything first, so each call starts from the same state no matter which rows an
     * earlier call showed. Every callback that changes one of these inputs calls it again.
     */
    private void showViewWithRelation() {
        hideAll();
        fetRelation.setVisibility(View.VISIBLE);
        fetName.setVisibility(View.VISIBLE);
        fetBirthday.setVisibility(View.VISIBLE);
        // With no relation yet, only the adult rows are shown, and the early return skips the sex
        // and pregnancy rows.
        if (TextUtils.isEmpty(relationName)) {
            fetPhone.setVisibility(View.VISIBLE);
            fetHeight.setVisibility(View.VISIBLE);
            fetWeight.setVisibility(View.VISIBLE);
            fetNation.setVisibility(View.VISIBLE);
            return;
        } else if ("其他".equals(relationName)) {
            fetSex.setVisibility(View.VISIBLE);
        }

        // "儿子" and "女儿" switch to the baby variants of phone, height, weight and nation, plus the
        // id and week rows; every other relation gets the adult rows.
        if ("儿子".equals(relationName) || "女儿".equals(relationName)) {
            showBaby(true);
        } else {
            showBaby(false);
        }

        // The pregnancy status row needs the female code and an age of at least
        // THRESHOLD_TO_SHOW_PREGNANT_STATE. Under it, state 1 shows llPregnanting and state 2
        // shows the delivery date.
        if (isShowPregnantState()) {
            fetPregnantState.setVisibility(View.VISIBLE);
            if (custLifeState != null) {
                switch (custLifeState) {
                    case 1:
                        llPregnanting.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        fetPregnantDate.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * custSex "2" with a birthday aged 20 gives true; the same birthday with custSex "1", or an
     * age of 10, gives false.
     */
    private boolean isShowPregnantState() {
        return "2".equals(custSex) && WeightHeightCalculator.customerAge(custBirthday) >= THRESHOLD_TO_SHOW_PREGNANT_STATE;
    }

    /**
     * Toggles the adult and baby variants as exact opposites, so only one set of phone, height,
     * weight and nation rows is ever visible.
     */
    private void showBaby(boolean isBaby) {
        if (isBaby) {
            fetPhone.setVisibility(View.GONE);
            fetHeight.setVisibility(View.GONE);
            fetWeight.setVisibility(View.GONE);
            fetNation.setVisibility(View.GONE);

            fetBabyPhone.setVisibility(View.VISIBLE);
            fetBabyId.setVisibility(View.VISIBLE);
            fetBabyWeek.setVisibility(View.VISIBLE);
            fetBabyHeight.setVisibility(View.VISIBLE);
            fetBabyWeight.setVisibility(View.VISIBLE);
            fetBabyNation.setVisibility(View.VISIBLE);
        } else {
            fetPhone.setVisibility(View.VISIBLE);

            fetHeight.setVisibility(View.VISIBLE);
            fetWeight.setVisibility(View.VISIBLE);
            fetNation.setVisibility(View.VISIBLE);

            fetBabyPhone.setVisibility(View.GONE);
            fetBabyId.setVisibility(View.GONE);
            fetBabyWeek.setVisibility(View.GONE);
            fetBabyHeight.setVisibility(View.GONE);
            fetBabyWeight.setVisibility(View.GONE);
            fetBabyNation.setVisibility(View.GONE);
        }
    }


    /**
     * Validates the form top to bottom and stops at the first failure, toasting its message
     * without sending anything. On success it copies the checked values into the request fields
     * and builds an AddFamilyRequest. Edit mode sends every field; add mode sends the birth week
     * and the pregnancy fields only when they apply.
     */
    private void checkParameter() {
        // relationName is null until a relation is chosen or loaded, or until initialize presets
        // "本人".
        if (relationName == null) {
            ToastUtil.showMessage("请选择与本人关系");
            return;
        }
        if (TextUtils.isEmpty(fetName.getEt().getText().toString().trim())) {
            ToastUtil.showMessage("请输入姓名");
            return;
        } else {
            custName = fetName.getEt().getText().toString().trim();
        }
        // Children are validated from the baby rows, where phone and id are optional; everyone
        // else must give an adult phone, height and weight.
        if ("儿子".equals(relationName) || "女儿".equals(relationName)) {
            if (custBirthday == null) {
                ToastUtil.showMessage("请选择生日");
                return;
            }
            String mainBirthday = CacheManager.getCustomer().getCustBirthday();
            Log.e(TAG, "mainBirthday = " + mainBirthday);
            // Compares the two birthday strings as text: a child born "2015-03-01" against a main
            // birthday of "1988-07-12" compares greater and passes, while an equal or smaller
            // string is rejected.
            if (custBirthday.compareToIgnoreCase(mainBirthday) <= 0) {
                ToastUtil.showMessage("出生日期不能早于本人（主账户）出生日期");
                return;
            }

            if (custBirthWeek == null) {
                ToastUtil.showMessage("请选择宝宝孕周");
                return;
            }
            if (TextUtils.isEmpty(fetBabyHeight.getTvEt().getText())) {
                ToastUtil.showMessage("请选择当前身高");
                return;
            }
            custHeight = fetBabyHeight.getTvEt().getText().toString();
            if (TextUtils.isEmpty(fetBabyWeight.getTvEt().getText())) {
                ToastUtil.showMessage("请选择当前体重");
                return;
            }
            custWeight = fetBabyWeight.getTvEt().getText().toString();
            if (TextUtils.isEmpty(fetBabyNation.getTvEt().getText())) {
                ToastUtil.showMessage("请选择民族");
                return;
            }
            String nationName = fetBabyNation.getTvEt().getText().toString();
            // When the shown name matches no RaceEnum, custNation keeps its earlier value from the
            // detail or from onNationSelected.
            if (RaceEnum.getRaceEnumByName(nationName) != null) {
                custNation = RaceEnum.getRaceEnumByName(nationName).getIndex();
            }
            // An empty baby phone is allowed and leaves custPhone as it was; a non-empty phone
            // must pass VerifyUtil.isPhone.
            String phone = fetBabyPhone.getEt().getEditableText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                if (!VerifyUtil.isPhone(phone)) {
                    ToastUtil.showMessage("手机号不符合规则");
                    return;
                } else {
                    custPhone = phone;
                }
            }
            String idCard = fetBabyId.getEt().getEditableText().toString().trim();
            if (!TextUtils.isEmpty(idCard)) {
                // Only the length is checked: 15 or 18 characters are accepted, so a 17-character
                // entry is rejected.
                if (idCard.length() == 18 || idCard.length() == 15) {
                    custIcard = idCard;
                } else {
                    ToastUtil.showMessage("请输入正确的身份证号");
                    return;
                }

            }
        } else {
            // For adults the phone is mandatory and must pass VerifyUtil.isPhone before height and
            // weight are read.
            String phone = fetPhone.getEt().getEditableText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showMessage("请输入手机号");
                return;
            }
            if (!VerifyUtil.isPhone(phone)) {
                ToastUtil.showMessage("手机号不符合规则");
                return;
            }
            custPhone = phone;
            if (TextUtils.isEmpty(fetHeight.getTvEt().getText())) {
                ToastUtil.showMessage("请选择身高");
                return;
            }
            custHeight = fetHeight.getTvEt().getText().toString();
            if (TextUtils.isEmpty(fetWeight.getTvEt().getText())) {
                ToastUtil.showMessage("请选择体重");
                return;
            }
            custWeight = fetWeight.getTvEt().getText().toString();
            String nationName = fetNation.getTvEt().getText().toString();
            if (RaceEnum.getRaceEnumByName(nationName) != null) {
                custNation = RaceEnum.getRaceEnumByName(nationName).getIndex();
            }
        }

        // This runs after the relation-specific checks, so adults also need a birthday before the
        // sex and pregnancy checks use it.
        if (custBirthday == null) {
            ToastUtil.showMessage("请选择生日");
            return;
        }
        // Only "其他" can leave custSex empty, because onRelationSelected clears it for that
        // relation alone.
        if ("其他".equals(relationName) && TextUtils.isEmpty(custSex)) {
            ToastUtil.showMessage("请选择家人性别");
            return;
        }
        // Decides custLifeState. A woman aged 16 or more must pick a state; state 1 then needs a
        // due date, a pre-pregnancy weight and a fetus count, and state 2 needs a delivery date.
        // Other states need nothing further.
        if ("2".equals(custSex)) {
            if (isShowPregnantState()) {
                if (custLifeState == null) {
                    ToastUtil.showMessage("请选择孕育状态");
                    return;
                } else {
                    switch (custLifeState) {
                        case 1:
                            if (pregExpectingDate == null) {
                                ToastUtil.showMessage("请选择预产期");
                                return;
                            }
                            if (pregBeforeWeight == null) {
                                ToastUtil.showMessage("请选择孕前体重");
                                return;
                            }
                            if (fetusNumber == null) {
                                ToastUtil.showMessage("请选择胎数");
                                return;
                            }
                            break;
                        case 2:
                            if (deliveryDate == null) {
                                ToastUtil.showMessage("请选择分娩日期");
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // A woman under the age threshold is sent with state 3, since the pregnancy row is
                // hidden for her.
                custLifeState = 3;
            }
        } else {
            // Anyone whose sex is not "2", including a null sex, is sent with no life state.
            custLifeState = null;
        }

        // These five values are sent in both modes; masterId is the current account's custId.
        AddFamilyRequest familyRequest = new AddFamilyRequest();
        familyRequest.setCustName(custName);
        familyRequest.setCustBirthday(custBirthday);
        familyRequest.setRelationName(relationName);
        familyRequest.setRelationCode(relationCode);
        familyRequest.setMasterId(custId);

        // Edit mode sends every stored field, including pregnancy fields that do not match the
        // current state, and identifies the member through familyId.
        if (isModify) {
            familyRequest.setCustBirthWeek(custBirthWeek);
            familyRequest.setCustHeight(custHeight);
            familyRequest.setCustWeight(custWeight);
            familyRequest.setCustNation(custNation);
            familyRequest.setCustPhone(custPhone);
            familyRequest.setCustIcard(custIcard);
            familyRequest.setCustSex(custSex);
            familyRequest.setCustLifeState(custLifeState);
            familyRequest.setPregBeforeWeight(pregBeforeWeight);
            familyRequest.setPregExpectingDate(pregExpectingDate);
            familyRequest.setPregEmbryoNum(fetusNumber);
            familyRequest.setDeliveryDate(deliveryDate);
            familyRequest.setCustNickname(custNickname);
            familyRequest.setCustId(familyId);

            mPresenter.editFamilyMember(familyRequest);
        } else {
            // Add mode sends the birth week only for "儿子" or "女儿". Pregnancy fields go only with
            // state 1 and the delivery date only with state 2, so a state-3 member sends none of
            // them.
            if ("儿子".equals(relationName) || "女儿".equals(relationName)) {
                familyRequest.setCustBirthWeek(custBirthWeek);
            }
            familyRequest.setCustHeight(custHeight);
            familyRequest.setCustWeight(custWeight);
            familyRequest.setCustNation(custNation);
            familyRequest.setCustPhone(custPhone);
            familyRequest.setCustIcard(custIcard);
            familyRequest.setCustSex(custSex);


            familyRequest.setCustLifeState(custLifeState);
            if (custLifeState != null && custLifeState == 1) {
                familyRequest.setPregBeforeWeight(pregBeforeWeight);
                familyRequest.setPregExpectingDate(pregExpectingDate);
                familyRequest.setPregEmbryoNum(fetusNumber);
            } else if (custLifeState != null && custLifeState == 2) {
                familyRequest.setDeliveryDate(deliveryDate);
            }

            mPresenter.addFamilyMember(familyRequest);
        }
    }

    /**
     * Resets to a known baseline before showViewWithRelation turns rows back on.
     */
    private void hideAll() {
        fetRelation.setVisibility(View.GONE);
        fetName.setVisibility(View.GONE);
        fetPhone.setVisibility(View.GONE);
        fetBabyPhone.setVisibility(View.GONE);
        fetBabyId.setVisibility(View.GONE);
        fetSex.setVisibility(View.GONE);
        fetNation.setVisibility(View.GONE);
        fetBabyNation.setVisibility(View.GONE);
        fetBirthday.setVisibility(View.GONE);
        fetBabyWeek.setVisibility(View.GONE);
        fetPregnantState.setVisibility(View.GONE);
        fetPregnantDate.setVisibility(View.GONE);
        fetHeight.setVisibility(View.GONE);
        fetWeight.setVisibility(View.GONE);
        fetBabyHeight.setVisibility(View.GONE);
        fetBabyWeight.setVisibility(View.GONE);
        llPregnanting.setVisibility(View.GONE);
    }

    /**
     * Save is wrapped in a try block, so any runtime exception during validation or request
     * building is printed and the screen stays open without a message.
     */
    @OnClick({R.id.ll_back, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvSave:
                try {
                    checkParameter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_add_edit_my_family;
    }

    @Override
    public AddEditFamilyPresenter initPresenter() {
        return new AddEditFamilyPresenter(this);
    }


    @Override
    public void fetchMemberDetail(FamilyMemberDetail familyMemberDetail) {
        try {
            this.familyMemberDetail = familyMemberDetail;
            relationCode = familyMemberDetail.getRelationCode();
            relationName = familyMemberDetail.getRelationName();
            fetRelation.getTvEt().setText(relationName);
            custName = familyMemberDetail.getCustName();
            if (!TextUtils.isEmpty(custName)) {
                fetName.getEt().setText(custName);
            }
            custBirthday = familyMemberDetail.getCustBirthday();
            if (!TextUtils.isEmpty(custBirthday)) {
                fetBirthday.getTvEt().setText(custBirthday);
            }
            custBirthWeek = familyMemberDetail.getCustBirthWeek();
            if (custBirthWeek != null) {
                fetBabyWeek.getTvEt().setText(custBirthWeek + "");
            }
            custHeight = familyMemberDetail.getCustHeight();
            custWeight = familyMemberDetail.getCustWeight();
            custNation = familyMemberDetail.getCustNation();
            custPhone = familyMemberDetail.getCustPhone();
            custIcard = familyMemberDetail.getCustIcard();

            fetusNumber = familyMemberDetail.getPregEmbryoNum();
            // The fetus count maps back into presenter.fetusStrings with an offset of one, the
            // inverse of onFetusNumberSelected. For example, count 2 shows fetusStrings[1]; values
            // outside 1 to 3 leave the row unchanged.
            if (fetusNumber != null && fetusNumber >= 1 && fetusNumber <= 3) {
                fetFetusNumber.getTvEt().setText(mPresenter.fetusStrings[fetusNumber - 1]);
            }

            // Height, weight, nation and phone go into the baby rows for children and into the
            // adult rows otherwise; the id number is shown only for children.
            if ("儿子".equals(relationName) || "女儿".equals(relationName)) {

                if (!TextUtils.isEmpty(custHeight)) {
                    fetBabyHeight.getTvEt().setText(custHeight);
                }

                if (!TextUtils.isEmpty(custWeight)) {
                    fetBabyWeight.getTvEt().setText(custWeight);
                }

                if (!TextUtils.isEmpty(custNation) && RaceEnum.getRaceEnumByCode(custNation) != null) {
                    fetBabyNation.getTvEt().setText(RaceEnum.getRaceEnumByCode(custNation).getName());
                }

                if (!TextUtils.isEmpty(custPhone)) {
                    fetBabyPhone.getEt().setText(custPhone);
                }
                if (!TextUtils.isEmpty(custIcard)) {
                    fetBabyId.getEt().setText(custIcard);
                }
            } else {
                if (!TextUtils.isEmpty(custHeight)) {
                    fetHeight.getTvEt().setText(custHeight);
                }

                if (!TextUtils.isEmpty(custWeight)) {
                    fetWeight.getTvEt().setText(custWeight);
                }
                if (!TextUtils.isEmpty(custNation) && RaceEnum.getRaceEnumByCode(custNation) != null) {
                    fetNation.getTvEt().setText(RaceEnum.getRaceEnumByCode(custNation).getName());
                }

                if (!TextUtils.isEmpty(custPhone)) {
                    fetPhone.getEt().setText(custPhone);
                }
            }
            custLifeState = familyMemberDetail.getCustLifeState();
            if (custLifeState != null) {
                // The stored state is used directly as an index into pregnantStatusData, matching
                // onPregnantStatusSelected, which stores the picker index as the state.
                fetPregnantState.getTvEt().setText(mPresenter.pregnantStatusData.get(custLifeState.intValue()));
            }

            custNickname = familyMemberDetail.getCustNickname();
            // Sex is set before showViewWithRelation runs, because visibility of the pregnancy
            // rows depends on it.
            custSex = familyMemberDetail.getCustSex();
            if (!TextUtils.isEmpty(custSex)) {
                fetSex.getTvEt().setText(mPresenter.sexMap.get(custSex));
            }
            deliveryDate = familyMemberDetail.getDeliveryDate();
            if (!TextUtils.isEmpty(deliveryDate)) {
                fetPregnantDate.getTvEt().setText(deliveryDate);
            }
            pregExpectingDate = familyMemberDetail.getPregExpectingDate();
            if (!TextUtils.isEmpty(pregExpectingDate)) {
                fetDueDate.getTvEt().setText(pregExpectingDate);
            }

            pregBeforeWeight = familyMemberDetail.getPregBeforeWeight();
            if (!TextUtils.isEmpty(pregBeforeWeight)) {
                fetWeightBeforePregnant.getTvEt().setText(pregBeforeWeight);
            }
            // The call sits last so that visibility uses the fully loaded relation, sex, birthday
            // and life state.
            showViewWithRelation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addFamilyResult(String familyId) {
        // Broadcasts the id returned for the new member under ADD_MEMBER_KEY before closing.
        Intent intent = new Intent("ADD_NEW_MEMBER");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActContext());
        intent.putExtra(ADD_MEMBER_KEY,familyId);
        localBroadcastManager.sendBroadcast(intent);
        ToastUtil.showMessage("添加成功");
        finish();
    }

    @Override
    public void editFamilyResult(String familyId) {
        ToastUtil.showMessage("编辑成功");
        Intent intent = new Intent("MODIFY_FAMILY_MEMBER");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActContext());
        // Puts this screen's own familyId field in the broadcast, not the method's argument, under
        // MODIFY_MEMBER_KEY.
        intent.putExtra(MODIFY_MEMBER_KEY, AddEditFamilyActivity.this.familyId);
        localBroadcastManager.sendBroadcast(intent);
        finish();
    }

    /******************
     *  人员关系选择回调接口
     */

    @Override
    public void onRelationSelected(int codeIndex, NationResponse codeValue) {
        // Stores the name used by every relation check and the code sent with the request.
        relationName = codeValue.getCodeName();
        relationCode = codeValue.getCodeValue();
        fetRelation.getTvEt().setText(relationName);

        // Presets the sex for the listed relations, e.g. "妈妈" gives "2" and "女". "其他" clears it so
        // that checkParameter requires a choice, and any name not listed keeps the previous sex.
        switch (relationName) {
            case "儿子":
            case "爸爸":
            case "丈夫":
            case "爷爷":
            case "外公":
                custSex = "1";
                fetSex.getTvEt().setText("男");
                break;
            case "女儿":
            case "妈妈":
            case "妻子":
            case "奶奶":
            case "外婆":
                custSex = "2";
                fetSex.getTvEt().setText("女");
                break;
            case "其他":
                custSex = null;
                fetSex.getTvEt().setText("");
                break;
        }
        // Rerun so that baby rows, the sex row and the pregnancy rows follow the new relation.
        showViewWithRelation();
    }

    /******************
     *  家人出生日期选择回调接口
     */

    @Override
    public void onBirthdaySelected(String year, String month, String day) {
        // Joins the picker parts with dashes, e.g. "2015", "03", "01" gives "2015-03-01", the same
        // string form that checkParameter compares with the main birthday.
        String selectedDate = year + "-" + month + "-" + day;
        fetBirthday.getTvEt().setText(selectedDate);
        custBirthday = selectedDate;
        // A new birthday can cross the age threshold, so visibility is recomputed.
        showViewWithRelation();

        // 判断是否是修改，如果是修改则回显，不需要更改默认值
        if (!isModify) {
            // 判断是否是儿子/女儿，如果是儿女，则更改默认体重，身高
            if ("儿子".equals(relationName) || "女儿".equals(relationName)) {
                // When adding a child, the baby weight and height defaults follow the section that
                // WeightHeightCalculator derives from the birthday.
                WHSection whSection = WeightHeightCalculator.calculateSection(custBirthday);
                float weight = whSection.getWeight();
                float height = whSection.getHeight();
                // The isBabyWeightSelected and isBabyHeightSelected flags keep a value the user
                // already picked on a ruler from being overwritten by a later birthday change;
                // nothing resets them while the screen is open.
                if (!isBabyWeightSelected) {
                    fetBabyWeight.getTvEt().setText(weight + "");
                }
                if (!isBabyHeightSelected) {
                    fetBabyHeight.getTvEt().setText(height + "");
                }

            }
        }
    }

    /******************
     *  家人性别选择回调接口
     */

    @Override
    public void onMaleSelected() {
        // Sex changes can show or hide the pregnancy rows, hence the rerun.
        custSex = "1";
        fetSex.getTvEt().setText("男");
        showViewWithRelation();
    }

    @Override
    public void onFemaleSelected() {
        custSex = "2";
        fetSex.getTvEt().setText("女");
        showViewWithRelation();
    }

    /******************
     *  家人身高选择回调接口
     */

    @Override
    public void onHeightSelected(String height, boolean isBaby) {
        if (isBaby) {
            fetBabyHeight.getTvEt().setText(height);
            // Marks the baby height as picked so that onBirthdaySelected no longer replaces it.
            isBabyHeightSelected = true;
        } else {
            fetHeight.getTvEt().setText(height);
        }
    }


    /******************
     *  家人体重选择回调接口
     */
    boolean isBabyWeightSelected = false;

    @Override
    public void onWeightSelected(String weight, boolean isBaby) {
        if (isBaby) {
            fetBabyWeight.getTvEt().setText(weight);
            // Marks the baby weight as picked so that onBirthdaySelected no longer replaces it.
            isBabyWeightSelected = true;
        } else {
            fetWeight.getTvEt().setText(weight);
        }
    }


    /******************
     *  家人民族选中回调接口
     */

    boolean isBabyHeightSelected = false;
    @Override
    public void onNationSelected(RaceEnum nation, boolean isBaby) {
        // The shared custNation field is set from either row, and checkParameter later reads it
        // back from the visible row's text.
        custNation = nation.getIndex();
        if (isBaby) {
            fetBabyNation.getTvEt().setText(nation.getName());
        } else {
            fetNation.getTvEt().setText(nation.getName());
        }
    }

    /******************
     *  宝宝孕周选择回调接口
     */

    @Override
    public void onBabyPregnantWeekSelected(String babyPregnantWeek) {
        fetBabyWeek.getTvEt().setText(babyPregnantWeek);
        // Integer.valueOf needs a plain integer string such as "38", or it throws
        // NumberFormatException.
        custBirthWeek = Integer.valueOf(babyPregnantWeek);
    }

    /******************
     *  家人怀孕状态回调接口
     */

    @Override
    public void onPregnantStatusSelected(int statusIndex, String status) {
        fetPregnantState.getTvEt().setText(status);
        // The picker position is the state code, e.g. index 1 shows llPregnanting and index 2 the
        // delivery-date row after the rerun.
        custLifeState = statusIndex;
        showViewWithRelation();
    }

    /******************
     *  家人分娩日期选择回调接口
     */

    @Override
    public void onPregnantDateSelected(String year, String month, String day) {
        // Builds the date the same way as onBirthdaySelected; checkParameter requires it for state
        // 2.
        String selectedDate = year + "-" + month + "-" + day;
        fetPregnantDate.getTvEt().setText(selectedDate);
        deliveryDate = selectedDate;
    }


    @Override
    public void onDueDateSelected(String year, String month, String day) {
        // Becomes the due date that checkParameter requires for state 1.
        String selectedDate = year + "-" + month + "-" + day;
        fetDueDate.getTvEt().setText(selectedDate);
        pregExpectingDate = selectedDate;
    }

    @Override
    public void onPregnancyWeightSelected(String pregBeforeWeight) {
        fetWeightBeforePregnant.getTvEt().setText(pregBeforeWeight);
        this.pregBeforeWeight = pregBeforeWeight;
    }

    @Override
    public void onFetusNumberSelected(int position, String fetusString) {
        fetFetusNumber.getTvEt().setText(fetusString);
        // Converts the zero-based picker position into a count, e.g. position 0 gives 1;
        // fetchMemberDetail reverses this with an offset of one.
        fetusNumber = position + 1;
    }
}
