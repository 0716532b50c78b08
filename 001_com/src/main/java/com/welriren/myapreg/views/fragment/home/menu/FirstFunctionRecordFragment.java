/*
 * Shows four tappable record entries and opens the matching screen for each one. onCreateView
 * inflates the layout and calls ButterKnife.bind, which runs the generated binder; that binder
 * fills the four fields and routes each tap to its @OnClick method. The three screens opened by
 * Intent start only when MntClickUtils.isFastClick returns true. The first entry calls
 * DietActivity.launchActivity with no such check.
 */
package com.welriren.myapreg.views.fragment.home.menu;

import android.content.Intent;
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
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.views.activity.diet.DietActivity;
import com.welriren.myapreg.views.activity.home.blood.glucose.main.BloodSugarFirstPageActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.main.BloodPressureFirstPageActivity;
import com.welriren.myapreg.views.activity.home.weight.main.WeightFirstPageActivity;
import com.welriren.mylib.base.BaseFragment;

/**
 * 类别：饮食、血糖、体重、血压，四个记录
 * calss name：FirstFunctionRecordFragment
 */
public class FirstFunctionRecordFragment extends BaseFragment {

    @BindView(R.id.le_yinshi)
    LinearLayout le_yinshi;
    @BindView(R.id.le_xuetang)
    LinearLayout le_xuetang;
    @BindView(R.id.le_tizhong)
    LinearLayout le_tizhong;
    @BindView(R.id.le_xueya)
    LinearLayout le_xueya;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_firstfunction_record, container, false);
        // The returned Unbinder is kept in unbinder; binding must run before any bound field is
        // read.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 记录饮食
     */
    @OnClick(R.id.le_yinshi)
    public void leYinshi() {
        // Hands the fragment's context to the activity's own launcher instead of building an
        // Intent here.
        DietActivity.launchActivity(this.getContext());
    }

    /**
     * 记录血糖
     */
    @OnClick(R.id.le_xuetang)
    public void xueTang() {
        // The activity starts only when isFastClick returns true; otherwise the tap is dropped.
        if (MntClickUtils.isFastClick()) {
            Intent mIntent = new Intent(getActivity(), BloodSugarFirstPageActivity.class);
            // Starts through the host from getActivity(), so the fragment must be attached when
            // tapped.
            getActivity().startActivity(mIntent);
        }
    }

    /**
     * 记录体重
     */
    @OnClick(R.id.le_tizhong)
    public void tiZhong() {
        if (MntClickUtils.isFastClick()) {
            Intent mIntent = new Intent(getActivity(), WeightFirstPageActivity.class);
            getActivity().startActivity(mIntent);
        }
    }
    /**
     *记录血压
     */
    @OnClick(R.id.le_xueya)
    public void xueYa() {
        if (MntClickUtils.isFastClick()) {
            Intent mIntent = new Intent(getActivity(), BloodPressureFirstPageActivity.class);
            getActivity().startActivity(mIntent);
        }
    }
}
