/*
 * Shows three record entries and opens each as a web page in WebViewActivity. onCreateView
 * inflates the layout and binds it with Butter Knife, whose generated binder routes each tap to
 * one of the three @OnClick methods. Every handler runs only when MntClickUtils.isFastClick
 * returns true. It passes a title, a page address and the current member id, and leaves the last
 * four arguments null.
 */
package com.welriren.myapreg.views.fragment.home.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.base.BaseFragment;

/**
 * 类别：用药、生理不适、饮水
 * calss name：SecondFunctionRecordFragment
 */
public class SecondFunctionRecordFragment extends BaseFragment {

    @BindView(R.id.le_yongyao)
    LinearLayout le_yongyao;
    @BindView(R.id.le_shenglibushi)
    LinearLayout le_shenglibushi;
    @BindView(R.id.le_yinshui)
    LinearLayout le_yinshui;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secondfunction_record, container, false);
        // Binding wires up the click handlers below; the Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 记录用药
     */
    @OnClick(R.id.le_yongyao)
    public void leYongyao() {
        if (MntClickUtils.isFastClick()) {
            // GreenDaoManager.findMemberId is called at tap time, so each tap passes the member id
            // current at that moment.
            WebViewActivity.actionStart(getContext(),
                    "用药",
                    "https://app.example/medicine/index",
                    GreenDaoManager.findMemberId(),
                    null,
                    null,
                    null
                    , null);
        }
    }

    /**
     * Same call as leYongyao, with its own title and page address.
     */
    @OnClick(R.id.le_shenglibushi)
    public void setLe_shenglibushi() {
        if (MntClickUtils.isFastClick()) {
            WebViewActivity.actionStart(getContext(),
                    "孕期不适",
                    "https://app.example/phy/index",
                    GreenDaoManager.findMemberId(),
                    null,
                    null,
                    null
                    , null);
        }
    }

    /**
     * Same call again for the third entry, with its own title and page address.
     */
    @OnClick(R.id.le_yinshui)
    public void setle_yinshui() {
        if (MntClickUtils.isFastClick()) {
            WebViewActivity.actionStart(getContext(),
                    "饮水",
                    "https://app.example/water",
                    GreenDaoManager.findMemberId(),
                    null,
                    null,
                    null
                    , null);
        }
    }
}
