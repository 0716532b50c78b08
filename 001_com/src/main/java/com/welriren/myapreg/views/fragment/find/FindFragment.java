/*
 * Hosts two child screens in one container and switches between them from two title tabs,
 * restyling the tab titles to mark the selected one. initialize builds both fragments, hands them
 * to MntFragmentUtils, shows the first and asks FindPresenter to cache doctor data. A tap on the
 * publish area makes the presenter open a popup menu, whose three choices come back through
 * onPublishClick, onVideoClick and onQuestion to start other activities. The circle fragment
 * receives this fragment as its host and is queried later for the current video item and for its
 * add button state.
 */
package com.welriren.myapreg.views.fragment.find;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.utils.MntFragmentUtils;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.main.QuizActivity;
import com.welriren.myapreg.views.fragment.circle.CircleFragmentNew;
import com.welriren.myapreg.views.fragment.find.recommend.RecommendFragment;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MyVideosActivity;

public class FindFragment extends MvpFragment<FindPresenter> implements FindView, IShowPublishBtn {
    private static final String TAG = FindFragment.class.getSimpleName();
    @BindView(R.id.tvRecordment)
    TextView tvRecordment;
    @BindView(R.id.tvCircle)
    TextView tvCircle;
    @BindView(R.id.leftDash)
    View leftDash;
    @BindView(R.id.rightDash)
    View rightDash;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;

    /**
     * Created in initialize; setTabSelected checks it for null, so restyling the titles works even
     * if it is called before the fragments exist.
     */
    private MntFragmentUtils mntFragmentUtils;
    /**
     * Kept so the fragment can register this host, supply the current item for the video screen
     * and toggle its add button when this fragment is hidden.
     */
    private CircleFragmentNew circleFragmentNew;

    @Override
    public int contentLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the simple class name to the base class.
        setTAG(TAG);
    }

    @Override
    public void initialize() {
        // Array order sets the tab index that setTabSelected and the click handler use: 0 is the
        // recommend fragment and 1 is the circle fragment.
        Fragment[] fragments = new Fragment[]{
                new RecommendFragment(),
                circleFragmentNew=new CircleFragmentNew()
        };
        // Gives the circle fragment a reference back to this host.
        circleFragmentNew.setFindView(this);
        mntFragmentUtils = new MntFragmentUtils(this, R.id.find_container, fragments);
        // Called after the utils object exists, so tab 0 is both styled and shown on first load.
        setTabSelected(0);

        // Starts a network request whose results the presenter stores. This screen shows nothing
        // from it.
        mPresenter.cacheDoctorInfo();
    }

    @Override
    public void doNetWork() {
    }


    @Override
    public FindPresenter initPresenter() {
        return new FindPresenter(this, getActivity());
    }

    /**
     * Any index other than 0 counts as the circle tab. For index 1, tvCircle becomes bold at 18sp
     * with rightDash visible, and tvRecordment becomes normal at 16sp with leftDash invisible.
     */
    private void setTabSelected(int index) {
        if (index == 0) {
            titleSetting(true, tvRecordment, leftDash);
            titleSetting(false, tvCircle, rightDash);
        } else {
            titleSetting(false, tvRecordment, leftDash);
            titleSetting(true, tvCircle, rightDash);
        }

        if (mntFragmentUtils != null) {
            mntFragmentUtils.showFragment(index);
        }
    }


    @OnClick({R.id.tvLeftBtn, R.id.tvRightBtn,R.id.rl_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeftBtn:
                setTabSelected(0);
                break;
            case R.id.tvRightBtn:
                setTabSelected(1);
                break;
            case R.id.rl_publish:
                // The publish icon is the anchor for the popup.
                mPresenter.showMenu(ivPublish);
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when this fragment becomes hidden, not when it is shown again.
        if (hidden){
            //显示“+”号
            circleFragmentNew.setIvPostsAddView(true);
        }
    }
    /**
     * Converts sp to px and sets the size in px units, which gives the same result as setting sp
     * directly. INVISIBLE keeps the dash's space, so the tabs don't shift when the selection
     * changes.
     */
    private void titleSetting(boolean isSelected, TextView tv, View view) {
        if (isSelected) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(18));
            view.setVisibility(View.VISIBLE);
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(16));
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showHideButton(boolean isSHow) {
        if (isSHow) {
            rlPublish.setVisibility(View.VISIBLE);
        }else {
            // GONE also removes the area's layout space. showPublishBtn below can only make it
            // visible.
            rlPublish.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublishClick() {
        PublishActivity.launch(getActivity());
    }

    @Override
    public void onVideoClick() {
        // Falls back to launching without an item when the circle fragment or its current item is
        // null.
        if (circleFragmentNew!=null&&circleFragmentNew.getCurrentBeanNew()!=null){
            MyVideosActivity.launchForPath(getActivity(),circleFragmentNew.getCurrentBeanNew());
        }else {
            MyVideosActivity.launchForPath(getActivity());
        }
    }

    @Override
    public void onQuestion() {
        QuizActivity.launch(getActivity());
    }


    /**
     * Fulfils IShowPublishBtn. It only shows the area and never hides it.
     */
    @Override
    public void showPublishBtn() {
        rlPublish.setVisibility(View.VISIBLE);
    }


}
