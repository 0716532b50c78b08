/*
 * Hosts a circle's health-education section as an MVP fragment with a TaskPresenter. initViews
 * registers this fragment as the EducationView's click listener, and the more-click opens the full
 * health-education list.
 */
package com.welriren.myapreg.views.fragment.circle;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.health.education.AllHealthTeachActivity;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.presenter.TaskPresenter;
import com.welriren.myapreg.views.fragment.circle.view.TaskView;
import com.welriren.myapreg.views.fragment.circle.widget.EducationView;

public class CircleTaskFragment extends MvpFragment<TaskPresenter> implements TaskView,EducationView.onClickListener {


    @BindView(R.id.educationView)
    EducationView educationView;

    private String id;


    public CircleTaskFragment() {
    }

    /**
     * A factory method that stores the circle id on the new instance.
     */
    public static  CircleTaskFragment getInstance(String id) {
        CircleTaskFragment fragment = new CircleTaskFragment();
        fragment.id = id;
        return fragment;
    }


    @Override
    public int contentLayout() {
        return R.layout.fragment_circle_task;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initViews() {
        // Without this registration, onEducationMoreClick is never called.
        educationView.setListener(this);
    }

    @Override
    public TaskPresenter initPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void doNetWork() {

    }

    @Override
    public void onSuccess(PagerBean<PostBeanNew> postListBean) {

    }

    @Override
    public void onEducationMoreClick() {
        // Shows a toast, then starts AllHealthTeachActivity with an empty string as its argument.
        ToastUtil.showMessage("健康教育-更多");
        AllHealthTeachActivity.actionStart(getActivity(),"");
    }

}
