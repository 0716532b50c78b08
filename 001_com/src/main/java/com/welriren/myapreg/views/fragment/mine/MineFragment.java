/*
 * Shows the signed-in user's profile page and routes its menu rows to other screens. The layout is
 * inflated and bound in onCreateView, then styled and given the customer id in onViewCreated. Each
 * onResume asks a MineFragmentPresenter for that user's info, passing the fragment as both the
 * presenter's view and its OKCallback. Results delivered through onDataChanged are handed to a
 * fresh presenter, and the public setters write values into the bound views. onDestroyView
 * releases the bindings, after which those views are no longer reachable.
 */
package com.welriren.myapreg.views.fragment.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.collect.MyCollectionActivity;
import com.welriren.myapreg.views.activity.mine.concerns.ConcernsListActivity;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.activity.mine.fans.FansListActivity;
import com.welriren.myapreg.views.activity.mine.home.MineHomeActivity;
import com.welriren.myapreg.views.activity.mine.info.main.UserInfoActivity;
import com.welriren.myapreg.views.activity.mine.question.main.MyQuestionsActivity;
import com.welriren.myapreg.views.activity.mine.report.ReportActivity;
import com.welriren.myapreg.views.activity.mine.service.purchased.PurchasedServiceActivity;
import com.welriren.myapreg.views.activity.mine.set.main.SettingActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.CircleImageView;
import com.welriren.myapreg.views.fragment.mine.presenter.MineFragmentPresenter;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;

/**
 * Implements OKCallback so that results of the requests this fragment starts are delivered back to
 * it.
 */
public class MineFragment extends BaseFragment implements OKCallback {

    @BindView(R.id.iv_fragment_mine_head)
    CircleImageView ivFragmentMineHead;
    @BindView(R.id.tv_fragment_mine_name)
    TextView tvFragmentMineName;
    @BindView(R.id.tv_fragment_mine_state)
    TextView tvFragmentMineState;
    @BindView(R.id.tv_fragment_mine_sex)
    TextView tvFragmentMineSex;
    @BindView(R.id.tv_fragment_mine_mai_dou)
    TextView tvFragmentMineMaiDou;
    @BindView(R.id.tv_fragment_mine_info_fans)
    TextView tvFragmentMineInfoFans;
    @BindView(R.id.tv_fragment_mine_info_focus)
    TextView tvFragmentMineInfoFocus;
    @BindView(R.id.arrow_key_1)
    TextView arrowKey1;
    @BindView(R.id.arrow_key_2)
    TextView arrowKey2;
    @BindView(R.id.arrow_key_3)
    TextView arrowKey3;
    @BindView(R.id.arrow_key_4)
    TextView arrowKey4;
    @BindView(R.id.arrow_key_5)
    TextView arrowKey5;
    @BindView(R.id.arrow_key_6)
    TextView arrowKey6;
    @BindView(R.id.arrow_key_7)
    TextView arrowKey7;
    @BindView(R.id.arrow_key_8)
    TextView arrowKey8;
    @BindView(R.id.arrow_key_9)
    TextView arrowKey9;
    @BindView(R.id.clReport)
    ConstraintLayout clReport;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound fields
     * above are non-null only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Customer id read during view creation, which comes before onResume, so the request in
     * getMyUserInfo uses the id read for the current view.
     */
    private String userID;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen here, before onViewCreated, because initView reads the arrow fields
        // right after.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();

    }

    /**
     * Gives all nine arrow views the icon font and the right-arrow glyph; the first arrow gets
     * colorText10 while the other eight share colorCC.
     */
    private void initView() {
        // The glyph strings render as icons only once this typeface from the assets folder is
        // applied.
        Typeface iconFont = Typeface.createFromAsset(BaseApplication.getInstance().getApplicationContext().getAssets(), "iconfont.ttf");
        arrowKey1.setTypeface(iconFont);
        arrowKey2.setTypeface(iconFont);
        arrowKey3.setTypeface(iconFont);
        arrowKey4.setTypeface(iconFont);
        arrowKey5.setTypeface(iconFont);
        arrowKey6.setTypeface(iconFont);
        arrowKey7.setTypeface(iconFont);
        arrowKey8.setTypeface(iconFont);
        arrowKey9.setTypeface(iconFont);
        arrowKey1.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey2.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey3.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey4.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey5.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey6.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey7.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey8.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey9.setText(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_right));
        arrowKey1.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorText10));
        arrowKey2.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey3.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey4.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey5.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey6.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey7.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey8.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
        arrowKey9.setTextColor(BaseApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorCC));
    }


    private void initData() {
        // The "userinfo" preferences are initialized before the customer is read, the same order
        // the doctor click follows.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");

        userID = CustManager.getInstance(getContext()).getCustomer().getCustId();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is requested again each time the fragment returns
        // to the foreground, not just once.
        getMyUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so the setters below must not run once the view
        // is destroyed; a second unbind call throws.
        unbinder.unbind();
    }

    /**
     * Loads the avatar from the given address and also writes it into the stored GreenDao session,
     * so later reads of the session see the new picture.
     */
    public void setIvFragmentMineHead(String head) {
        // Placeholder and error share one logo; with the memory cache skipped, a reload of the
        // same address is not served from an in-memory copy.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_logo_image)//图片加载出来前，显示的图片
                .error(R.drawable.placeholder_logo_image)//图片加载失败后，显示的图片
                .fitCenter()
                .skipMemoryCache(true);//不做内存缓存
        Glide.with(BaseApplication.getInstance().getApplicationContext()).load(head).apply(options).into(ivFragmentMineHead);
        Session session = GreenDaoManager.getInstance().getSession();
        // With no session nothing is saved, but the image is still shown.
        if (session != null) {
            session.setCustHeadSculpture(head);
            GreenDaoManager.getInstance().setSession(session);
        }
    }

    public void setTvFragmentMineName(String name) {
        // The text setters pass the string straight to setText, so a null value shows empty text.
        tvFragmentMineName.setText(name);
    }

    /**
     * true selects the male glyph in the man color, false the female glyph in colorPink1. The view
     * is made visible on every call. These calls use the fragment's own resources, which require
     * it to be attached.
     */
    public void setTvFragmentMineSex(boolean b) {
        tvFragmentMineSex.setVisibility(View.VISIBLE);
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvFragmentMineSex.setTypeface(iconFont);
        if (b) {
            tvFragmentMineSex.setText(getResources().getString(R.string.icon_male));
            tvFragmentMineSex.setTextColor(getResources().getColor(R.color.man));
        } else {
            tvFragmentMineSex.setText(getResources().getString(R.string.icon_female));
            tvFragmentMineSex.setTextColor(getResources().getColor(R.color.colorPink1));
        }
    }

    public void setTvFragmentMineState(String state) {
        tvFragmentMineState.setText(state);
    }

    /**
     * Shows the value exactly as passed; no number formatting happens here.
     */
    public void setTvFragmentMineMaiDou(String maibi) {
        tvFragmentMineMaiDou.setText(maibi);
    }

    public void setTvFragmentMineInfoFocus(String focus) {
        tvFragmentMineInfoFocus.setText(focus);
    }

    public void setTvFragmentMineInfoFans(String focus) {
        tvFragmentMineInfoFans.setText(focus);
    }




    /**
     * Public so code holding this fragment can show a short message through ToastUtil.
     */
    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }




    /**
     * One handler for the eleven clickable rows listed here. The ids must match those wired in
     * MineFragment_ViewBinding, where each listener calls this method.
     */
    @OnClick({R.id.cl_fragment_mine_info_edit, R.id.ll_fragment_mine_info_fans,
            R.id.ll_fragment_mine_info_focus, R.id.cl_fragment_mine_homepage,
            R.id.cl_fragment_mine_questions_answers, R.id.cl_fragment_mine_doctor,
            R.id.cl_fragment_mine_equipment, R.id.cl_fragment_mine_service,
            R.id.cl_fragment_mine_set, R.id.cl_fragment_mine_collect, R.id.clReport})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil for this id drops the click, on top of the
        // debouncing done by the binding's listeners.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_fragment_mine_info_edit:
                UserInfoActivity.actionStart(getActivity());
                break;
            case R.id.ll_fragment_mine_info_fans:
                FansListActivity.actionStart(getActivity());
                break;
            case R.id.ll_fragment_mine_info_focus:
                ConcernsListActivity.actionStart(getActivity());
                break;
            case R.id.cl_fragment_mine_homepage:
                MineHomeActivity.actionStart(getActivity(), null);
                break;
            case R.id.cl_fragment_mine_questions_answers:
                MyQuestionsActivity.actionStart(getActivity());
                break;
            // Opens a web page under a fixed title, passing the customer id and a display name.
            case R.id.cl_fragment_mine_doctor:
                CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
                String custId = CustManager.getInstance(getActivity()).getCustomer().getCustId();
                String custName = CustManager.getInstance(getActivity()).getCustomer().getCustName();
                String custNickname = CustManager.getInstance(getActivity()).getCustomer().getCustNickname();
                // Without an id or a nickname the click does nothing; the nickname is required
                // because it is the fallback name.
                if (custId == null || custNickname == null) {
                    return;
                }
                // An empty or null real name falls back to the nickname, e.g. name "" and nickname
                // "nick" sends "nick".
                if (custName == null || "".equals(custName)) {
                    custName = custNickname;
                }
                // The id passed here is looked up again through the application context rather
                // than reusing custId.
                WebViewActivity.actionStart(getActivity(), "我的医生", "http://app.example/preg/doc/list", CustManager.getInstance(BaseApplication.getInstance().getApplicationContext()).getCustomer().getCustId(), custName, null, null, null);
                break;
            case R.id.cl_fragment_mine_equipment:
                DeviceMineActivity.actionStart(getActivity());
                break;
            case R.id.cl_fragment_mine_service:
                PurchasedServiceActivity.actionStart(getActivity());
                break;
            case R.id.cl_fragment_mine_set:
                SettingActivity.actionStart(getActivity());
                break;
            case R.id.cl_fragment_mine_collect:
                MyCollectionActivity.actionStart(getActivity());
                break;
            case R.id.clReport:
                ReportActivity.actionStart(getActivity());
                break;
        }
    }


    /**
     * A new presenter is built per request with this fragment as both its view and callback, and
     * is asked for the user held in userID.
     */
    public void getMyUserInfo() {
        MineFragmentPresenter presenter = new MineFragmentPresenter(this, getContext(), this);
        presenter.getMyUserInfo(userID);
    }



    @Override
    public void onDataChanged(String tag, Object object) {
        MineFragmentPresenter presenter = new MineFragmentPresenter(this, getContext(), this);
        presenter.processingData(tag, object);
    }

    /**
     * Errors and empty results are only printed. The tag is ignored and the screen keeps its
     * current values.
     */
    @Override
    public void onError(String tag, String msg) {
        System.out.println("======================发生错误" + msg);
    }

    @Override
    public void onNoData(String tag, String msg) {
        System.out.println("======================无数据" + msg);
    }

}
