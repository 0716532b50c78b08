/*
 * Runs a password screen in one of two modes, chosen once from the cached customer record: old,
 * new and confirm fields, or only new and confirm. A shared text watcher enables the submit button
 * only when every required field holds non-blank text. Submit hides the keyboard, stores trimmed
 * copies of the entries and passes them to the presenter's checkPwd. The PwdSetView callbacks
 * close the loop: onCheckSuccess asks the presenter to doSet, the getters expose the stored
 * entries, mode and phone, and logout clears local state and returns to the login screen.
 */
package com.welriren.myapreg.views.activity.mine.set.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.UMMobHelper;
import com.welriren.myapreg.utils.bluetooth.BluetoothDeviceUtil;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.set.password.presenter.PwdSetPresenter;
import com.welriren.myapreg.views.activity.mine.set.password.view.PwdSetView;
import com.welriren.mylib.cache.CacheManager;
import com.ruffian.library.RTextView;

/**
 * 修改密码
 */

public class PwdSetActivity extends MvpActivity<PwdSetPresenter> implements PwdSetView {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.tv_hide2)
    TextView tvHide2;
    @BindView(R.id.rtv_submit)
    RTextView rtvSubmit;
    @BindView(R.id.old)
    EditText old;
    @BindView(R.id.newpwd)
    EditText newpwd;
    @BindView(R.id.sure_pwd)
    EditText surePwd;
    @BindView(R.id.ll_old)
    LinearLayout llOld;

    /**
     * One watcher instance is attached to all three fields, so editing any of them re-evaluates
     * the submit state from all three.
     */
    private TextWatcher textWatcher;
    /**
     * Starts true, matching the icon_unsee glyph set in initView; hide() flips it, and both eye
     * icons follow.
     */
    private boolean isHide = true;
    /**
     * True when the old-password row is shown; it decides which fields the watcher requires and
     * what isHavePWS() reports.
     */
    private boolean isHavePWS = false;
    /**
     * oldp, newp and surep are filled only by onRtvSubmitClicked, so the getters return null
     * before the first submit and the last submitted values afterwards, not the live text.
     */
    private String oldp;
    private String newp;
    private String surep;
    /**
     * Read from the cached customer in initView and later handed to LoginActivity on logout; null
     * until initView runs.
     */
    private String phone;

    @Override
    public int contentLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initialize() {
        // initView reads the bound view fields, so view binding must already be done when
        // initialize runs.
        initView();
    }

    @Override
    public PwdSetPresenter initPresenter() {
        return new PwdSetPresenter(this);
    }


    private void initView() {

        tvTitle.setText("设置密码");

        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));

        // A cached password value of "0" selects the two-field mode, with the old row gone and the
        // second eye icon shown; any other value, including null, shows the old row and hides
        // tvHide2.
        if (TextUtils.equals("0", CacheManager.getCustomer().getCustPassword())) {
            isHavePWS = false;
            tvHide2.setVisibility(View.VISIBLE);
            llOld.setVisibility(View.GONE);
        } else {
            isHavePWS = true;
            llOld.setVisibility(View.VISIBLE);
            tvHide2.setVisibility(View.GONE);
        }


        // Until the watcher first fires, submit stays grey and unclickable whatever the fields
        // contain.
        rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
        rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorDE));
        rtvSubmit.setClickable(false);

        typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tvHide.setTypeface(typeface);
        tvHide.setText(getResources().getText(R.string.icon_unsee));

        tvHide2.setTypeface(typeface);
        tvHide2.setText(getResources().getText(R.string.icon_unsee));

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Values are trimmed, so whitespace-only input counts as empty: new "abc" with
                // confirm "  " keeps the button disabled. These locals shadow the activity fields,
                // which this watcher leaves untouched.
                String oldp = old.getText().toString().trim();
                String newp = newpwd.getText().toString().trim();
                String surep = surePwd.getText().toString().trim();

                // In the two-field mode the hidden old field is still watched but its content is
                // ignored, so it neither enables nor blocks submit.
                if (isHavePWS) {
                    if (oldp.isEmpty() || newp.isEmpty() || surep.isEmpty()) {
                        rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
                        rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorDE));
                        rtvSubmit.setClickable(false);
                    } else {
                        rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorMain));
                        rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorMain));
                        rtvSubmit.setClickable(true);
                    }
                } else {
                    if (newp.isEmpty() || surep.isEmpty()) {
                        rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorDE));
                        rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorDE));
                        rtvSubmit.setClickable(false);
                    } else {
                        rtvSubmit.setBackgroundColorNormal(getResources().getColor(R.color.colorMain));
                        rtvSubmit.setBorderColorNormal(getResources().getColor(R.color.colorMain));
                        rtvSubmit.setClickable(true);
                    }
                }
            }
        };

        old.addTextChangedListener(textWatcher);
        newpwd.addTextChangedListener(textWatcher);
        surePwd.addTextChangedListener(textWatcher);

        phone = CacheManager.getCustomer().getCustPhone();

    }


    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_hide)
    public void onTvHideClicked() {
        hide();
    }

    @OnClick(R.id.tv_hide2)
    public void onTvHide2Clicked() {
        hide();
    }

    @OnClick(R.id.rtv_submit)
    public void onRtvSubmitClicked() {
        hintKeyBoard();
        // The fields are assigned before checkPwd so that getOldP, getNewP and getSureP return
        // these same trimmed values when read during or after the check; in two-field mode oldp
        // comes from the hidden field.
        oldp = old.getText().toString().trim();
        newp = newpwd.getText().toString().trim();
        surep = surePwd.getText().toString().trim();
        mPresenter.checkPwd(oldp, newp, surep);
    }

    // 显隐密码
    private void hide() {
        // Both eye icons and all three fields switch together, so the masking state is never mixed
        // between fields.
        if (isHide) {
            isHide = false;
            tvHide.setText(getResources().getText(R.string.icon_see));
            tvHide2.setText(getResources().getText(R.string.icon_see));
            old.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            newpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            surePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isHide = true;
            tvHide.setText(getResources().getText(R.string.icon_unsee));
            tvHide2.setText(getResources().getText(R.string.icon_unsee));
            old.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            surePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        putover(old);
        putover(newpwd);
        putover(surePwd);

    }

    // 密码隐藏或展示后 光标重置到尾部
    private void putover(EditText e) {
        CharSequence text = e.getText();
        // Only Spannable text can carry a selection, and other text is left as is; for "abc123"
        // the caret is placed at index 6.
        if (text instanceof Spannable) {
            Spannable spText = (Spannable) text;
            Selection.setSelection(spText, text.length());
        }
    }


    @Override
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void logout() {
        //友盟反设置
        UMMobHelper.MobSignOff();

        // 解绑蓝牙SP
        BluetoothDeviceUtil.clearSP();

        // Analytics sign-off and Bluetooth preference cleanup run first; then this screen finishes
        // and the login screen starts with the phone captured in initView.
        finish();
        LoginActivity.actionStart(this, phone);

        // The exit broadcast goes through LocalBroadcastManager, so only receivers registered with
        // that manager for MainActivity.EXIT_RECEIVER get it.
        Intent intent_exit = new Intent();
        intent_exit.setAction(MainActivity.EXIT_RECEIVER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent_exit);
    }

    @Override
    public void onCheckSuccess() {
        // The set request starts only here, after checkPwd has reported success through this
        // callback.
        mPresenter.doSet();
    }

    @Override
    public boolean isHavePWS() {
        return isHavePWS;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getOldP() {
        return oldp;
    }

    @Override
    public String getNewP() {
        return newp;
    }

    @Override
    public String getSureP() {
        return surep;
    }


}
